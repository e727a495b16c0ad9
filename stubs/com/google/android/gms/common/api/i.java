// Plain stand-in for Google Play services' result callback.
package com.google.android.gms.common.api;

public interface i<R> {
    /** The result. */
    void a(R result);
}
