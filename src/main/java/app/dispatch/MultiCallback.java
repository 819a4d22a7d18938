/*
 * One object implements many callback interfaces and, through the int kind fixed at construction,
 * runs different code on the host and payload it carries. Each callback method casts host and
 * payload to the types its branch expects, so pairing a kind with the wrong host or payload fails
 * with ClassCastException. Only accept, apply, onLoaded, c and execute branch on kind; the other
 * callbacks run one body whatever the kind. The paths cover updating data-binding empty flags when
 * a skin list loads, launching the 3D viewer, reading and deleting SQLite rows, loading bitmaps
 * through Glide, and handing work to an executor or the UI thread.
 */
package app.dispatch;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;

import com.applovin.impl.h5_2;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.gms.internal.ads.E9;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.welrator.skinland.App;
import com.welrator.skinland.activity_ai.ActivityAi;
import com.welrator.skinland.activity_details.DetailsActivity;
import com.welrator.skinland.activity_norvatra.NorvaTraActivity;
import com.welrator.skinland.skinrenderer.SkinViewGLActivity;
import com.welrator.skinland.view_models.SelectedModel;
import com.welrator.skinland.view_models.SkinUploadCallback;
import com.welrator.skinland.view_models.SkinUploadViewModel;
import com.welrator.skinland.models.ApiResult;
import com.welrator.skinland.models.volley_upload.UploadResponse;

import app.ui.binding.GlRecyclerBinding;
import app.ui.binding.GlRefreshBindingImpl;
import app.ui.binding.MainScreenBinding2;
import app.ui.binding.MainScreenContentBinding;
import app.ui.binding.SwipeRendererBinding;
import app.ui.binding.RendererBaseBinding;
import callbacks.ResultCallback;
import app.net.SkinDownloadListener;
import app.fragments.FavoritesFragment;
import loading.LoadListener;
import app.state.AppState;
import app.quariro.QuariRoFragment;
import callback.CallbackResult;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import app.skin.storage.SkinImageStorage;
import transition.TransitionListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import s0.W_2;

/**
 * Shared callback object; {@link #kind} selects which body each callback method runs.
 */
public final class MultiCallback
        implements OnCompleteListener,
        Continuation,
        TransitionListener,
        l4.d_2,
        x1.l_2,
        ResultCallback,
        LoadListener,
        t.a,
        com.google.ads.mediation.applovin.e_2,
        Q.b_2,
        x2.b_2,
        w2.f_2 {
    /**
     * Selects the branch. The shown branches test 2 and 7 in accept, 11 in apply, 8 and 9 in
     * onLoaded, 3 in c and 16 in execute; any other value falls to that method's last branch.
     */
    public final int kind;
    /**
     * What host and payload hold depends on kind and on which callback fires; neither is
     * null-checked before it is cast and used.
     */
    public final Object host;
    public final Object payload;

    /**
     * The argument order is host, kind, payload, which differs from the field order.
     */
    public MultiCallback(Object host, int kind, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    /**
     * Runs for kind 8 from onLoaded. It marks the fragment's load as pending and sets the
     * binding's visibleFlag to true exactly when the loaded list is empty.
     */
    private final void setEmptyState() {
        FavoritesFragment fragment = (FavoritesFragment) this.host;
        List<? extends SkinItem> list = (List) this.payload;
        fragment.pendingLoad = true;
        GlRecyclerBinding recyclerBinding = fragment.binding;
        Boolean value = list.isEmpty();
        GlRefreshBindingImpl impl = (GlRefreshBindingImpl) recyclerBinding;
        impl.visibleFlag = value;
        // The dirty bit is set under the binding's own lock so the next rebind sees which value
        // changed; the notify and rebind request that follow then push the new flag to the views.
        synchronized (impl) {
            impl.mDirtyFlags |= 1L;
        }
        impl.notifyPropertyChanged(6);
        impl.requestRebind();
    }

    /**
     * Runs for kind 9 from onLoaded. loadingFlag is set before the pickMode check, so in pick mode
     * the flag still changes while the binding, app state and title stay untouched.
     */
    private final void refreshMenuState() {
        QuariRoFragment fragment = (QuariRoFragment) this.host;
        List<? extends SkinItem> list = (List) this.payload;
        fragment.loadingFlag = true;
        if (fragment.pickMode) {
            return;
        }
        RendererBaseBinding rendererBinding = fragment.binding;
        Boolean value = list.isEmpty();
        SwipeRendererBinding impl = (SwipeRendererBinding) rendererBinding;
        impl.visibleFlag = value;
        synchronized (impl) {
            impl.dirtyFlags |= 1L;
        }
        impl.notifyPropertyChanged(6);
        impl.requestRebind();
        // An empty list forces the Empty state. A non-empty list restores Normal only when the
        // current state is Empty, so any other state is left as it was; for example, 3 items while
        // the state is Empty gives Normal.
        if (list.isEmpty()) {
            App.setAppState(AppState.Empty);
        } else if (App.appState.getValue() == AppState.Empty) {
            App.setAppState(AppState.Normal);
        }
        list.size();
        fragment.updateTitle();
    }

    /**
     * Opens the GL skin viewer with the model name, the selected bitmap, both rotation angles and
     * the renderer's rotation matrix, so the viewer starts in the pose currently shown; the view
     * model's animation flag is set and the activity's flag cleared before launch.
     */
    @Override
    public void onTransitionReady() {
        ActivityAi activity = (ActivityAi) this.host;
        SelectedModel selectedModel = (SelectedModel) this.payload;
        activity.getViewModel().setAnimOnStart(true);
        activity.animOnStart = false;
        Intent intent = new Intent(activity, SkinViewGLActivity.class);
        intent.putExtra("model", l6.i_2.a(activity.getViewModel().isAlex().getValue(), Boolean.TRUE) ? "Alex" : "Steve");
        intent.putExtra("bitmap", selectedModel.getBitmap());
        intent.putExtra("xRot", activity.getGlSurfaceView().getXrot());
        intent.putExtra("yRot", activity.getGlSurfaceView().getYrot());
        intent.putExtra("rotMatrix", activity.getRenderer().rotationMatrix);
        activity.resultLauncher.launch(intent);
        // Called right after launch so the fade animations replace the default activity
        // transition.
        activity.overridePendingTransition(com.welrator.skinland.R.anim.fade_in, com.welrator.skinland.R.anim.fade_out);
    }

    @Override
    public void accept(Object obj) {
        // kind 2 reports a saved row id, and kind 7 hands a string to the details screen on the UI
        // thread. Every other kind goes to the upload path.
        switch (kind) {
            case 2: {
                SkinItem skinItem = (SkinItem) host;
                CallbackResult callbackResult = (CallbackResult) payload;
                Integer num = (Integer) obj;
                // A static LiveData that is shared, so every caller waiting on it receives this
                // result; postValue lets the update come from a background thread.
                MutableLiveData<ApiResult> mutableLiveData = SkinImageStorage.resultLiveData;
                // A positive row id is success and posts status 1. Zero or a negative id posts
                // status 2 and completes with 0 instead of the id.
                if (num.intValue() > 0) {
                    mutableLiveData.postValue(new ApiResult(1, "SUCCESS", skinItem.getWebIdInt()));
                    callbackResult.complete(num);
                } else {
                    mutableLiveData.postValue(new ApiResult(2, "Failed to save file", skinItem.getWebIdInt()));
                    callbackResult.complete(0);
                }
                return;
            }
            case 7: {
                DetailsActivity detailsActivity = (DetailsActivity) host;
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise; mode 5 selects the runner's branch for the received string.
                detailsActivity.runOnUiThread(new SkinTaskRunner(detailsActivity, (String) obj, (SkinItem) payload, 5));
                return;
            }
            default: {
                // In this path obj is the SkinItem, while the payload carries the UploadResponse.
                SkinUploadCallback.invokeUploadResponse(
                        (SkinUploadCallback) host, (UploadResponse) payload, (SkinItem) obj);
                return;
            }
        }

    }

    @Override
    public Object apply(Object obj) {
        // Kind 11 hands the payload event and obj to the static method on the host class; every
        // other kind runs the SQLite read below, with obj as the open database.
        int i = kind;
        if (i == 11) {
            com.applovin.impl.sdk.ad.b_2 adView = (com.applovin.impl.sdk.ad.b_2) host;
            MotionEvent motionEvent = (MotionEvent) payload;
            h5_2 clickEvent = (h5_2) obj;
            return com.applovin.impl.sdk.ad.b_2.x(adView, motionEvent, clickEvent);
        }

        w2.h_2 eventDatabase = (w2.h_2) host;
        p2.i_2 eventQuery = (p2.i_2) payload;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        w2.a eventConfig = eventDatabase.d;
        // The first read uses the query's own priority and the configured limit b. The loop then
        // tops up from each other priority in declaration order; with a limit of 10 and 4 rows
        // found, the next priority is asked for 6, and once 10 are held the loop stops.
        ArrayList events = eventDatabase.n(sQLiteDatabase, eventQuery, eventConfig.b);
        for (m2.d_2 eventPriority : m2.d_2.values()) {
            if (eventPriority != eventQuery.c) {
                int size = eventConfig.b - events.size();
                if (size <= 0) {
                    break;
                }
                n0.q_2 queryBuilder = p2.i_2.a();
                queryBuilder.v(eventQuery.a);
                if (eventPriority != null) {
                    queryBuilder.d = eventPriority;
                    queryBuilder.c = eventQuery.b;
                    events.addAll(eventDatabase.n(sQLiteDatabase, queryBuilder.c(), size));
                } else {
                    throw new NullPointerException("Null priority");
                }
            }
        }
        // Maps each event id to its set of name/value pairs; a HashSet drops duplicate pairs for
        // the same id.
        HashMap hashMap = new HashMap();
        // Builds a comma-separated id list, so events 5, 8 and 9 give the clause event_id IN
        // (5,8,9).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i2 = 0; i2 < events.size(); i2++) {
            sb.append(((w2.b_2) events.get(i2)).a);
            if (i2 < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        // The finally block closes the cursor even if reading a row throws.
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // The long id is boxed to Long both here and at the containsKey check below, so
                // lookups match the keys that were put.
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                set.add(new w2.g_2(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // ListIterator.set replaces each record in place, which keeps the list order; records
        // without metadata stay as they were.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            w2.b_2 eventRecord = (w2.b_2) listIterator.next();
            long recordId = eventRecord.a;
            if (hashMap.containsKey(recordId)) {
                G2.o_2 metadataBuilder = eventRecord.c.c();
                for (w2.g_2 eventMetadata : (Set<w2.g_2>) hashMap.get(recordId)) {
                    metadataBuilder.b(eventMetadata.a, eventMetadata.b);
                }
                // A new record is built from the same id and field b, with the rebuilt metadata as
                // its third value.
                listIterator.set(new w2.b_2(recordId, eventRecord.b, metadataBuilder.d()));
            }
        }
        return events;
    }

    @Override
    public void onLoaded() {

        // Kind 8 goes to setEmptyState and kind 9 to refreshMenuState; every other kind updates
        // the main activity below.
        int i = this.kind;
        if (i != 8) {
            if (i != 9) {
                NorvaTraActivity norvaTraActivity = (NorvaTraActivity) this.host;
                List<? extends SkinItem> list = (List) this.payload;
                norvaTraActivity.loaded = true;
                MainScreenBinding2 mainScreenBinding2 = norvaTraActivity.binding;
                Boolean value = list.isEmpty();
                MainScreenContentBinding mainScreenContentBinding = (MainScreenContentBinding) mainScreenBinding2;
                mainScreenContentBinding.expanded = value;
                synchronized (mainScreenContentBinding) {
                    // This binding tracks the flag with bit 4, not bit 1 as in the two fragment
                    // bindings.
                    mainScreenContentBinding.dirtyFlags |= 4L;
                }
                mainScreenContentBinding.notifyPropertyChanged(6);
                mainScreenContentBinding.requestRebind();
                // Uses the same rule as refreshMenuState, but on the activity's view model menu
                // state rather than the app-wide state, and it also passes the item count to the
                // title.
                if (list.isEmpty()) {
                    norvaTraActivity.viewModel.setMenuState(AppState.Empty);
                } else if (norvaTraActivity.viewModel.getMenuState().getValue() == AppState.Empty) {
                    norvaTraActivity.viewModel.setMenuState(AppState.Normal);
                }
                int size = list.size();
                norvaTraActivity.updateSkinCountTitle(size);
                return;
            }
            refreshMenuState();
            return;
        }
        setEmptyState();
        return;

    }

    @Override
    public Object c(q1.g_2 container) {
        // Kind 3 builds a name/value pair from facts about the app or device, read through the
        // container's Context; every other kind wraps the payload's factory call in a trace
        // section.
        int i = kind;
        switch (i) {
            case 3:
                String name = (String) host;
                com.applovin.impl.sdk.ad.f_2 extractor = (com.applovin.impl.sdk.ad.f_2) payload;
                Context context = (Context) container.a(Context.class);
                String value;
                switch (extractor.a_3) {
                    case 16:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A missing ApplicationInfo gives an empty string, not an exception.
                        value = applicationInfo == null ? "" : String.valueOf(applicationInfo.targetSdkVersion);
                        break;
                    case 17:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // report an empty string.
                        value = (applicationInfo2 == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo2.minSdkVersion);
                        break;
                    case 18:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in order tv, watch, auto, embedded, so the first matching
                        // feature wins; the embedded feature is only queried on API 26 and later,
                        // and a device with none of them reports an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "";
                        } else {
                            value = "embedded";
                        }
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // An unknown installer returns null and reports an empty string; a known
                        // name is passed through the registrar's helper first.
                        value = installerPackageName == null ? "" : FirebaseCommonRegistrar.a(installerPackageName);
                        break;
                }
                return new F4.a(name, value);
            default:
                String sectionName = (String) host;
                l4.a component = (l4.a) payload;
                try {
                    // endSection is called on both the return and the throw path, so the section
                    // begun here is always closed on this thread.
                    Trace.beginSection(sectionName);
                    Object result = component.f.c(container);
                    Trace.endSection();
                    return result;
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
        }

    }

    /**
     * Loads one bitmap per skin in host, in the same order, through the payload's request manager.
     * A failed load is printed and stored as null, so three skins where the second fails give
     * [bitmap, null, bitmap].
     */
    public ArrayList collectBitmaps() {
        Iterable iterable = (List) this.host;
        ImageCache imageCache = (ImageCache) this.payload;

        ArrayList arrayList = new ArrayList(X5.m_2.V(iterable));

        for (Object obj : iterable) {
            RequestManager requestManager = (RequestManager) imageCache.requestManager;
            SkinItem skinItem = (SkinItem) obj;
            Bitmap result = null;
            try {
                // Web skins load from their image model with DATA disk caching; other skins load
                // the file named after the skin plus .png from the payload's directory, with no
                // disk cache and no transformation.
                boolean isWeb = l6.i_2.a(skinItem.getCategory(), SkinCategory.Web.getValue());
                Priority priority = Priority.IMMEDIATE;
                if (isWeb) {
                    if (requestManager != null) {
                        RequestBuilder request = requestManager.asBitmap();
                        if (request != null) {
                            BaseRequestOptions withModel = request.load(skinItem.getImgModel());
                            if (withModel != null) {
                                BaseRequestOptions withPriority = (RequestBuilder) withModel.priority(priority);
                                if (withPriority != null) {
                                    RequestBuilder withCache = (RequestBuilder) withPriority.diskCacheStrategy(DiskCacheStrategy.DATA);
                                    if (withCache != null) {
                                        // In Glide, Integer.MIN_VALUE for both sides means the
                                        // original size; get() blocks until the load ends, so this
                                        // method has to run off the main thread.
                                        result = (Bitmap) withCache.submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    File file = new File((File) imageCache.directory, skinItem.getFileName() + ".png");
                    if (requestManager != null) {
                        RequestBuilder request = requestManager.asBitmap();
                        if (request != null) {
                            BaseRequestOptions withFile = request.load(file);
                            if (withFile != null) {
                                BaseRequestOptions withPriority = (RequestBuilder) withFile.priority(priority);
                                if (withPriority != null) {
                                    BaseRequestOptions withCache = (RequestBuilder) withPriority.diskCacheStrategy(DiskCacheStrategy.NONE);
                                    if (withCache != null) {
                                        RequestBuilder finalRequest = (RequestBuilder) withCache.dontTransform();
                                        if (finalRequest != null) {
                                            result = (Bitmap) finalRequest.submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // null is also added when the request manager or any builder step is null, which keeps
            // the output aligned with the input.
            arrayList.add(result);
        }
        return arrayList;
    }

    @Override
    public void onResult(Object obj) {
        SkinCategory category = (SkinCategory) this.host;
        SkinDownloadListener skinDownloadListener = (SkinDownloadListener) this.payload;
        String name = (String) obj;
        // The download work runs on the shared executor in the runner's mode 4 rather than on the
        // thread that delivered the name.
        App.executor.execute(new SkinTaskRunner(name, skinDownloadListener, category, 4));
    }

    @Override
    public Object execute() {
        // Kind 16 deletes the event rows whose ids are in the payload, and an empty iterable
        // issues no statement; every other kind passes each map entry's integer value and string
        // key to the recorder on the host.
        switch (kind) {
            case 16:
                E9 owner = (E9) host;
                Iterable iterable = (Iterable) this.payload;
                w2.h_2 eventDatabase = (w2.h_2) owner.c;
                if (iterable.iterator().hasNext()) {
                    String string = "DELETE FROM events WHERE _id in " + w2.h_2.F(iterable);
                    SQLiteDatabase database = eventDatabase.b();
                    database.compileStatement(string).execute();
                }
                return null;
            default:
                E9 source = (E9) host;
                HashMap hashMap = (HashMap) this.payload;
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    w2.c_2 recorder = (w2.c_2) source.i;
                    ((w2.h_2) recorder).p(((Integer) entry.getValue()).intValue(), s2.c_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public void onCancel() {
        Animator animator = (Animator) this.host;
        W_2 operation = (W_2) this.payload;
        // end() moves the animator to its final values, so the canceled operation still leaves the
        // view in its end state.
        animator.end();
        if (s0.L_2.I(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public void onComplete(Task task) {
        ((IntentHandler) this.host).finish((Intent) this.payload);
    }

    @Override
    public void onInitializeSuccess() {
        // A new app-open ad is created for the payload's unit id, with the adapter as its
        // listener, and loading starts right after.
        com.google.ads.mediation.applovin.n_2 adapter = (com.google.ads.mediation.applovin.n_2) this.host;
        String adUnitId = (String) this.payload;
        (adapter.c = new MaxAppOpenAd(adUnitId)).setListener(adapter);
        MaxAppOpenAd appOpenAd = adapter.c;
        if (appOpenAd != null) {
            appOpenAd.loadAd();
        }
    }

    @Override
    public Object then(Task task) {
        ServiceBinder serviceBinder = (ServiceBinder) this.host;
        String key = (String) this.payload;
        // Removing the key under the binder's lock keeps it in step with other code that locks the
        // binder, and the incoming task is returned unchanged as the continuation's result.
        synchronized (serviceBinder) {
            ((x.e_2) serviceBinder.pendingRequests).remove(key);
            return task;
        }
    }

}
