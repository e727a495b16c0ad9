// Stand-in for Picasso's network policy.
package com.squareup.picasso;

/**
 * Only OFFLINE here; Picasso also has NO_CACHE and NO_STORE.
 */
public enum NetworkPolicy {
    /** Only from the cache. */
    OFFLINE
}
