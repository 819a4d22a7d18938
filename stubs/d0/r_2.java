// Stand-in for the data binding runtime (androidx.databinding.ViewDataBinding), which the Maven
// registry does not serve. The generated bindings call it under its shrunk names (f, i, j, m, o,
// s, l, q, p, u, d) and, in about half of them, under the library's own names; both sets are kept
// here as the same methods.
package d0;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import layouts.LayoutIncludes;

public abstract class r_2 {
    /** Tag key under which a layout's root view keeps its binding (R.id.dataBinding). */
    public static final int BINDING_TAG = 2131296484;

    /** The root view of the layout. */
    public final View f;
    /** The same root view under the name the dialogs and holders read. */
    public final View root;
    /** The binding of the layout that includes this one (null for a top-level layout). */
    public r_2 l;
    public final f_2 component;
    private final Object[] observed;
    private final Object[] listeners;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private final Runnable rebindRunnable = () -> {
        synchronized (this) { pendingRebind = false; }
        executePendingBindings();
    };

    protected r_2(f_2 component, View root, int localFieldCount) {
        this.component = component;
        this.f = root;
        this.root = root;
        this.observed = new Object[localFieldCount];
        this.listeners = new Object[localFieldCount];
    }

    // ---- the hooks a generated binding overrides, under both names ----
    // A binding overrides one name of each pair; either name reaches its override. The guard ends
    // the hand-over when a binding overrides neither.
    private boolean inHook;

    /** executeBindings */
    public void f() { executeBindings(); }
    public void executeBindings() {
        if (inHook) return;
        inHook = true;
        try { f(); } finally { inHook = false; }
    }
    /** hasPendingBindings */
    public boolean i() { return hasPendingBindings(); }
    public boolean hasPendingBindings() {
        if (inHook) return false;
        inHook = true;
        try { return i(); } finally { inHook = false; }
    }
    /** invalidateAll */
    public void j() { invalidateAll(); }
    public void invalidateAll() {
        if (inHook) return;
        inHook = true;
        try { j(); } finally { inHook = false; }
    }
    /** onFieldChange */
    public boolean m(int localFieldId, int fieldId, Object object) { return onFieldChange(localFieldId, fieldId, object); }
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (inHook) return false;
        inHook = true;
        try { return m(localFieldId, fieldId, object); } finally { inHook = false; }
    }

    // ---- the runtime's own work ----

    public View getRoot() { return f; }

    private boolean executing;

    /** executePendingBindings under the name the list update task calls after a partial change. */
    public void rebind() {
        executePendingBindings();
    }

    /**
     * Runs the pending bindings now. An included binding hands the work to the binding that holds
     * it, unless that one is running its own bindings and asks for the included ones.
     */
    public void executePendingBindings() {
        if (l != null && !l.executing) { l.executePendingBindings(); return; }
        if (executing) return;
        executing = true;
        try {
            if (i()) f();
        } finally {
            executing = false;
        }
    }

    /** requestRebind: schedules executePendingBindings on the main thread (through the containing binding). */
    public void o() {
        if (l != null) { l.o(); return; }
        synchronized (this) {
            if (pendingRebind) return;
            pendingRebind = true;
        }
        if (Looper.myLooper() == Looper.getMainLooper() && f.isAttachedToWindow()) f.post(rebindRunnable);
        else if (Looper.myLooper() == Looper.getMainLooper()) rebindRunnable.run();
        else f.post(rebindRunnable);
    }
    public void requestRebind() { o(); }

    /** setRootTag */
    public void s(View view) { view.setTag(BINDING_TAG, this); }
    public void setRootTag(View view) { s(view); }
    public void setRootTag(View[] views) { for (View v : views) s(v); }

    /** notifyPropertyChanged: bindings that hold this one as an observed field hear of it. */
    public void d(int fieldId) { notifyChange(fieldId); }
    public void notifyPropertyChanged(int fieldId) { d(fieldId); }
    public void notifyFieldChanged(int fieldId) { d(fieldId); }
    public void notifyChange() { notifyChange(0); }
    private void notifyChange(int fieldId) {
        if (watchers != null) for (r_2.Watch w : watchers.toArray(new Watch[0])) w.changed(fieldId);
    }
    private java.util.List<Watch> watchers;

    /** updateRegistration(observable, localFieldId): observes an ObservableBoolean/Field or a binding. */
    public boolean u(Object observable, int localFieldId) {
        Object old = observed[localFieldId];
        if (old == observable) return false;
        unregister(localFieldId);
        if (observable != null) {
            observed[localFieldId] = observable;
            Watch w = new Watch(this, localFieldId, observable);
            listeners[localFieldId] = w;
            if (observable instanceof i_2) ((i_2) observable).c(w);
            else if (observable instanceof r_2) ((r_2) observable).addWatch(w);
        }
        return true;
    }
    public boolean updateRegistration(Object observable, int localFieldId) { return u(observable, localFieldId); }
    public boolean updateRegistration(int localFieldId, Object observable) { return u(observable, localFieldId); }

    /** updateLiveDataRegistration: observes a LiveData while a lifecycle owner is set. */
    public boolean t(int localFieldId, LiveData<?> liveData) { return updateLiveDataRegistration(localFieldId, liveData); }
    public boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (observed[localFieldId] == liveData) return false;
        unregister(localFieldId);
        if (liveData != null) {
            observed[localFieldId] = liveData;
            Watch w = new Watch(this, localFieldId, liveData);
            listeners[localFieldId] = w;
            if (lifecycleOwner != null) liveData.observe(lifecycleOwner, w);
        }
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) return;
        for (int id = 0; id < observed.length; id++) {
            if (observed[id] instanceof LiveData) {
                LiveData<?> data = (LiveData<?>) observed[id];
                data.removeObserver((Watch) listeners[id]);
                if (owner != null) data.observe(owner, (Watch) listeners[id]);
            }
        }
        lifecycleOwner = owner;
    }
    public LifecycleOwner getLifecycleOwner() { return lifecycleOwner; }

    private void unregister(int localFieldId) {
        Object old = observed[localFieldId];
        Watch w = (Watch) listeners[localFieldId];
        if (old instanceof i_2) ((i_2) old).removeCallback(w);
        else if (old instanceof r_2) ((r_2) old).watchers.remove(w);
        else if (old instanceof LiveData) ((LiveData<?>) old).removeObserver(w);
        observed[localFieldId] = null;
        listeners[localFieldId] = null;
    }

    private void addWatch(Watch w) {
        if (watchers == null) watchers = new java.util.ArrayList<>();
        watchers.add(w);
    }

    /** The listener one observed field of a binding registers. */
    static final class Watch extends h_2 implements Observer<Object> {
        final r_2 binding;
        final int localFieldId;
        final Object source;
        Watch(r_2 binding, int localFieldId, Object source) {
            this.binding = binding;
            this.localFieldId = localFieldId;
            this.source = source;
        }
        void changed(int fieldId) {
            if (binding.m(localFieldId, fieldId, source)) binding.o();
        }
        @Override public void onPropertyChanged(i_2 sender, int propertyId) { changed(propertyId); }
        @Override public void onChanged(Object value) { changed(0); }
    }

    // ---- static helpers ----

    /** safeUnbox(Boolean) */
    public static boolean q(Boolean value) { return value != null && value; }
    public static boolean safeUnbox(Boolean value) { return q(value); }
    public static boolean unboxBoolean(Boolean value) { return q(value); }
    /** safeUnbox(Integer) */
    public static int p(Integer value) { return value == null ? 0 : value; }
    public static int safeUnbox(Integer value) { return p(value); }
    public static int unboxInt(Integer value) { return p(value); }

    /** getBinding: the binding kept on a root view, or null. */
    public static r_2 e(View view) {
        return view == null ? null : (r_2) view.getTag(BINDING_TAG);
    }

    /**
     * mapBindings: walks the view tree from root and returns an array of count slots. A view whose
     * tag reads "binding_N" (or, for the root, "layout/..._0") goes to slot N; a view whose id is in
     * viewIds goes to the slot it maps to; an include listed in includes becomes its own binding.
     */
    public static Object[] l(View root, int count, LayoutIncludes includes, SparseIntArray viewIds) {
        Object[] bindings = new Object[count];
        map(root, bindings, includes, viewIds, true);
        return bindings;
    }
    public static Object[] mapBindings(View root, int count, LayoutIncludes includes, SparseIntArray viewIds) {
        return l(root, count, includes, viewIds);
    }
    public static Object[] mapBindings(f_2 component, View root, int count, LayoutIncludes includes, SparseIntArray viewIds) {
        return l(root, count, includes, viewIds);
    }

    private static void map(View view, Object[] bindings, LayoutIncludes includes, SparseIntArray viewIds, boolean isRoot) {
        if (e(view) != null) return;
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        boolean placed = false;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            index = tagIndex(tagString);
        } else if (tagString != null && tagString.startsWith("binding_")) {
            index = tagIndex(tagString);
        }
        if (index >= 0 && index < bindings.length) {
            if (bindings[index] == null) bindings[index] = view;
            placed = true;
        }
        if (!placed && viewIds != null && view.getId() > 0) {
            int slot = viewIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        int[] includeIndexes = null;
        String[] includeNames = null;
        int[] includeLayoutIds = null;
        if (includes != null && index >= 0) {
            includeNames = ((String[][]) includes.layouts)[index];
            includeIndexes = ((int[][]) includes.indexes)[index];
            includeLayoutIds = ((int[][]) includes.layoutIds)[index];
        }
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            boolean included = false;
            Object childTag = child.getTag();
            if (includeNames != null && childTag instanceof String && ((String) childTag).endsWith("_0")) {
                String childTagString = (String) childTag;
                for (int k = 0; k < includeNames.length; k++) {
                    String name = includeNames[k];
                    int slash = childTagString.indexOf('/');
                    if (childTagString.startsWith(name, slash + 1)
                            && childTagString.length() == slash + 1 + name.length() + 2
                            && bindings[includeIndexes[k]] == null) {
                        bindings[includeIndexes[k]] = g_2.a.b(includeLayoutIds[k], child);
                        included = true;
                        break;
                    }
                }
            }
            if (!included) map(child, bindings, includes, viewIds, false);
        }
    }

    private static int tagIndex(String tag) {
        int end = tag.length();
        int start = end;
        while (start > 0 && Character.isDigit(tag.charAt(start - 1))) start--;
        return start == end ? -1 : Integer.parseInt(tag.substring(start, end));
    }
}
