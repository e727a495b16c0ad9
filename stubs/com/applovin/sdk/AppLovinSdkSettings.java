// Plain stand-in for the AppLovin SDK (no ad network here): the SDK settings.
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
