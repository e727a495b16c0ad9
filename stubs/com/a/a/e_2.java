// Stand-in for the Glide-like image loader; it hands the work to the Picasso-like stand-in.
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.d.a.u;

public class e_2 {

    /** With an activity. */
    public static RequestManager a(Activity activity) {
        return new RequestManager(activity);
    }

    /** With a context. */
    public static RequestManager b(Context context) {
        return new RequestManager(context);
    }

    public static class RequestManager {
        private final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        /** A drawable resource. */
        public RequestBuilder a(Integer resourceId) {
            return new RequestBuilder(context, null, resourceId);
        }

        /** A URL. */
        public RequestBuilder a(String url) {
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

        /** Placeholder. */
        public RequestBuilder a(int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        /** Loads into the view. */
        public void a(ImageView target) {
            if (resourceId != null) {
                target.setImageResource(resourceId);
            } else {
                u.a(context).a(url).b(placeholderId).a(placeholderId).a(target);
            }
        }
    }
}
