/*
 * RecyclerView adapter that lists WinningItem records as win_history_row rows, with one view type.
 * onCreateViewHolder inflates a row and WinHistoryViewHolder caches its three text views;
 * onBindViewHolder fills them from the list by position.
 */
package in.torvidex.quizbucks.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.model.WinningItem;

import java.util.List;

public class WinHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; after a change to this list the adapter must be notified so the rows
     * update.
     */
    private List<WinningItem> items;
    private Context context;

    public class WinHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public TextView dateText;
        public TextView amountText;

        public WinHistoryViewHolder(View view) {
            super(view);

            indexText = (TextView) view.findViewById(R.id.index);
            dateText = (TextView) view.findViewById(R.id.date);
            amountText = (TextView) view.findViewById(R.id.amount);
        }
    }

    public WinHistoryAdapter(List<WinningItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        // The cast relies on onCreateViewHolder creating only WinHistoryViewHolder. A new view
        // type needs a matching change here.
        bindWinHistoryViewHolder((WinHistoryViewHolder)v,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createWinHistoryViewHolder(viewGroup,i);
    }

    public WinHistoryViewHolder createWinHistoryViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.win_history_row,
                        parent,
                        false);
        WinHistoryViewHolder vh = new WinHistoryViewHolder(v);
        return vh;
    }

    public void bindWinHistoryViewHolder(WinHistoryViewHolder holder, final int position) {
        final WinningItem item = items.get(position);

        // The index is the 1-based position: the first row shows "1", the tenth shows "10".
        holder.indexText.setText(""+(position + 1));
        // The date string is shown whole, unlike the redeem list, which cuts it at the first
        // space.
        holder.dateText.setText(item.getDate());
        holder.amountText.setText(item.getAmount());
    }
}
