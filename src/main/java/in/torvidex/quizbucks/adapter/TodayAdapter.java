/*
 * RecyclerView adapter that shows TodayScoreItem records as today_item_row rows, with one view
 * type. onCreateViewHolder inflates a row and TodayViewHolder caches its four text views and the
 * image. onBindViewHolder fills them by position from the list, which is held by reference.
 */
package in.torvidex.quizbucks.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.model.TodayScoreItem;

import java.util.List;

public class TodayAdapter extends RecyclerView.Adapter {

    private List<TodayScoreItem> items;
    private Context context;

    public class TodayViewHolder extends RecyclerView.ViewHolder {
        public TextView rankText;
        public TextView durationText;
        public TextView nameText;
        public TextView scoreText;
        public ImageView imageView;


        public TodayViewHolder(View view) {
            super(view);

            rankText = (TextView) view.findViewById(R.id.rank);
            durationText = (TextView) view.findViewById(R.id.duration);
            nameText = (TextView) view.findViewById(R.id.name);
            scoreText = (TextView) view.findViewById(R.id.score);
            imageView = (ImageView) view.findViewById(R.id.image);

        }
    }

    public TodayAdapter(List<TodayScoreItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        // The cast relies on onCreateViewHolder creating only TodayViewHolder. A new view
        // type needs a matching change here.
        bindTodayViewHolder((TodayViewHolder)vh,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTodayViewHolder(viewGroup,i);
    }

    public TodayViewHolder createTodayViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.today_item_row,
                        parent,
                        false);
        TodayViewHolder vh = new TodayViewHolder(v);
        return vh;
    }

    public void bindTodayViewHolder(TodayViewHolder holder, final int position) {
        final TodayScoreItem item = items.get(position);

        // Rank comes from the item itself, not from the position as in the redeem and win history
        // lists.
        holder.rankText.setText(item.getRank());
        // Names are always shown in lower case.
        holder.nameText.setText(item.getName().toLowerCase());
        holder.scoreText.setText(item.getScore());
        // Shows the user drawable while loading and again if the image fails to load.
        Picasso.with(context).load(item.getImageUrl()).placeholder(R.drawable.user).error(R.drawable.user).into(holder.imageView);
        // Appends an s suffix, so a duration of 42 shows "42s".
        holder.durationText.setText(item.getDuration()+"s");
    }
}
