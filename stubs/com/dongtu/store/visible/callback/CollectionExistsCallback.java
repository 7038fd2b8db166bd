// Stand-in for the Dongtu sticker store (com.dongtu, not served by the registry): answer to "is it in
// the user's collection?".
package com.dongtu.store.visible.callback;

public interface CollectionExistsCallback {
    void onSuccess(boolean exists);

    void onFailure(int code, String message);
}
