// Plain stand-in for Google Play services' Scope.
package com.google.android.gms.common.api;

public class Scope {
    final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
