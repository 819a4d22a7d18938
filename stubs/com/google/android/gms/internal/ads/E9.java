// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads, not served): an
// ad event store with its queue (d), database (c) and recorder (i); ads never fill, so they stay
// empty. No app path constructs it.
package com.google.android.gms.internal.ads;

public class E9 {
    public Object c;
    public Object d;
    public Object i;
}
