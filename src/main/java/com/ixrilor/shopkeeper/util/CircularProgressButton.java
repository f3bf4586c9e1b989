package com.ixrilor.shopkeeper.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circular progress button library's button under the name the older screens use.
 */
public class CircularProgressButton extends com.dd.CircularProgressButton {

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
