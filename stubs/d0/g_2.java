// Stand-in for the data binding runtime's DataBindingUtil (runtime not served by the Maven
// registry): a(id, inflater, parent) = inflate, b(activity, id) = setContentView, and the field a
// = the mapper that turns a tagged layout root into its binding.
package d0;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class g_2 {
    /** The app's generated mapper, found by the app package's name, merged with its dependencies. */
    public static final e_2 a = new e_2.Merged() {
        private boolean loaded;

        private synchronized void load(View view) {
            if (loaded) return;
            loaded = true;
            try {
                String name = view.getContext().getApplicationContext().getPackageName() + ".DataBinderMapperImpl";
                add((e_2) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no DataBinderMapperImpl in the app package", e);
            }
        }

        @Override
        public r_2 b(int layoutId, View view) {
            load(view);
            return super.b(layoutId, view);
        }

        @Override
        public r_2 c(View[] views, int layoutId) {
            load(views[0]);
            return super.c(views, layoutId);
        }
    };

    private g_2() {
    }

    /** inflate(inflater, layoutId, parent, false) */
    public static <T extends r_2> T a(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return a(layoutId, inflater, parent, false);
    }

    /** inflate(inflater, layoutId, parent, attachToParent) */
    public static <T extends r_2> T a(int layoutId, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) view = parent.getChildAt(parent.getChildCount() - 1);
        return bind(view, layoutId);
    }

    /** setContentView(activity, layoutId) */
    public static <T extends r_2> T b(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** bind(root): the binding already kept on the root, or a new one from the mapper. */
    @SuppressWarnings("unchecked")
    public static <T extends r_2> T bind(View root, int layoutId) {
        r_2 existing = r_2.e(root);
        return (T) (existing != null ? existing : a.b(layoutId, root));
    }
}
