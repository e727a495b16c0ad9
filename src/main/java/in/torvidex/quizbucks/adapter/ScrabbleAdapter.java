/*
 * Backs a draggable RecyclerView of letter tiles. The tile count and each tile's text come from a
 * SortableItemList. When the drag library reports a move, the adapter forwards it to that list, so
 * the order shown and the stored order stay the same.
 */
package in.torvidex.quizbucks.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.model.SortableItemList;

/**
 * Letter tiles, one per item of the list. A tile dragged to another place moves its item there.
 */
public class ScrabbleAdapter extends RecyclerView.Adapter implements DraggableItemAdapter {

    /**
     * The constructor stores the caller's list itself, not a copy, so reordering here is visible
     * to whoever passed it in.
     */
    private SortableItemList items;

    public class TileViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;

        public TileViewHolder(View view) {
            super(view);
            labelText = (TextView) view.findViewById(R.id.label);
        }
    }

    public ScrabbleAdapter(SortableItemList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        ((TileViewHolder) vh).labelText.setText(items.getItem(i).getLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the tile view to its parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scrabble_tile, viewGroup, false);
        return new TileViewHolder(v);
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        items.moveItem(fromPosition, toPosition);
    }
}
