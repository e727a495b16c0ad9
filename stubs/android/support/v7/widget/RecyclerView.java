// Stand-in for the support library's RecyclerView: a LinearLayout that makes and binds one row
// per adapter item, in the layout manager's orientation, and binds them again when the adapter
// reports a change.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private a_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(h layoutManager) {
        setOrientation(layoutManager.orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    /** The stand-in does not animate. */
    public void setItemAnimator(ItemAnimator animator) {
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

    /** Adds a decoration; the stand-in draws none. */
    public void a(ItemDecoration decoration) {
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
