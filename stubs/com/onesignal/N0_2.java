// Stand-in for the OneSignal push SDK (not served): its focus handler's state.
package com.onesignal;

public final class N0_2 {
    /** True once the app has gone to the background and the SDK's work is stopped. */
    public static boolean d;
}
