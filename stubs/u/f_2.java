// Stand-in for AndroidX Browser's custom-tabs callback binder (ICustomTabsCallback.Stub, not served).
package u;

public class f_2 extends android.os.Binder {
}
