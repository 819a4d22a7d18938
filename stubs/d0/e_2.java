// Stand-in for the data binding runtime's DataBinderMapper (runtime not served by the Maven
// registry): a() = collectDependencies, b(id, view) = getDataBinder, c(views, id) = the same for
// merged layouts. The base class is also the merged mapper that DataBindingUtil asks.
package d0;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class e_2 {
    public List<e_2> a() { return new ArrayList<>(); }
    public abstract r_2 b(int layoutId, View view);
    public abstract r_2 c(View[] views, int layoutId);

    /** The mappers of the app and of what it depends on, asked in turn. */
    static class Merged extends e_2 {
        final List<e_2> mappers = new ArrayList<>();

        void add(e_2 mapper) {
            for (e_2 known : mappers) if (known.getClass() == mapper.getClass()) return;
            mappers.add(mapper);
            for (e_2 dependency : mapper.a()) add(dependency);
        }

        @Override
        public r_2 b(int layoutId, View view) {
            for (e_2 mapper : mappers) {
                r_2 binding = mapper.b(layoutId, view);
                if (binding != null) return binding;
            }
            return null;
        }

        @Override
        public r_2 c(View[] views, int layoutId) {
            for (e_2 mapper : mappers) {
                r_2 binding = mapper.c(views, layoutId);
                if (binding != null) return binding;
            }
            return null;
        }
    }
}
