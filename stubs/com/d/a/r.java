// Stand-in for the Picasso-like loader's memory policy.
package com.d.a;

public enum r {
    /** Only from the memory cache. */
    OFFLINE
}
