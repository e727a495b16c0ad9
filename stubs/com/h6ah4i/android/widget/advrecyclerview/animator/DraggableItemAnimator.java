// Stand-in for the advanced-RecyclerView library: its item animator for dragged lists.
package com.h6ah4i.android.widget.advrecyclerview.animator;

import android.support.v7.widget.RecyclerView;

public class DraggableItemAnimator extends RecyclerView.ItemAnimator {
}
