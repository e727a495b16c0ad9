// Stand-in for SwipeDeck: a plain frame (the app binds it and calls nothing on it).
package com.daprlabs.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeDeck extends FrameLayout {

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
