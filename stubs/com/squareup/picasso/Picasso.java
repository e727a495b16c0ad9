// Stand-in for the Picasso image loader: sets the placeholder, then the image read from the
// URL on a worker thread (kept in a memory cache), else the error image, and calls the callback.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Picasso {
    static Picasso singleton;
    /**
     * Unbounded, with no eviction; Picasso's memory cache is a size-limited LRU.
     */
    private static final Map<String, Bitmap> cache = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    Picasso(Context context) {
    }

    /** The shared loader. */
    public static Picasso with(Context context) {
        synchronized (Picasso.class) {
            if (singleton == null) {
                singleton = new Picasso(context);
            }
            return singleton;
        }
    }

    public RequestCreator load(Uri uri) {
        return new RequestCreator(uri == null ? null : uri.toString());
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }

    public class RequestCreator {
        private final String url;
        private NetworkPolicy policy;
        private int placeholderId;
        private int errorId;

        RequestCreator(String url) {
            this.url = url;
        }

        public RequestCreator networkPolicy(NetworkPolicy policy) {
            this.policy = policy;
            return this;
        }

        /** The stand-in does not animate. */
        public RequestCreator noFade() {
            return this;
        }

        public RequestCreator placeholder(int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        public RequestCreator error(int errorId) {
            this.errorId = errorId;
            return this;
        }

        public void into(ImageView target) {
            into(target, null);
        }

        /** Loads into the view, then calls back. */
        public void into(final ImageView target, final Callback callback) {
            if (placeholderId != 0) target.setImageResource(placeholderId);
            Bitmap cached;
            synchronized (cache) {
                cached = url == null ? null : cache.get(url);
            }
            // OFFLINE reads only this memory cache, while Picasso would also check its disk cache.
            if (cached != null || policy == NetworkPolicy.OFFLINE) {
                deliver(target, cached, callback);
                return;
            }
            // One thread per request and no cancelling: unlike Picasso, a newer into on the same
            // view leaves an older load running, and that load may land last.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception ignored) {
                    }
                    if (bitmap != null) {
                        synchronized (cache) {
                            cache.put(url, bitmap);
                        }
                    }
                    final Bitmap loaded = bitmap;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(target, loaded, callback);
                        }
                    });
                }
            }).start();
        }

        private void deliver(ImageView target, Bitmap bitmap, Callback callback) {
            if (bitmap != null) {
                target.setImageBitmap(bitmap);
                if (callback != null) callback.onSuccess();
            } else {
                if (errorId != 0) target.setImageResource(errorId);
                if (callback != null) callback.onError();
            }
        }
    }
}
