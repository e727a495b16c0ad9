// Stand-in for the support library's RecyclerView: a LinearLayout that makes and binds one row
// per adapter item, in the layout manager's orientation, and binds them again when the adapter
// reports a change.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // A null layout manager throws here, which RecyclerView accepts.
        setOrientation(layoutManager.orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    /** The stand-in does not animate. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebind();
    }

    /** The stand-in draws no decoration. */
    public void addItemDecoration(ItemDecoration decoration) {
    }

    void rebind() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every row gets a new holder with view type 0, while RecyclerView reuses holders and
            // asks getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebind();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int orientation = LinearLayoutManager.VERTICAL;
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class ItemDecoration {
    }
}
