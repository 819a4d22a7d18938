/*
 * Packs many unrelated callback roles into one class: each instance carries an integer id and a
 * target object, and every method casts target to the type that method needs, so an instance only
 * works for the calls matching how it was built. Only onModeChange, onItemSelected and
 * logToAnalytics read the id to choose a branch. The roles cover RecyclerView list-update
 * forwarding, fragment activity results, drawer, toolbar and cascading-menu callbacks, consent
 * hooks, network response delivery, and analytics referrer storage, event logging and log-channel
 * selection.
 */
package app.gallery;

import entity.SkinPackEntity;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Tc;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import toolbar.ToolbarActionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import consent.ApplicationModule;
import consent.ConsentManager;
import consent.ConsentStore;
import consent.Provider;

import widget.HoverListener;
import widget.MenuItemClickListener;
import widget.MenuPresenter;
import widget.ToolbarItemClickListener;

import fragment.FragmentStack;
import fragment.LaunchRecord;
import fragment.MenuProviderEntry;
import fragment.Page;
import fragment.PageHost;

import analytics.AnalyticsLogger;
import analytics.AnalyticsPrefs;
import analytics.AnalyticsService;
import analytics.CompletionTask;
import analytics.ConsentCodes;
import analytics.ConsentValue;
import analytics.ErrorReporter;
import analytics.EventClient;
import analytics.EventService;
import analytics.Flags;
import analytics.LongPreference;
import analytics.WorkerScheduler;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;

import function.Transform;

import activityresult.ActivityOutcome;
import activityresult.ResultCallback;

import source.FileSource;

import network.NetworkRequest;
import response.ResponseHandler;
import executor.ScheduledExecutor;
import delivery.DeliveryRunnable;
import tasks.DeferredTask;
import menuhost.MenuModeCallback;
import text.TextViewHelper;
import callbacks.ToolbarMenuCallback;
import bridge.ToolbarCallbackBridge;
import component.ServiceComponent;

public final class TypedDelegate implements ListUpdateCallback,
        SkinPackEntity,
        HoverListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        Provider,
        ConsentInformation.OnConsentInfoUpdateSuccessListener,
        MenuCallback,
        Transform,
        ResultCallback,
        FileSource {
    // selects which callback behaviour this instance provides
    public final int $id$;
    /**
     * Every method casts this to the type it needs, so calling a method the instance was not built
     * for throws ClassCastException.
     */
    public final Object target;

    public TypedDelegate(int id, Object target) {
        $id$ = id;
        this.target = target;
    }

    /**
     * True only when a referrer time is stored and more than the REFERRER_TTL flag value in
     * milliseconds has passed since; e.g. stored 1000, now 5000, TTL 3000 gives 4000 > 3000, so
     * true.
     */
    public boolean isUploadDue() {
        if (hasPendingEntries()) {
            AnalyticsService service = (AnalyticsService) target;

            // The unused getClass call only dereferences clock, so a null clock throws before the
            // time is read.
            service.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            AnalyticsPrefs prefs = service.prefs;
            AnalyticsService.checkStorage(prefs);
            return currentTimeMillis - prefs.referrerTime.get() > service.config.getLong(null, Flags.REFERRER_TTL);
        }

        return false;
    }

    @Override
    public File get() {
        return (File) target;
    }

    /**
     * Null or empty input and strings longer than one character give UNINITIALIZED; exactly one
     * character goes through ConsentCodes.fromChar. The result gets id 18.
     */
    public static TypedDelegate ofSingleChar(final String character) {
        ConsentValue value;
        if (TextUtils.isEmpty(character) || character.length() > 1) {
            value = ConsentValue.UNINITIALIZED;
        } else {
            value = ConsentCodes.fromChar(character.charAt(0));
        }

        return new TypedDelegate(18, value);
    }

    public TypedDelegate(TextView textView) {
        $id$ = 8;
        target = new TextViewHelper(textView);
    }

    /**
     * Wraps the handler in the ScheduledExecutor that postResponse casts target to, so this
     * constructor supplies what postResponse needs.
     */
    public TypedDelegate(Handler handler) {
        $id$ = 23;
        target = new ScheduledExecutor(handler, 3);
    }

    public TypedDelegate() {
        $id$ = 4;
        target = I1_2.g(Looper.getMainLooper());
    }

    /**
     * responseDelivered is set under request.lock before the delivery is queued, so it is already
     * true when the DeliveryRunnable runs on the executor.
     */
    public void postResponse(NetworkRequest request, ResponseHandler handler, CompletionTask task) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((ScheduledExecutor) target).execute(new DeliveryRunnable(request, handler, task, 28));
    }

    /**
     * Builds a new ConsentStore on each call from the Application the module provides.
     */
    @Override
    public Object provide() {
        Application application = (Application) ((ApplicationModule) target).provide();
        return new ConsentStore(application);
    }

    /**
     * Takes the most recently launched record with pollLast, so results pair with launches in
     * last-in order; the record is removed even when its fragment is no longer found, and both the
     * empty-queue and missing-fragment cases only log a warning.
     */
    @Override
    public void onResult(Object o) {
        ActivityOutcome outcome = (ActivityOutcome) o;
        final FragmentStack stack = (FragmentStack) target;
        LaunchRecord remove = (LaunchRecord) stack.launchedQueue.pollLast();
        if (remove == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String tag = remove.who;
        int requestCode = remove.requestCode;

        Page fragmentById = stack.store.findByWho(tag);
        if (fragmentById == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + tag);
            return;
        }

        fragmentById.deliverResult(requestCode, outcome.resultCode, outcome.data);
    }

    /**
     * Returns true, after calling c with true, only when both checks on the view pass; otherwise
     * the drawer is left untouched.
     */
    @Override
    public boolean perform(View view) {
        DrawerLayout drawer = (DrawerLayout) target;
        if (DrawerLayout.n(view) && drawer.i(view) != 2) {
            drawer.c(view, true);
            return true;
        }
        return false;
    }

    /**
     * Id 13 only forwards to the ActionMenuView's v callback when set. Every other id treats
     * target as a Toolbar: unless its presenter reports the overflow showing, each registered
     * MenuProviderEntry owner gets prepareMenu, and then O, if set, is told of the change.
     */
    @Override
    public void onModeChange(MenuModel menu) {
        switch ($id$) {
            case 13:
                MenuCallback menuCallback = ((ActionMenuView) target).v;
                if (menuCallback != null) {
                    menuCallback.onModeChange(menu);
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) target;
                MenuPresenter presenter = toolbar.a_3.t;
                if (presenter == null || !presenter.isOverflowShowing()) {
                    for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.G.c) {
                        entry.owner.prepareMenu();
                    }
                }
                MenuModeCallback modeCallback = toolbar.O;
                if (modeCallback != null) {
                    modeCallback.onModeChange(menu);
                }
        }
    }

    /**
     * Keeps the loaded form in the AtomicReference for whoever holds that reference to read.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ((AtomicReference) target).set(consentForm);
    }

    /**
     * Clears infoPending under the manager's lock.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager manager = (ConsentManager) target;
        synchronized (manager.lock) {
            manager.infoPending = false;
        }
    }

    /**
     * Cancels only callbacks posted with this menu as token, i.e. the delayed task onHoverEnter
     * scheduled for it.
     */
    @Override
    public void onHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Cancels every pending callback (a null token matches all), finds the hovered menu by
     * identity in menuInfos and posts a DeferredTask 200 ms later with the following MenuInfo,
     * tokened by menu so onHoverExit can cancel it. E.g. infos [A, B, C]: hovering B passes C,
     * hovering C passes null, and a menu not in the list posts nothing.
     */
    @Override
    public void onHoverEnter(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) target;
        Handler handler = popup.handler;
        MenuInfo noInfo = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList infos = popup.menuInfos;
        int size = infos.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((MenuInfo) infos.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        MenuInfo nextInfo = index < infos.size() ? (MenuInfo) infos.get(index) : noInfo;
        handler.postAtTime(new DeferredTask(this, nextInfo, item, menu, 7, false), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        switch ($id$) {
            case 13:
                MenuItemClickListener clickListener = ((ActionMenuView) target).A;
                if (clickListener != null) {
                    Toolbar toolbar = (Toolbar) ((ToolbarMenuCallback) clickListener).target;
                    MenuProviderEntry menuItemInvoker = null;
                    for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.G.c) {
                        if (entry.owner.handleItemSelected()) {
                            menuItemInvoker = entry;
                            break;
                        }
                    }
                    if (menuItemInvoker != null) {
                        return true;
                    }

                    ToolbarItemClickListener itemListener = toolbar.I;
                    if (itemListener != null) {
                        return ((ToolbarActionBar) ((ToolbarCallbackBridge) itemListener).target).windowCallback.onMenuItemSelected(0, menuItem);
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * ListUpdateCallback passes from and to positions here despite the parameter names, and they
     * go straight to notifyItemMoved.
     */
    @Override
    public void onMoved(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) target).notifyItemMoved(positionStart, itemCount);
    }

    /**
     * This and the insert and remove callbacks forward each list-update range event unchanged to
     * the target adapter.
     */
    @Override
    public void onChanged(int positionStart, int itemCount, Object payload) {
        ((RecyclerView.Adapter) target).notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    /**
     * The Void input is ignored; the registry comes from the host's activity when the page has a
     * host, otherwise from requireActivity().
     */
    @Override
    public Object apply(Object o) {
        Void ignored = (Void) o;
        Page page = (Page) target;
        PageHost host = page.host;
        if (host != null) {
            return host.activity.resultRegistry;
        }
        return page.requireActivity().resultRegistry;
    }

    @Override
    public void onInserted(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) target).notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onRemoved(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) target).notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * Id 20 uses an EventClient: a non-empty str throws IllegalStateException, and an empty one
     * logs an "_err" event from origin "auto" stamped with the current time. Other ids use an
     * EventService: an empty str logs the AppId error with str2 when a service exists and
     * otherwise does nothing, while a non-empty str posts a DeferredTask to the worker.
     */
    public void logToAnalytics(String str, Bundle bundle, String str2) {
        switch ($id$) {
            case 20:
                EventClient client = (EventClient) target;
                if (!TextUtils.isEmpty(str)) {
                    client.getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((AnalyticsService) client.service).clock.getClass();
                client.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
                return;
            default:
                EventService eventService = (EventService) target;
                if (TextUtils.isEmpty(str)) {
                    AnalyticsService analytics = eventService.service;
                    if (analytics != null) {
                        AnalyticsLogger logger = analytics.logger;
                        AnalyticsService.checkComponent(logger);
                        logger.error.e(str2, "AppId not known when logging event");
                        return;
                    }
                    return;
                }
                eventService.worker().post(new DeferredTask(this, str, str2, bundle));
        }
    }

    /**
     * A stored referrerTime above zero counts as pending; zero or negative counts as none.
     */
    public boolean hasPendingEntries() {
        AnalyticsService service = (AnalyticsService) target;
        AnalyticsPrefs prefs = service.prefs;
        AnalyticsService.checkStorage(prefs);
        return prefs.referrerTime.get() > 0;
    }

    /**
     * After the worker check, returns without storing when the service is disabled or the bundle
     * is empty. Otherwise it stores a URI string whose path is origin, with an empty origin
     * replaced by "auto", and one query parameter per bundle key, together with the current time;
     * e.g. origin "" and {a: "1"} give "auto?a=1".
     */
    public void storeReferrer(Bundle bundle, String origin) {
        AnalyticsService service = (AnalyticsService) target;
        WorkerScheduler worker = service.worker;
        AnalyticsPrefs prefs = service.prefs;
        AnalyticsService.checkComponent(worker);
        worker.checkOnWorker();
        if (service.isDisabled()) return;
        String versionName;
        if (bundle.isEmpty()) {
            versionName = null;
        } else {
            if (true == origin.isEmpty()) {
                origin = "auto";
            }

            Uri.Builder builder = new Uri.Builder();
            builder.path(origin);
            // Values are read with getString, which returns null for a value that is not a String.
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }

            versionName = builder.build().toString();
        }
        if (!TextUtils.isEmpty(versionName)) {
            AnalyticsService.checkStorage(prefs);
            prefs.referrer.set(versionName);
            LongPreference referrerTime = prefs.referrerTime;
            service.clock.getClass();
            referrerTime.set(System.currentTimeMillis());
        }
    }

    /**
     * Chooses a logger channel from uploadType: 1 is debug, 4 verbose, and any unlisted type info.
     * Types 2 and 5 pick the monitored error or warn channel when success is true, the unmonitored
     * one when success and canceled are both false, and the plain error or warn channel when only
     * canceled is true.
     */
    public void reportEvent(int uploadType, String requestId, List fileIds, boolean success, boolean canceled) {
        ServiceComponent reporter = (ErrorReporter) target;
        Tc channel;
        switch (uploadType) {
            case 1: {
                AnalyticsLogger logger = ((AnalyticsService) reporter.service).logger;
                AnalyticsService.checkComponent(logger);
                channel = logger.debug;
                break;
            }
            case 2:
                if (success) {
                    AnalyticsLogger logger = ((AnalyticsService) reporter.service).logger;
                    AnalyticsService.checkComponent(logger);
                    channel = logger.monitoredError;
                } else if (!canceled) {
                    AnalyticsLogger logger = ((AnalyticsService) reporter.service).logger;
                    AnalyticsService.checkComponent(logger);
                    channel = logger.unmonitoredError;
                } else {
                    AnalyticsLogger logger = ((AnalyticsService) reporter.service).logger;
                    AnalyticsService.checkComponent(logger);
                    channel = logger.error;
                }
                break;
            case 4: {
                AnalyticsLogger logger = ((AnalyticsService) reporter.service).logger;
                AnalyticsService.checkComponent(logger);
                channel = logger.verbose;
                break;
            }
            case 5:
                if (success) {
                    AnalyticsLogger logger = ((AnalyticsService) reporter.service).logger;
                    AnalyticsService.checkComponent(logger);
                    channel = logger.monitoredWarn;
                } else if (!canceled) {
                    AnalyticsLogger logger = ((AnalyticsService) reporter.service).logger;
                    AnalyticsService.checkComponent(logger);
                    channel = logger.unmonitoredWarn;
                } else {
                    AnalyticsLogger logger = ((AnalyticsService) reporter.service).logger;
                    AnalyticsService.checkComponent(logger);
                    channel = logger.warn;
                }
                break;
            default: {
                AnalyticsLogger logger = ((AnalyticsService) reporter.service).logger;
                AnalyticsService.checkComponent(logger);
                channel = logger.info;
            }
        }

        // One, two or three file ids go to e, f or g together with requestId (g takes requestId
        // first); zero or more than three call d with requestId only, so e.g. four ids are all
        // dropped.
        switch (fileIds.size()) {
            default:
                channel.d(requestId);
                return;
            case 1:
                channel.e(fileIds.get(0), requestId);
                return;
            case 2:
                channel.f(fileIds.get(0), fileIds.get(1), requestId);
                return;
            case 3:
                channel.g(requestId, fileIds.get(0), fileIds.get(1), fileIds.get(2));
        }
    }
}
