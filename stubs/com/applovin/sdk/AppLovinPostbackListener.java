// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
