// Stand-in for the advanced-RecyclerView library: its shadow decoration.
package com.h6ah4i.android.widget.advrecyclerview.decoration;

import android.graphics.drawable.NinePatchDrawable;
import android.support.v7.widget.RecyclerView;

public class ItemShadowDecorator extends RecyclerView.ItemDecoration {
    /**
     * The shadow is ignored and nothing is drawn.
     */
    public ItemShadowDecorator(NinePatchDrawable shadow) {
    }
}
