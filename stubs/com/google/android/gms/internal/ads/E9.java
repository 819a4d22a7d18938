// Stand-in for Play services' internal ads/transport upload type (not served): the fields the shared
// callback reads. No app path constructs it.
package com.google.android.gms.internal.ads;

public class E9 {
    public Object c;
    public Object i;
}
