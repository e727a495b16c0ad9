// Stand-in for the advanced-RecyclerView library: an adapter whose items can be dragged.
package com.h6ah4i.android.widget.advrecyclerview.draggable;

public interface DraggableItemAdapter {
    /** The item at fromPosition was dropped at toPosition. */
    void onMoveItem(int fromPosition, int toPosition);
}
