// Stand-in for the support library's RecyclerView: a LinearLayout that makes and binds one row
// per adapter item, in the layout manager's orientation, and binds them again when the adapter
// reports a change.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private a_2 adapter;
    private ItemAnimator itemAnimator;
    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(h layoutManager) {
        setOrientation(layoutManager.orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebind();
    }

    public a_2 getAdapter() {
        return adapter;
    }

    /** Adds a decoration. */
    public void a(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    /** The adapter position of a row view, or -1. */
    public int getChildAdapterPosition(View row) {
        return indexOfChild(row);
    }

    void rebind() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.a(); position++) {
            v holder = adapter.b(this, 0);
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }

    /** Adapter. */
    public abstract static class a_2 {
        RecyclerView recyclerView;

        /** Item count. */
        public abstract int a();

        /** Binds a row. */
        public abstract void a(v holder, int position);

        /** Creates a row. */
        public abstract v b(android.view.ViewGroup parent, int viewType);

        /** Data changed. */
        public final void f() {
            if (recyclerView != null) {
                recyclerView.rebind();
            }
        }
    }

    /** Row holder. */
    public static class v {
        public final View itemView;

        public v(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Layout manager. */
    public abstract static class h {
        int orientation = LinearLayoutManager.VERTICAL;
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class ItemDecoration {
    }
}
