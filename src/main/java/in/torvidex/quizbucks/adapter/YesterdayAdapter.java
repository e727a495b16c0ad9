/*
 * RecyclerView adapter that lists YesterdayScoreItem records as yesterday_item_row rows, with one
 * view type. onCreateViewHolder inflates a row and YesterdayViewHolder caches five text views and
 * the image; onBindViewHolder fills them from the list by position. Unlike TodayAdapter, it loads
 * images with Glide and also shows a prize.
 */
package in.torvidex.quizbucks.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.model.YesterdayScoreItem;

import java.util.List;

public class YesterdayAdapter extends RecyclerView.Adapter {

    private List<YesterdayScoreItem> items;
    private Context context;

    public class YesterdayViewHolder extends RecyclerView.ViewHolder {
        public TextView rankText;
        public TextView nameText;
        public TextView scoreText;
        public ImageView imageView;
        public TextView prizeText;
        public TextView durationText;

        public YesterdayViewHolder(View view) {
            super(view);

            rankText = (TextView) view.findViewById(R.id.rank);
            nameText = (TextView) view.findViewById(R.id.name);
            scoreText = (TextView) view.findViewById(R.id.score);
            imageView = (ImageView) view.findViewById(R.id.image);
            prizeText = (TextView) view.findViewById(R.id.prize);
            durationText = (TextView) view.findViewById(R.id.duration);
        }
    }

    public YesterdayAdapter(List<YesterdayScoreItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        // The cast relies on onCreateViewHolder creating only YesterdayViewHolder. A new view
        // type needs a matching change here.
        bindYesterdayViewHolder((YesterdayViewHolder)v,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createYesterdayViewHolder(viewGroup,i);
    }

    public YesterdayViewHolder createYesterdayViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.yesterday_item_row,
                        parent,
                        false);
        YesterdayViewHolder vh = new YesterdayViewHolder(v);
        return vh;
    }

    public void bindYesterdayViewHolder(YesterdayViewHolder holder, final int position) {
        final YesterdayScoreItem item = items.get(position);

        // Rank is taken from the item, not computed from the position.
        holder.rankText.setText(item.getRank());
        holder.nameText.setText(item.getName().toLowerCase());
        holder.scoreText.setText(item.getScore());
        // Only a loading placeholder is set; unlike the Picasso call in TodayAdapter, no separate
        // error image is given.
        Glide.with(context).load(item.getImageUrl()).placeholder(R.drawable.user).into(holder.imageView);
        // Prefixes the Indian rupee sign and a space, so a prize of 50 shows as "₹ 50";
        // Html.fromHtml renders any markup in the prize text instead of showing it as written.
        holder.prizeText.setText(Html.fromHtml("\u20b9 "+item.getPrize()));
        // Appends an s suffix, so a duration of 42 shows "42s".
        holder.durationText.setText(item.getDuration()+"s");
    }
}
