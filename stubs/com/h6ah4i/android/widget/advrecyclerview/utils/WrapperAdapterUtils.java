// Stand-in for the advanced-RecyclerView library: its wrapper-adapter utilities.
package com.h6ah4i.android.widget.advrecyclerview.utils;

import android.support.v7.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

public class WrapperAdapterUtils {

    /** Releases a wrapping adapter. */
    public static void releaseAll(RecyclerView.Adapter adapter) {
        // Releases only a drag-drop wrapper, one level deep; the library releases every nested
        // wrapper adapter.
        if (adapter instanceof RecyclerViewDragDropManager.Wrapper) {
            ((RecyclerViewDragDropManager.Wrapper) adapter).release();
        }
    }
}
