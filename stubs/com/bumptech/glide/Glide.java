// Stand-in for the Glide image loader; it hands the work to the Picasso stand-in.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static class RequestManager {
        private final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        public RequestBuilder load(Integer resourceId) {
            return new RequestBuilder(context, null, resourceId);
        }

        public RequestBuilder load(String url) {
            return new RequestBuilder(context, url, null);
        }
    }

    public static class RequestBuilder {
        private final Context context;
        private final String url;
        private final Integer resourceId;
        private int placeholderId;

        RequestBuilder(Context context, String url, Integer resourceId) {
            this.context = context;
            this.url = url;
            this.resourceId = resourceId;
        }

        public RequestBuilder placeholder(int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        public void into(ImageView target) {
            if (resourceId != null) {
                target.setImageResource(resourceId);
            } else {
                // Loads through the Picasso class rather than a Glide pipeline, and the
                // placeholder doubles as the error image.
                Picasso.with(context).load(url).placeholder(placeholderId).error(placeholderId).into(target);
            }
        }
    }
}
