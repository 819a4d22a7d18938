// Stand-in for the data binding adapters' generated mapper (databinding-adapters is not served by
// the Maven registry). It maps no layout of its own.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import d0.e_2;
import d0.r_2;

public class DataBinderMapperImpl extends e_2 {
    @Override
    public r_2 b(int layoutId, View view) {
        return null;
    }

    @Override
    public r_2 c(View[] views, int layoutId) {
        return null;
    }
}
