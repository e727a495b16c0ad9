// Stand-in for the advanced-RecyclerView library: its drag-and-drop manager. A long press on a
// row (or a move, when so set) starts a drag; the dragged row shows the set alpha, scale and
// rotation and follows the finger; releasing it over another position moves the item there
// through the adapter's onMoveItem, and the rows are bound again.
package com.h6ah4i.android.widget.advrecyclerview.draggable;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerViewDragDropManager implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean startOnLongPress;
    private boolean startOnMove;
    private int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private float draggingAlpha = 1f;
    private float draggingScale = 1f;
    private float draggingRotation;

    private Wrapper wrapper;
    private RecyclerView recyclerView;
    private View touchedRow;
    private View draggedRow;
    private int fromPosition = -1;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    private final Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            startDragging();
        }
    };

    public void setInitiateOnLongPress(boolean startOnLongPress) {
        this.startOnLongPress = startOnLongPress;
    }

    public void setInitiateOnMove(boolean startOnMove) {
        this.startOnMove = startOnMove;
    }

    /** In ms. */
    public void setLongPressTimeout(int timeout) {
        longPressTimeout = timeout;
    }

    /** In ms; the stand-in does not animate. */
    public void setDragStartItemAnimationDuration(int duration) {
    }

    public void setDraggingItemAlpha(float alpha) {
        draggingAlpha = alpha;
    }

    public void setDraggingItemScale(float scale) {
        draggingScale = scale;
    }

    public void setDraggingItemRotation(float rotation) {
        draggingRotation = rotation;
    }

    /** Wraps the adapter, which must be a DraggableItemAdapter. */
    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        wrapper = new Wrapper(adapter);
        return wrapper;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Takes the list's single touch listener and replaces any other, where the library adds an
        // item-touch listener instead.
        recyclerView.setOnTouchListener(this);
    }

    public void cancelDrag() {
        handler.removeCallbacks(startDrag);
        if (draggedRow != null) {
            draggedRow.setAlpha(1f);
            draggedRow.setScaleX(1f);
            draggedRow.setScaleY(1f);
            draggedRow.setRotation(0f);
            draggedRow.setTranslationX(0f);
            draggedRow.setTranslationY(0f);
            draggedRow.setTranslationZ(0f);
        }
        draggedRow = null;
        touchedRow = null;
        fromPosition = -1;
    }

    public void release() {
        cancelDrag();
        if (recyclerView != null) {
            recyclerView.setOnTouchListener(null);
            recyclerView = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedRow = rowAt(lastX, lastY);
                if (touchedRow == null) {
                    return false;
                }
                downX = lastX;
                downY = lastY;
                // Any row can be dragged; the library first asks the adapter's
                // onCheckCanStartDrag, which DraggableItemAdapter here lacks.
                if (startOnLongPress) {
                    handler.postDelayed(startDrag, longPressTimeout);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedRow != null) {
                    // The row only follows the finger; unlike the library, the list does not
                    // scroll when the row nears its edges.
                    draggedRow.setTranslationX(lastX - downX);
                    draggedRow.setTranslationY(lastY - downY);
                } else if (touchedRow != null && Math.hypot(lastX - downX, lastY - downY)
                        > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    handler.removeCallbacks(startDrag);
                    if (startOnMove) {
                        startDragging();
                    } else {
                        touchedRow = null;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (draggedRow != null) {
                    int from = fromPosition;
                    int to = recyclerView.indexOfChild(nearestRow(lastX, lastY));
                    cancelDrag();
                    if (to >= 0 && to != from) {
                        ((DraggableItemAdapter) wrapper.adapter).onMoveItem(from, to);
                        wrapper.notifyDataSetChanged();
                    }
                    return true;
                }
                cancelDrag();
                return false;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                return true;
            default:
                return true;
        }
    }

    private void startDragging() {
        if (touchedRow == null || recyclerView == null) {
            return;
        }
        draggedRow = touchedRow;
        fromPosition = recyclerView.indexOfChild(draggedRow);
        draggedRow.setAlpha(draggingAlpha);
        draggedRow.setScaleX(draggingScale);
        draggedRow.setScaleY(draggingScale);
        draggedRow.setRotation(draggingRotation);
        draggedRow.setTranslationZ(8f);
    }

    private View rowAt(float x, float y) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            if (x >= row.getLeft() && x < row.getRight() && y >= row.getTop() && y < row.getBottom()) {
                return row;
            }
        }
        return null;
    }

    /** The row under the point along the list's axis, the first or last one beyond its ends. */
    private View nearestRow(float x, float y) {
        boolean horizontal = recyclerView.getOrientation() == LinearLayout.HORIZONTAL;
        View nearest = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            float start = horizontal ? row.getLeft() : row.getTop();
            if ((horizontal ? x : y) >= start || nearest == null) {
                nearest = row;
            }
        }
        return nearest;
    }

    /** The adapter the list is given: it shows the wrapped adapter's rows. */
    public static class Wrapper extends RecyclerView.Adapter {
        RecyclerView.Adapter adapter;

        Wrapper(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public void release() {
            adapter = null;
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            adapter.onBindViewHolder(holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
    }
}
