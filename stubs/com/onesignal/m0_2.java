// Stand-in for the OneSignal push SDK's in-app outcome: its name, weight and unique flag.
package com.onesignal;

public final class m0_2 {
    public String a;
    public float b;
    public boolean c;
}
