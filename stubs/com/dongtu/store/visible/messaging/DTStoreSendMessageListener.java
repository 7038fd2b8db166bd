// Stand-in for the Dongtu sticker store (com.dongtu, not served by the registry): what the user picked
// on the store keyboard, for the app to send as a message.
package com.dongtu.store.visible.messaging;

import com.dongtu.sdk.model.DTImage;

public interface DTStoreSendMessageListener {
    void onSendSticker(DTStoreSticker sticker);

    void onSendDTImage(DTImage image);
}
