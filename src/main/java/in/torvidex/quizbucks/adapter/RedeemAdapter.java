/*
 * RecyclerView adapter that shows a list of RedeemItem records as redeem_row rows, with a single
 * view type. onCreateViewHolder inflates a row and RedeemViewHolder caches its five text views;
 * onBindViewHolder fills them by position. The list is held by reference, so callers that change
 * it must notify the adapter.
 */
package in.torvidex.quizbucks.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.model.RedeemItem;

import java.util.List;

public class RedeemAdapter extends RecyclerView.Adapter {

    private List<RedeemItem> items;
    /**
     * Used only to resolve status colours while binding.
     */
    private Context context;

    public class RedeemViewHolder extends RecyclerView.ViewHolder {
        public TextView rankText;
        public TextView voucherText;
        public TextView dateText;
        public TextView statusText;
        public TextView amountText;

        public RedeemViewHolder(View view) {
            super(view);

            rankText = (TextView) view.findViewById(R.id.rank);
            dateText = (TextView) view.findViewById(R.id.date);
            voucherText = (TextView) view.findViewById(R.id.voucher);
            statusText = (TextView) view.findViewById(R.id.status);
            amountText = (TextView) view.findViewById(R.id.amount);
        }
    }

    public RedeemAdapter(List<RedeemItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        // The cast relies on onCreateViewHolder creating only RedeemViewHolder. A new view
        // type needs a matching change here.
        bindRedeemViewHolder((RedeemViewHolder)vh,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createRedeemViewHolder(viewGroup,i);
    }

    public RedeemViewHolder createRedeemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.redeem_row,
                        parent,
                        false);
        RedeemViewHolder vh = new RedeemViewHolder(v);
        return vh;
    }

    public void bindRedeemViewHolder(RedeemViewHolder holder, final int position) {
        final RedeemItem item = items.get(position);

        // The rank is the 1-based position, not a value from the item: position 0 shows "1".
        holder.rankText.setText(""+(position+1));
        holder.voucherText.setText(item.getVoucher());
        String dt = item.getDate();
        // Keeps only the text before the first space, so a value "A B" shows "A"; a date with no
        // space is shown whole.
        String[] dtArray = dt.split(" ");
        holder.dateText.setText(dtArray[0]);
        int status = item.getStatus();
        // Status 1 shows green Credited, -1 shows orange Invalid, and every other value, including
        // 0, shows red Pending.
        if(status == 1){
            holder.statusText.setText("Credited");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.DarkGreen));
        } else if(status == -1){
            holder.statusText.setText("Invalid");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.Orange));
        } else {
            holder.statusText.setText("Pending");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.Red));
        }
        holder.amountText.setText(item.getAmount());
    }
}
