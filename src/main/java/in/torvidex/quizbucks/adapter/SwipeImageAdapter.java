/*
 * BaseAdapter that shows each Card's image in a swipitem view, with each item id equal to its
 * position. getView inflates a view and starts the image load only when no view is passed in to
 * reuse.
 */
package in.torvidex.quizbucks.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.model.Card;

import java.util.List;

public class SwipeImageAdapter extends BaseAdapter {

    private Context context;
    private List<Card> items;

    public SwipeImageAdapter(List<Card> items, Context context){
        this.items = items;
        this.context = context;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {return position;}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.swipitem, parent, false);

            final ImageView imageView = (ImageView) convertView.findViewById(R.id.imageid);

            // Try the offline cache first, then load again from the network on failure.
            Picasso.with(context).load(Uri.parse(items.get(position).getImageUrl())).networkPolicy(NetworkPolicy.OFFLINE).noFade().into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Retries the same URL under Picasso's default network policy, so a network
                    // fetch happens only after the offline load fails.
                    Picasso.with(context).load(Uri.parse(items.get(position).getImageUrl())).into(imageView);
                }


            });

        }

        return convertView;

    }
}
