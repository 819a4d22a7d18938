package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stands in for the measurement SDK's scion interface (Google Play services measurement, not
 * served) that app.analytics.AnalyticsBridge implements.
 */
public interface MeasurementApi {
    String getAppInstanceId();

    long generateEventId();

    String getGmpAppId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    void setUserId(String userId);

    void resetUserId(String userId);

    void logEvent(String origin, Bundle params, String name);

    List getConditionalUserProperties(String name, String prefix);

    void setConditionalUserProperty(String origin, Bundle params, String name);

    Map getUserProperties(String origin, String name, boolean internal);

    int getMaxUserProperties(String origin);

    void setDefaultEventParameters(Bundle params);
}
