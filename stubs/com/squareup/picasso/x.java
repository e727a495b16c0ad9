// Stand-in for Picasso's singleton holder; the app names it only as x.a, and no other name is known.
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
