// Stand-in for the advanced-RecyclerView library: its item animator for dragged lists.
package com.c.a.a.a.b;

import android.support.v7.widget.RecyclerView;

public class b_2 extends RecyclerView.ItemAnimator {
}
