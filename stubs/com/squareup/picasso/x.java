// Stand-in for the image loader's singleton holder.
package com.squareup.picasso;

public class x {

    /** Makes the given loader the shared one. */
    public static Picasso a(Picasso loader) {
        synchronized (Picasso.class) {
            Picasso.singleton = loader;
        }
        return loader;
    }
}
