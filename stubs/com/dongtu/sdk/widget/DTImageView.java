// Stand-in for the Dongtu sticker SDK (com.dongtu, not served by the registry): the view
// DongtuStore.loadImageInto draws a store image into.
package com.dongtu.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DTImageView extends ImageView {
    public DTImageView(Context context) {
        super(context);
    }

    public DTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
