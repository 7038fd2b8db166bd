// Stand-in for the Dongtu sticker SDK (com.dongtu, not served by the registry): outcome of a change
// to the user's collection.
package com.dongtu.sdk.visible;

public interface DTOutcomeListener {
    void onSuccess();

    void onFailure(int code, String message);
}
