// Stand-in for the OneSignal push SDK's in-app tag action: the tags to add (c) and the keys to
// remove (b); kind is the shrinker-merged class's case number.
package com.onesignal;

public final class B0_2 {
    public final int kind;
    public Object b;
    public Object c;

    public B0_2(int kind) {
        this.kind = kind;
    }
}
