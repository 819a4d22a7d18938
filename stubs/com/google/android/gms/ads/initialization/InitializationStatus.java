// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served): ads never fill.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
