/*
 * Adapts one small object to many unrelated callback interfaces from WebView messaging, Play
 * services, Glide, AndroidX fragments, the profile installer, Material shapes and accessibility.
 * Each instance holds an integer kind and a single target object. Most methods cast target to the
 * one type they need and act on it, so an instance only works for the methods that match the
 * target it was built with; a mismatch fails with ClassCastException. onFragmentResult is the one
 * method that branches on kind; the rest ignore it. The stream readers build on one another:
 * readUInt16 calls readUInt8, and read and skip loop over the wrapped InputStream until they are
 * satisfied or reach its end.
 */
package app.adapters;

import app.accessibility.AccessibilityCommand;
import app.adconfig.AdConfig;
import app.adruntime.AdRuntime;
import app.adutil.AdLog;
import app.adutil.Digests;
import app.adutil.JsonLogging;
import app.adutil.JsonWritable;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import app.bitmap.EndOfStreamException;
import app.bitmap.HeaderReader;
import app.boundary.BoundaryCasts;
import app.callables.PeerFactory;
import app.client.ParcelPayload;
import app.client.ServiceClient;
import app.collections.Lists;
import app.connection.ConnectionStatus;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.dynamic.WrappedObject;
import com.bumptech.glide.load.engine.Resource;
import app.events.EventReporter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import app.holders.ValueHolder;
import app.insets.InsetPaddingHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.view.menu.MenuBuilder;
import app.options.ResourceProcessor;
import com.bumptech.glide.load.Options;
import app.pager.PagerAccessibility;
import app.parcel.ParcelSupport;
import app.profile.InstallCallback;
import app.remote.RemoteInvocation;
import app.retry.BackoffPolicy;
import app.runnables.IndexedRunnable;
import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import app.shape.InsetSource;
import com.google.android.material.shape.RelativeCornerSize;
import app.signals.SignalCollector;
import app.signals.WebViewHolder;
import app.skins.SaveSkinTask;
import app.state.AppState;
import app.telemetry.TelemetryClient;
import app.telemetry.TelemetryService;
import app.view.InsetsListener;
import app.view.InsetsSnapshot;
import app.webkit.WebMessage;
import app.webkit.WebMessageListener;

import app.navigation.Destination;
import app.navigation.SkinListFragment;
import app.navigation.MainRunnable;

import app.fragments.FavoritesFragment;
import app.fragments.MySkinsFragment;
import app.fragments.PremiumFragment;

import app.quariro.QuariRoFragment;
import app.packs.SkinPacksFragment;
import app.dialogs.SettingsDialog;
import app.transcode.ResourceTranscoder;
import app.ui.SelectionAdapter;
import app.cache.ClassTranscoder;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.internal.H_2;
import com.google.android.gms.internal.ads.A9;
import com.google.android.gms.internal.ads.C4_2;
import com.google.android.gms.internal.ads.D4_2;
import com.google.android.gms.internal.ads.D9;
import com.google.android.gms.internal.ads.If;
import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.dD;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_ai.ActivityAi;
import com.welrator.skinland.activity_faq.HelpActivity;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.activity_norvatra.NorvaTraActivity;
import com.welrator.skinland.getconsent.PrivacyActivity;
import com.welrator.skinland.view_models.SelectedModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

// One class serving many callback roles; "kind" selects the role and "target" holds its state.
public class MultiHandler implements WebMessageListenerBoundaryInterface, RemoteInvocation, InstallCallback, C4_2, JsonWritable, HeaderReader, com.bumptech.glide.load.data.f_2, dD, MenuBuilder.Callback, ResourceTranscoder, FragmentResultListener, InsetsListener, H_2, com.google.android.gms.common.api.internal.j_2, AccessibilityCommand {

    /**
     * Fixed at construction; only onFragmentResult reads it, where 13 and 20 pick their branches
     * and any other value falls to the default branch.
     */
    public final int kind;
    /**
     * Holds the per-role state or collaborator, set either by the one-argument constructor's
     * default for the kind or by the caller. Methods cast it without checking, so its runtime type
     * must match whichever interface method is invoked.
     */
    public Object target;

    /**
     * Picks a default target from the kind: 15 gets the ArrayList that findByClass scans, 22 a set
     * with weakly held members, 26 a counter starting at zero, and 14 and 27 leave target null.
     * Any other kind, for example 3, gets BackoffPolicy(1, 500L).
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                target = null;
                break;
            case 15:
                target = new ArrayList();
                break;
            case 22:
                target = Collections.newSetFromMap(new WeakHashMap());
                break;
            case 26:
                target = new AtomicInteger(0);
                break;
            case 27:
                break;
            default:
                target = new BackoffPolicy(1, 500L);
                break;
        }
    }

    /**
     * Stores the caller's object unchanged; nothing checks that it suits the kind or the methods
     * that will later cast it.
     */
    public MultiHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns normally for an empty list. Otherwise it throws the error built from an iterator
     * that still stands on the first element, so that element is not consumed before the error is
     * made.
     */
    public static void assertEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw app.util.Errors.fromIterator(it);
        }
    }

    /**
     * Wraps the framework's CollectionItemInfo, built from row index, row span, column index,
     * column span, the heading flag and the selected flag, as a kind-18 instance.
     */
    public static MultiHandler obtainCollectionItem(int i, int i3, int i4, int i9, boolean z4, boolean z9) {
        return new MultiHandler(18, AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i3, i4, i9, z4, z9));
    }

    @Override
    public int readUInt16() throws IOException {
        // Reads big-endian: Java evaluates the left operand first, so the first byte becomes the
        // high half. Bytes 0x12 then 0x34 give 0x1234 (4660). An end of stream on either byte
        // throws EndOfStreamException from readUInt8.
        return readUInt8() << 8 | readUInt8();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Every failure, including a RemoteException from transact, goes through rethrow, so it
        // escapes unchecked and the task is never completed.
        try {
            ServiceClient client = (TelemetryClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            x7 service = (TelemetryService) client.getService();
            ParcelPayload payload = (ParcelPayload) this.target;
            Parcel obtain = Parcel.obtain();
            // The interface token has to come first in the parcel, before the payload, for the
            // receiving binder to accept the call.
            obtain.writeInterfaceToken(service.c);
            int marker = ParcelSupport.marker;
            // Writes a presence flag first: a lone 0 for a null payload, or 1 followed by the
            // payload's own parcel form, so the receiver knows whether to read an object.
            if (payload == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                payload.writeToParcel(obtain, 0);
            }
            try {
                // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel
                // is passed and the call does not wait for the remote side to finish.
                service.b.transact(1, obtain, null, 1);
            } finally {
                // The parcel goes back to the pool whether or not transact throws; it must not be
                // used after this.
                obtain.recycle();
            }
            // Reached only when the one-way send did not throw, so the task completes only after
            // the parcel has been handed off.
            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void b() {
    }

    @Override
    public Object c() {
        // Hands out the same target buffer on every call, rewound to position 0 first so the
        // reader always starts at the beginning however far the previous reader got; the limit is
        // left as it is.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        // Copies the left, top and right insets into the helper and then reapplies its padding.
        // The bottom inset is not copied.
        InsetPaddingHelper helper = (InsetPaddingHelper) this.target;
        helper.insetLeft = insets.getLeft();
        helper.insetTop = insets.getTop();
        helper.insetRight = insets.getRight();
        helper.applyInsets();
        // Returns the insets unchanged, so they carry on to other listeners and child views.
        return insets;
    }

    @Override
    public void e(Object obj) {
        // Runs when the WebView used for signal collection has started. The success event and the
        // initialized mark below are both skipped when the D9.Xa config flag is off.
        WebViewHolder webViewHolder = (WebViewHolder) obj;
        AdLog.info("Initialized webview successfully for SDKCore.");
        A9 flag = D9.Xa;
        if (((Boolean) AdConfig.INSTANCE.flags.get(flag)).booleanValue()) {
            SignalCollector signalCollector = (SignalCollector) this.target;
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair("se", "query_g");
            pairArr[1] = new Pair("ad_format", "BANNER");
            pairArr[2] = new Pair("rtype", Integer.toString(6));
            pairArr[3] = new Pair("scar", "true");
            // Reports the current attempt count without changing it; only the failure path u()
            // increments it.
            pairArr[4] = new Pair("sgi_rn", Integer.toString(signalCollector.initAttempts.get()));
            EventReporter.report(signalCollector.eventSink, "sgs", pairArr);
            // Setting this stops any retry that u() would otherwise start later.
            signalCollector.initialized.set(true);
        }
    }

    @Override
    public boolean perform(View view) {
        // Takes the current page from the view it is given but moves the pager held by target. For
        // current item 2 it asks for item 3 with a smooth scroll.
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerAccessibility accessibility = (PagerAccessibility) this.target;
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 hostPager = (ViewPager2) accessibility.pager;
        // Does nothing while user input is disabled on the pager, yet still returns true, so the
        // action always counts as handled.
        if (hostPager.isUserInputEnabled()) {
            hostPager.setCurrentItem(currentItem, true);
        }
        return true;
    }

    @Override
    public void g(D4_2 adEvent) {
        ((If) this.target).c(adEvent);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Tells the WebView layer that this listener takes the array-buffer message form as well
        // as strings; onPostMessage handles payload type 1 for that reason.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Wraps the bitmap resource in a drawable resource built from target's Resources. A null
        // input gives null instead of a wrapper.
        Resources resources = (Resources) this.target;
        if (resource == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }

    @Override
    public void onResultReceived(int i, Object obj) {
        String str;
        // Maps installer result codes to labels. Code 9 and any unknown code get an empty label,
        // but they are still logged and passed on below.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Only the failures for codes 6, 7 and 8 are logged as errors, with obj treated as the
        // Throwable. Every other code is logged at debug level.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        // For a body of 9,999 bytes or fewer the full Base64 text is written. From 10,000 bytes
        // on, only an MD5 digest of that Base64 text is written, and it is left out if hashing
        // returns null.
        Object state = JsonLogging.state;
        jsonWriter.name("params").beginObject();
        byte[] bArr = (byte[]) this.target;
        int length = bArr.length;
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output. The digest is
        // taken over this exact text.
        String encodeToString = Base64.encodeToString(bArr, 0);
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = Digests.hash(encodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // Always the raw byte count, not the Base64 length, so a 3-byte body gives bodylength 3
        // next to a 4-character body string.
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public void l(ConnectionStatus connectionResult) {
        // Holds target's lock i while it stores the result in field g and calls static h, so the
        // write and the call happen as one step for other users of that lock; the finally block
        // releases the lock even if h throws.
        com.google.android.gms.common.api.internal.k apiClient = (com.google.android.gms.common.api.internal.k) this.target;
        apiClient.i.lock();
        try {
            apiClient.g = connectionResult;
            com.google.android.gms.common.api.internal.k.h(apiClient);
        } finally {
            apiClient.i.unlock();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // A null target means no host activity, so false is returned and the menu does not treat
        // the item as consumed.
        Object listener = this.target;
        if (listener != null) {
            MainActivity mainActivity = (MainActivity) listener;
            // Set for every item, including ids that no branch matches.
            mainActivity.isIconified = true;
            int itemId = menuItem.getItemId();
            // Visibility 0 is VISIBLE. The sort spinner is shown only on the skins list; every
            // other list branch sets it to 8, which is GONE.
            if (itemId == R.id.nav_bottom_skins) {
                mainActivity.sortSpinner.setVisibility(0);
                mainActivity.toolbar.setTitle("");
                mainActivity.collapseAppBarAndFabs();
                Fragment homeFragment = (SkinListFragment) mainActivity.getSupportFragmentManager().findFragmentByTag(mainActivity.skinsViewModel.activeFragment.tag);
                Fragment currentFragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.container_main_home);
                // Nothing happens when the fragment with the active tag is already in the
                // container, or when both lookups return null.
                if (homeFragment != currentFragment) {
                    if (homeFragment != null && currentFragment != null) {
                        // Both fragments exist, so the hidden home list is shown again instead of
                        // being rebuilt; the other list branches keep it hidden for this. The back
                        // callback is turned off first and the commit runnable follows once the
                        // swap is done.
                        mainActivity.backCallback.setEnabled(false);
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.remove(currentFragment);
                        // The home fragment must belong to the same manager as this transaction;
                        // show() refuses it otherwise.
                        record.show(homeFragment);
                        MainRunnable mainRunnable = new MainRunnable(mainActivity, 0);
                        // The runnable runs once the transaction has been committed.
                        record.runOnCommit(mainRunnable);
                        record.commit();
                    } else {
                        // Reached when one of the two fragments is missing: a new home fragment
                        // replaces whatever the container holds, under the tag FragmentHome.
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.replace(R.id.container_main_home, Destination.Home.createFragment(mainActivity.bannerHeight), "FragmentHome");
                        record.commit();
                    }
                }
            } else if (itemId == R.id.nav_premium) {
                mainActivity.sortSpinner.setVisibility(8);
                mainActivity.toolbar.setTitle(mainActivity.getString(R.string.title_premium));
                mainActivity.collapseAppBarAndFabs();
                // Premium is rebuilt and replaced on each selection, with no check for whether it
                // is already showing. Its arguments carry the view type 0, a page address and the
                // banner height.
                FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                int bannerHeight = mainActivity.bannerHeight;
                Bundle bundle = new Bundle();
                bundle.putInt("itemViewType", 0);
                bundle.putString("pageUrl", "https://api.backend.example/api_v4?premium");
                bundle.putInt("bannerHeight", bannerHeight);
                Fragment premiumFragment = new PremiumFragment();
                premiumFragment.setArguments(bundle);
                record.replace(R.id.container_main_home, premiumFragment, "FragmentPremium");
                record.commit();
            } else if (itemId == R.id.nav_my_skins) {
                Fragment homeFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(mainActivity.skinsViewModel.activeFragment.tag);
                Fragment currentFragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.container_main_home);
                // Re-selecting My Skins while it is already showing does nothing. This skip check
                // is the same in the favorites, pick and packs branches.
                if (!(currentFragment instanceof MySkinsFragment)) {
                    App.setAppState(AppState.Normal);
                    mainActivity.sortSpinner.setVisibility(8);
                    mainActivity.toolbar.setTitle(mainActivity.getString(R.string.title_skins_from_gallery));
                    mainActivity.collapseAppBarAndFabs();
                    // While the skins list is on screen it is hidden, not removed, so the skins
                    // branch can show it again later with its state intact. Any other current
                    // fragment is removed before the new one is added.
                    if (homeFragment != null && currentFragment instanceof SkinListFragment) {
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.hide(homeFragment);
                        int bannerHeight = mainActivity.bannerHeight;
                        Bundle bundle = new Bundle();
                        bundle.putInt("bannerHeight", bannerHeight);
                        Fragment mySkinsFragment = new MySkinsFragment();
                        mySkinsFragment.setArguments(bundle);
                        record.add(R.id.container_main_home, mySkinsFragment, "MySkinsFragment");
                        record.commit();
                    } else if (currentFragment != null) {
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.remove(currentFragment);
                        int bannerHeight = mainActivity.bannerHeight;
                        Bundle bundle = new Bundle();
                        bundle.putInt("bannerHeight", bannerHeight);
                        Fragment mySkinsFragment = new MySkinsFragment();
                        mySkinsFragment.setArguments(bundle);
                        record.add(R.id.container_main_home, mySkinsFragment, "MySkinsFragment");
                        record.commit();
                    }
                }
            } else if (itemId == R.id.nav_favorites) {
                // Uses the same hide-or-remove rule as My Skins: the home list is hidden and kept,
                // and any other current fragment is removed.
                Fragment homeFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(mainActivity.skinsViewModel.activeFragment.tag);
                Fragment currentFragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.container_main_home);
                if (!(currentFragment instanceof FavoritesFragment)) {
                    App.setAppState(AppState.Normal);
                    mainActivity.sortSpinner.setVisibility(8);
                    mainActivity.toolbar.setTitle(mainActivity.getString(R.string.title_favorites));
                    mainActivity.collapseAppBarAndFabs();
                    if (homeFragment != null && currentFragment instanceof SkinListFragment) {
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.hide(homeFragment);
                        int bannerHeight = mainActivity.bannerHeight;
                        Bundle bundle = new Bundle();
                        bundle.putInt("bannerHeight", bannerHeight);
                        Fragment favoritesFragment = new FavoritesFragment();
                        favoritesFragment.setArguments(bundle);
                        record.add(R.id.container_main_home, favoritesFragment, "FragmentFavorite");
                        record.commit();
                    } else if (currentFragment != null) {
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.remove(currentFragment);
                        int bannerHeight = mainActivity.bannerHeight;
                        Bundle bundle = new Bundle();
                        bundle.putInt("bannerHeight", bannerHeight);
                        Fragment favoritesFragment = new FavoritesFragment();
                        favoritesFragment.setArguments(bundle);
                        record.add(R.id.container_main_home, favoritesFragment, "FragmentFavorite");
                        record.commit();
                    }
                }
            } else if (itemId == R.id.nav_pick_skins) {
                // Uses the same hide-or-remove rule. The new fragment comes from
                // QuariRoFragment.newInstance, with false as its second argument.
                Fragment homeFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(mainActivity.skinsViewModel.activeFragment.tag);
                Fragment currentFragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.container_main_home);
                if (!(currentFragment instanceof QuariRoFragment)) {
                    App.setAppState(AppState.Normal);
                    mainActivity.sortSpinner.setVisibility(8);
                    mainActivity.toolbar.setTitle(mainActivity.getString(R.string.title_pick_skin));
                    mainActivity.collapseAppBarAndFabs();
                    if (homeFragment != null && currentFragment instanceof SkinListFragment) {
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.hide(homeFragment);
                        record.add(R.id.container_main_home, QuariRoFragment.newInstance(mainActivity.bannerHeight, false), "FragmentQuariRo");
                        record.commit();
                    } else if (currentFragment != null) {
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.remove(currentFragment);
                        record.add(R.id.container_main_home, QuariRoFragment.newInstance(mainActivity.bannerHeight, false), "FragmentQuariRo");
                        record.commit();
                    }
                }
            } else if (itemId == R.id.nav_skins_packs) {
                // Uses the same hide-or-remove rule, with the fragment built by
                // SkinPacksFragment.newInstance from the banner height alone.
                Fragment homeFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(mainActivity.skinsViewModel.activeFragment.tag);
                Fragment currentFragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.container_main_home);
                if (!(currentFragment instanceof SkinPacksFragment)) {
                    App.setAppState(AppState.Normal);
                    mainActivity.sortSpinner.setVisibility(8);
                    mainActivity.toolbar.setTitle(mainActivity.getString(R.string.title_skins_packs));
                    mainActivity.collapseAppBarAndFabs();
                    if (homeFragment != null && currentFragment instanceof SkinListFragment) {
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.hide(homeFragment);
                        record.add(R.id.container_main_home, SkinPacksFragment.newInstance(mainActivity.bannerHeight), "FragmentSkinPacksList");
                        record.commit();
                    } else if (currentFragment != null) {
                        FragmentTransaction record = mainActivity.getSupportFragmentManager().beginTransaction();
                        record.remove(currentFragment);
                        record.add(R.id.container_main_home, SkinPacksFragment.newInstance(mainActivity.bannerHeight), "FragmentSkinPacksList");
                        record.commit();
                    }
                }
            } else if (itemId == R.id.nav_help) {
                mainActivity.startActivity(new Intent(mainActivity, HelpActivity.class));
            } else if (itemId == R.id.nav_rate) {
                mainActivity.openPlayStore();
            } else if (itemId == R.id.nav_share) {
                // Opens the share link from a string resource with a generic VIEW intent, so it
                // goes to whatever app handles that address.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.getString(R.string.url_share))));
            } else if (itemId == R.id.nav_privacy) {
                mainActivity.startActivity(new Intent(mainActivity, PrivacyActivity.class));
            } else if (itemId == R.id.nav_consent) {
                mainActivity.consentManager.loadConsentForm(mainActivity);
            } else if (itemId == R.id.nav_settings) {
                // Passes the app-wide moderate flag to the dialog through its arguments. The
                // dialog can be dismissed by the user.
                boolean moderate = App.moderate;
                Bundle bundle = new Bundle();
                bundle.putBoolean("moderate", moderate);
                SettingsDialog settingsDialog = new SettingsDialog();
                settingsDialog.setArguments(bundle);
                settingsDialog.setCancelable(true);
                settingsDialog.show(mainActivity.getSupportFragmentManager(), "SettingsDialog");
            }
            // Reached for every item id, matched or not, so the drawer always closes and the
            // selection always counts as handled.
            mainActivity.binding.mainViewContainer.closeDrawers();
            return true;
        }
        return false;
    }

    @Override
    public void n(int i) {
        // All of the work happens under target's lock i. Flag h is toggled: when set, it is
        // cleared and static g is called with i; when clear, it is set and L(i) is called on field
        // b. Two calls in a row therefore take both paths.
        com.google.android.gms.common.api.internal.k apiClient = (com.google.android.gms.common.api.internal.k) this.target;
        Lock lock = apiClient.i;
        lock.lock();
        try {
            if (apiClient.h) {
                apiClient.h = false;
                com.google.android.gms.common.api.internal.k.g(apiClient, i);
            } else {
                apiClient.h = true;
                apiClient.b.L(i);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void o(Bundle bundle) {
        // Does the same locked store-and-call as l(), but stores ConnectionStatus.CONNECTED and
        // ignores the bundle.
        com.google.android.gms.common.api.internal.k apiClient = (com.google.android.gms.common.api.internal.k) this.target;
        apiClient.i.lock();
        try {
            apiClient.g = ConnectionStatus.CONNECTED;
            com.google.android.gms.common.api.internal.k.h(apiClient);
        } finally {
            apiClient.i.unlock();
        }
    }

    @Override
    public void onPostMessage(final WebView webView, InvocationHandler invocationHandler, final Uri uri, final boolean isMainFrame, InvocationHandler invocationHandler2) {
        // Turns the raw WebView boundary objects into public wrappers before anything reaches the
        // target listener.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryCasts.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        final ValueHolder[] publicPorts = new ValueHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            // Each port gets its own kind-28 ValueHolder wrapping the port boundary, in the same
            // order as the raw ports.
            ValueHolder port = new ValueHolder(28, false);
            port.value = (WebMessagePortBoundaryInterface) BoundaryCasts.castTo(WebMessagePortBoundaryInterface.class, ports[i]);
            publicPorts[i] = port;
        }
        WebMessage message = null;
        // Payload type 0 becomes a string message and type 1 an array-buffer message. Any other
        // type leaves message null. Without payload support only the string form from getData is
        // available.
        if (WebkitFeatures.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type == 1) {
                    message = new WebMessage(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), publicPorts);
                }
            } else {
                message = new WebMessage(webMessagePayloadBoundaryInterface.getAsString(), publicPorts);
            }
        } else {
            message = new WebMessage(webMessageBoundaryInterface.getData(), publicPorts);
        }
        // Messages of an unhandled payload type are dropped here, before the listener is called
        // and before a reply proxy is made.
        if (message == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface replyProxyBoundary = (JsReplyProxyBoundaryInterface) BoundaryCasts.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
        // The reply proxy is the peer attached to the boundary object, built through PeerFactory
        // kind 2.
        final ReplyProxy replyProxy = (ReplyProxy) replyProxyBoundary.getOrCreatePeer(new PeerFactory(2, replyProxyBoundary));
        ((WebMessageListener) this.target).onPostMessage(webView, message, uri, isMainFrame, replyProxy);
    }

    @Override
    public int read(byte[] bArr, int i) throws IOException {
        // Loops because one InputStream.read may return fewer bytes than asked for. With i equal
        // to 8 and a stream that gives 5 bytes and then -1, it returns 5.
        int total = 0;
        int read = 0;
        for (; total < i; total += read) {
            read = ((InputStream) this.target).read(bArr, total, i - total);
            if (read == -1) {
                break;
            }
        }
        // Throws only when the stream ended before a single byte was read. A request for 0 bytes
        // skips the loop, leaves read at 0 and returns 0 without throwing.
        if (total == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    @Override
    public short readUInt8() throws IOException {
        // Returns 0 to 255. End of stream throws instead of returning -1, so callers cannot
        // mistake it for data.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    public CornerSize adjustCornerSize(CornerSize cornerSize) {
        // Relative corner sizes are returned as they are. Absolute ones are wrapped with the inset
        // as a negative adjustment, so a 12-pixel corner with a 4-pixel inset is offset by -4.
        if (cornerSize instanceof RelativeCornerSize) {
            return cornerSize;
        }
        return new AdjustedCornerSize(-((InsetSource) this.target).getInset(), cornerSize);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public long skip(long j) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        // A negative count skips nothing and returns 0.
        if (j < 0) {
            return 0;
        }
        long remaining = j;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            // InputStream.skip may return 0 before the end. A single read then tells the two
            // apart: it counts as one skipped byte, or stops the loop on -1.
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        // Returns how many bytes were actually skipped. Asking for 10 when only 6 remain gives 6.
        return j - remaining;
    }

    @Override
    public void u(Throwable th) {
        // Runs when WebView setup for signal collection fails. The error and an sgf event carrying
        // the failure message are always reported, whatever the config flags say.
        AdRuntime.INSTANCE.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair("sgf_reason", th.getMessage());
        pairArr[1] = new Pair("se", "query_g");
        pairArr[2] = new Pair("ad_format", "BANNER");
        pairArr[3] = new Pair("rtype", Integer.toString(6));
        pairArr[4] = new Pair("scar", "true");
        SignalCollector signalCollector = (SignalCollector) this.target;
        pairArr[5] = new Pair("sgi_rn", Integer.toString(signalCollector.initAttempts.get()));
        EventReporter.report(signalCollector.eventSink, "sgf", pairArr);
        AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
        // Retries only when flag D9.Xa is on and no success has been recorded. The counter is read
        // and then incremented, and because of short-circuiting it only moves when both earlier
        // checks pass. With a D9.Ya limit of 3, failures seen at counts 0, 1 and 2 retry, and the
        // one at count 3 stops.
        if (((Boolean) AdConfig.INSTANCE.flags.get(D9.Xa)).booleanValue() && !signalCollector.initialized.get() && signalCollector.initAttempts.getAndIncrement() < ((Integer) AdConfig.INSTANCE.flags.get(D9.Ya)).intValue()) {
            signalCollector.initializeWebView();
        }
    }

    public synchronized ResourceProcessor findByClass(Class cls) {
        // Scans the kind-15 list in insertion order under this object's monitor and returns the
        // first entry whose class is the same as or a superclass of cls. If Drawable was added
        // before BitmapDrawable, a BitmapDrawable query returns Drawable's entry. An empty list or
        // no match gives null.
        int size = ((ArrayList) this.target).size();
        for (int i = 0; i < size; i++) {
            ClassTranscoder entry = (ClassTranscoder) ((ArrayList) this.target).get(i);
            if (entry.resourceClass.isAssignableFrom(cls)) {
                return entry.transcoder;
            }
        }
        return null;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        switch (this.kind) {
            case 13: {
                String skinName = bundle.getString("skinName");
                // Kind 13. Nothing happens until a model is selected. Then the bitmap, arms type,
                // name and default flag go back to the caller as RESULT_OK (-1), and the activity
                // finishes.
                ActivityAi activityAi = (ActivityAi) this.target;
                int launchCount = ActivityAi.launchCount;
                SelectedModel selectedModel = (SelectedModel) activityAi.getViewModel().getSelectedModel().getValue();
                if (selectedModel != null) {
                    String prompt = activityAi.getViewModel().getCurrentPrompt();
                    SelectionAdapter promptsAdapter = activityAi.promptsAdapter;
                    // The Kotlin uninitialized-property exception is thrown when the adapter has
                    // not been set, so the result is never sent.
                    if (promptsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("promptsAdapter");
                        throw null;
                    }
                    // isDefault records whether the current prompt is among the entries that
                    // Lists.slice(2, ...) returns from the adapter's items.
                    boolean contains = Lists.slice(2, promptsAdapter.items).contains(prompt);
                    Intent intent = new Intent();
                    intent.putExtra("bitmap", selectedModel.getBitmap());
                    intent.putExtra("skinModel", selectedModel.getArmsType());
                    intent.putExtra("skinName", skinName);
                    intent.putExtra("isDefault", contains);
                    activityAi.setResult(-1, intent);
                    activityAi.finish();
                }
                break;
            }
            case 20: {
                MySkinsFragment fragment = (MySkinsFragment) this.target;
                String skinName = bundle.getString("skinName");
                String skinModel = bundle.getString("skinModel");
                Parcelable parcelable = bundle.getParcelable("bitmap");
                // Any non-Bitmap parcelable is treated as missing, so the save is skipped rather
                // than failing on a cast.
                if (!(parcelable instanceof Bitmap)) {
                    parcelable = null;
                }
                Bitmap bitmap = (Bitmap) parcelable;
                // The save runs only when the name, model and bitmap are all present. It runs on
                // the IO dispatcher inside the fragment's lifecycle scope, so it is cancelled with
                // that lifecycle.
                if (skinName != null && skinModel != null && bitmap != null) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveSkinTask(fragment, skinName, bitmap, skinModel, null));
                }
                break;
            }
            default: {
                // Any kind other than 13 and 20 lands here, expects a NorvaTraActivity target, and
                // acts only on the DialogEditName request key.
                NorvaTraActivity norvaTraActivity = (NorvaTraActivity) this.target;
                if (str.equals("DialogEditName")) {
                    norvaTraActivity.viewModel.packName = bundle.getString("newPackName");
                    int size = norvaTraActivity.adapter.items.size();
                    // Posts to the main handler with the current item count and the value 3, so
                    // the follow-up runs on the main thread after this callback returns.
                    norvaTraActivity.mainHandler.post(new IndexedRunnable(this, size, 3));
                }
                break;
            }
        }
    }

    public void setMediaScaleType(ImageView.ScaleType scaleType) {
        // Does nothing when the ad view has no delegate in field b or the scale type is null. A
        // RemoteException from the delegate is logged and not rethrown.
        Oa mediaViewDelegate = ((NativeAdView) this.target).b;
        if (mediaViewDelegate != null && scaleType != null) {
            try {
                mediaViewDelegate.u0(new WrappedObject(scaleType));
            } catch (RemoteException e2) {
                AdLog.error("Unable to call setMediaViewImageScaleType on delegate", e2);
            }
        }
    }

    // Rethrows a checked exception from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the unchecked cast is erased, so
        // the original Throwable propagates unchanged. The method never returns normally; its
        // return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
