// Stand-in for the Picasso-like loader's singleton holder.
package com.d.a;

public class x {

    /** Makes the given loader the shared one. */
    public static u a(u loader) {
        synchronized (u.class) {
            u.singleton = loader;
        }
        return loader;
    }
}
