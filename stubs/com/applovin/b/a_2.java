// Plain stand-in for the AppLovin SDK (no ad network here): an ad.
package com.applovin.b;

public class a_2 {
}
