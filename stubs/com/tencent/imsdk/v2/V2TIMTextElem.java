// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMTextElem): the text of a text message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
