// Stand-in for the Picasso-like image loader: sets the placeholder, then the image read from the
// URL on a worker thread (kept in a memory cache), else the error image, and calls the callback.
package com.d.a;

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

public class u {
    static u singleton;
    private static final Map<String, Bitmap> cache = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    u(Context context) {
    }

    /** The shared loader. */
    public static u a(Context context) {
        synchronized (u.class) {
            if (singleton == null) {
                singleton = new u(context);
            }
            return singleton;
        }
    }

    /** Loads a URI. */
    public Request a(Uri uri) {
        return new Request(uri == null ? null : uri.toString());
    }

    /** Loads a URL. */
    public Request a(String url) {
        return new Request(url);
    }

    public class Request {
        private final String url;
        private r policy;
        private int placeholderId;
        private int errorId;

        Request(String url) {
            this.url = url;
        }

        /** Memory policy. */
        public Request a(r policy) {
            this.policy = policy;
            return this;
        }

        /** No fade; the stand-in does not animate. */
        public Request a() {
            return this;
        }

        /** Placeholder. */
        public Request b(int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        /** Error image. */
        public Request a(int errorId) {
            this.errorId = errorId;
            return this;
        }

        public void a(ImageView target) {
            a(target, null);
        }

        /** Loads into the view, then calls back. */
        public void a(final ImageView target, final e callback) {
            if (placeholderId != 0) target.setImageResource(placeholderId);
            Bitmap cached;
            synchronized (cache) {
                cached = url == null ? null : cache.get(url);
            }
            if (cached != null || policy == r.OFFLINE) {
                deliver(target, cached, callback);
                return;
            }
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

        private void deliver(ImageView target, Bitmap bitmap, e callback) {
            if (bitmap != null) {
                target.setImageBitmap(bitmap);
                if (callback != null) callback.a();
            } else {
                if (errorId != 0) target.setImageResource(errorId);
                if (callback != null) callback.b();
            }
        }
    }
}
