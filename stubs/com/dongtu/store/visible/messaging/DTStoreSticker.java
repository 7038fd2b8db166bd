// Stand-in for the Dongtu sticker store (com.dongtu, not served by the registry): a sticker, known by
// its code (DTStoreMessageView.showSticker draws it from the code).
package com.dongtu.store.visible.messaging;

public class DTStoreSticker {
    public String code;

    public DTStoreSticker(String code) {
        this.code = code;
    }
}
