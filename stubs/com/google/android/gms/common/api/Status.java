// Stand-in for Google Play services common API (com.google.android.gms.common.api, not served): the
// result-status type; nothing here creates one.
package com.google.android.gms.common.api;

public final class Status {
}
