// Stand-in for AndroidX Browser's Accept-Language helper (not served): the default locales as
// language tags.
package u;

import android.os.LocaleList;

public final class i_2 {
    public static String a() {
        return LocaleList.getAdjustedDefault().toLanguageTags();
    }
}
