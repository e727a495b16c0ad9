// Stand-in for the advanced-RecyclerView library: an adapter whose items can be dragged.
package com.c.a.a.a.d;

public interface DraggableItemAdapter {
    /** The item at fromPosition was dropped at toPosition. */
    void onMoveItem(int fromPosition, int toPosition);
}
