// Stand-in for the OneSignal push SDK's in-app prompt: 0 push, 1 location.
package com.onesignal;

public final class o0_2 {
    public final int kind;

    public o0_2(int kind) {
        this.kind = kind;
    }
}
