// Stand-in for the advanced-RecyclerView library: its shadow decoration.
package com.c.a.a.a.c;

import android.graphics.drawable.NinePatchDrawable;
import android.support.v7.widget.RecyclerView;

public class a_2 extends RecyclerView.ItemDecoration {
    public a_2(NinePatchDrawable shadow) {
    }
}
