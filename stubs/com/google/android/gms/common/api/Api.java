// Plain stand-in for Google Play services' Api key.
package com.google.android.gms.common.api;

public class Api {
}
