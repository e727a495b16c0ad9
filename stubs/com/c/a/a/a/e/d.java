// Stand-in for the advanced-RecyclerView library: its wrapper-adapter utilities.
package com.c.a.a.a.e;

import android.support.v7.widget.RecyclerView;

import com.c.a.a.a.d.l;

public class d {

    /** Releases a wrapping adapter. */
    public static void a(RecyclerView.Adapter adapter) {
        if (adapter instanceof l.Wrapper) {
            ((l.Wrapper) adapter).release();
        }
    }
}
