// Stand-in for the Picasso-like loader's callback.
package com.d.a;

public interface e {
    /** Loaded. */
    void a();

    /** Failed. */
    void b();
}
