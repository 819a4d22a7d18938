// Stand-in for Google's data transport runtime (com.google.android.datatransport, part of Firebase,
// not served): the alarm receiver's static state, read only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a_3;
}
