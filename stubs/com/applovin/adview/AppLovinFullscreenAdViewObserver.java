// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.adview;

import androidx.lifecycle.DefaultLifecycleObserver;

public class AppLovinFullscreenAdViewObserver implements DefaultLifecycleObserver {
}
