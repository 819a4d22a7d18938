/*
 * Drives MainActivity under Robolectric against a StubServer started fresh for each test, and
 * checks both the requests the screen sends and what it then shows. startServer points the app at
 * the server through the "skinland.server" system property and resets process-wide static state
 * that earlier tests leave behind; stopServer tears down the activity before stopping the server.
 * Most tests call startMain first, which waits until the first page fills the shown grid. Because
 * answers arrive on other threads, await polls a condition by sleeping and draining the main
 * looper. The grid, drawer and request helpers read the fragment in the home container, the
 * navigation menu's rows and the server's request log.
 */
package com.welrator.skinland.activity_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.ViewTrees;
import com.welrator.skinland.activity_faq.HelpActivity;
import com.welrator.skinland.getconsent.PrivacyActivity;

import app.ads.AppConfig;
import app.dialogs.ColorsDialog;
import app.fragments.FavoritesFragment;
import app.fragments.HomeFragment;
import app.fragments.MySkinsFragment;
import app.fragments.PremiumFragment;
import app.fragments.RandomFragment;
import app.fragments.TopFavoritesFragment;
import app.fragments.TopOfDayFragment;
import app.fragments.TopOfMonthFragment;
import app.fragments.TopOfWeekFragment;
import app.navigation.SkinListFragment;
import app.packs.SkinPacksFragment;
import app.quariro.QuariRoFragment;
import app.skin.model.SkinItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** The main screen's jobs from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Its requests log is what requested() searches, and tests change fields such as latestV or
     * stop it to shape the answers.
     */
    private StubServer server;
    /**
     * Kept so stopServer can pause, stop and destroy the activity; it stays null when a test fails
     * before building one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        // The url goes into the system property before any activity is built, so each test's
        // screen talks to this test's server.
        server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
        // The consent test waits for modeCount to reach 4, so each test must start from the same
        // value.
        App.modeCount = 2;
        // The field is private and static, so only reflection can clear it; each test runs with a
        // new Robolectric Application.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);   // it holds the first test's Application
        // the push LiveData are process-wide: earlier tests' screens still observe them
        java.lang.reflect.Field observers = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        observers.set(com.welrator.skinland.onesignal.NotificationServiceExtension.allowUpload, new androidx.arch.core.internal.SafeIterableMap<>());
        // Ads, config and consent statics go back to one baseline;
        // outdatedVersionShowsTheUpdateDialog waits for latestVersion to turn false, so it has to
        // start true here.
        App.adsEnabled = false;
        App.videoAdStateCount = 0;
        App.adsConfig = null;
        com.bumptech.glide.d_2.a_3 = false;
        AppConfig.latestVersion = true;
        AppConfig.allowUpload = true;
        AppConfig.fetchPending = true;
        app.dialogs.ConsentManager.instanceCount = 0;
    }

    @After
    public void stopServer() {
        // pause, stop and destroy run in lifecycle order so the screen releases what it registered
        // before the server goes away.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("skinland.server");
    }

    /**
     * One polling tick: the real sleep gives background threads time to answer, and idling then
     * runs the main looper's due work, advancing its clock by 50 ms so short delayed posts also
     * run.
     */
    private static void step() throws InterruptedException {
        Thread.sleep(30);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /**
     * At most 1000 ticks of at least 30 ms each, so a wait gives up after roughly 30 s or more; it
     * returns false instead of failing so each caller can attach its own message to assertTrue.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            step();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * setup runs the activity through create, start and resume; the wait then makes sure every
     * test begins with a filled first page.
     */
    private void startMain() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        assertTrue("the first page arrives", await(() -> !grid().isEmpty()));
    }

    /**
     * Section switches replace the fragment in this container, so this is read again on every poll
     * instead of cached.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main_home);
    }

    /** The names the shown list's grid holds. */
    private List<String> grid() {
        // The list stays empty while the shown fragment is not a SkinListFragment or has no
        // adapter yet, so grid().isEmpty() also means "not loaded".
        List<String> names = new ArrayList<>();
        if (shown() instanceof SkinListFragment && ((SkinListFragment) shown()).skinsAdapter != null) {
            for (SkinItem skin : ((SkinListFragment) shown()).skinsAdapter.items) {
                names.add(skin.getName());
            }
        }
        return names;
    }

    /** Opens the drawer and finds the menu item's row as shown, scrolling the drawer's list to it. */
    private NavigationMenuItemView drawerRow(int id) {
        // Opening without animation lets the rows lay out on the next looper idle.
        main.binding.mainViewContainer.openDrawer(GravityCompat.START, false);
        // Only rows for positions scrolled into view exist as children, so each position is
        // scrolled to and laid out before its children are checked.
        RecyclerView menu = (RecyclerView) main.binding.spinner.getChildAt(0);
        for (int position = 0; position < menu.getAdapter().getItemCount(); position++) {
            menu.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < menu.getChildCount(); i++) {
                // isShown leaves out rows that are attached but not visible, and the item id picks
                // the wanted entry.
                if (menu.getChildAt(i) instanceof NavigationMenuItemView row && row.isShown() && row.getItemData().getItemId() == id) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The texts the row shows: its title, then its counter when it has one. */
    private List<String> drawerTexts(int id) {
        List<String> texts = new ArrayList<>();
        ViewTrees.collectGridTexts(drawerRow(id), true, texts);
        return texts;
    }

    /**
     * A substring match over every logged request, so the part may sit anywhere in it; a trailing
     * space in the part, as in colourIsNotSentForTopLists, marks where the query ends.
     */
    private boolean requested(String part) {
        return server.requests.stream().anyMatch(r -> r.contains(part));
    }

    /**
     * Positions 1 to 5 of the sort spinner must each show their own fragment with a filled grid
     * and fetch page 1 of their list.
     */
    @Test
    public void spinnerSwitchesEachSection() throws Exception {
        startMain();
        Class<?>[] sections = {HomeFragment.class, TopOfDayFragment.class, TopOfWeekFragment.class,
                TopOfMonthFragment.class, RandomFragment.class, TopFavoritesFragment.class};
        String[] queries = {"?home", "?top_day", "?top_week", "?top_month", "?random", "?top_favorites"};
        // Index 0 is Home, which startMain has already shown and loaded, so the loop starts at 1.
        for (int i = 1; i < sections.length; i++) {
            main.sortSpinner.setSelection(i);
            Class<?> section = sections[i];
            assertTrue(section.getSimpleName(), await(() -> section.isInstance(shown()) && !grid().isEmpty()));
            // The query check runs only after the grid is filled, when that page's request has
            // already been logged.
            assertTrue(queries[i], requested(queries[i] + "&page=1"));
        }
    }

    /**
     * Choosing the Alex filter must send filter=2 and show exactly the server's answer, in its
     * order.
     */
    @Test
    public void filterMenuShowsTheServersAnswer() throws Exception {
        startMain();
        main.onOptionsItemSelected(main.toolbar.getMenu().findItem(R.id.filterAlex));
        // ids 47, 50, 53, 56, 59 are the stand-in's Alex skins
        assertTrue(String.valueOf(grid()), await(() -> grid().equals(List.of("Purple Queen", "Yellow Duck",
                "Black Ninja", "Green Creeper", "Red Knight"))));
        assertTrue(requested("&filter=2"));
    }

    /**
     * Tapping the first colour cell must send filter=0&color=1, show only the two matching skins
     * and log a "set_color" analytics event.
     */
    @Test
    public void colourDialogFiltersTheGridAndLogsIt() throws Exception {
        startMain();
        main.onOptionsItemSelected(main.toolbar.getMenu().findItem(R.id.filterColor));
        step();
        // The step lets the transaction that adds the dialog commit, so the tag lookup can find
        // it.
        ColorsDialog dialog = (ColorsDialog) main.getSupportFragmentManager().findFragmentByTag("ColorsDialog");
        assertNotNull(dialog);
        RecyclerView colours = dialog.colorsRecyclerView;
        // The colour cells exist only after the dialog's list has laid out, so the first child is
        // clicked only once it exists.
        assertTrue(await(() -> colours.getChildCount() > 0));
        colours.getChildAt(0).performClick();
        assertTrue(String.valueOf(grid()), await(() -> grid().equals(List.of("Red Dragon", "Red Knight"))));
        assertTrue(requested("&filter=0&color=1"));
        // The choice is logged
        assertTrue(App.analytics.events.stream().anyMatch(e -> e.getKey().equals("set_color")));
    }

    /**
     * A submitted search for "cat" must show one match; "qqq" must leave the grid empty but
     * visible with the no-match text; collapsing the search view must bring back a full page of
     * PAGE_SIZE skins.
     */
    @Test
    public void searchShowsTheServersMatches() throws Exception {
        startMain();
        main.toolbar.getMenu().findItem(R.id.search).expandActionView();
        step();
        ((SearchView) main.toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("cat", true);
        assertTrue(String.valueOf(grid()), await(() -> grid().equals(List.of("Black Cat"))));
        assertTrue(requested("&search=cat&find_new"));
        ((SearchView) main.toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("qqq", true);
        List<String> shownTexts = new ArrayList<>();
        // The list is cleared on every poll so texts gathered on an earlier poll cannot satisfy a
        // later check.
        assertTrue("an empty search says so", await(() -> { shownTexts.clear(); ViewTrees.collectGridTexts(shown().getView(), false, shownTexts);
            return grid().isEmpty() && ((SkinListFragment) shown()).recyclerView.isShown() && shownTexts.contains(main.getString(R.string.search_no_match)); }));
        main.toolbar.getMenu().findItem(R.id.search).collapseActionView();
        // A full first page holds PAGE_SIZE items, which tells the catalog apart from a search
        // result.
        assertTrue("closing the search brings the catalog back", await(() -> grid().size() == StubServer.PAGE_SIZE));
    }

    /**
     * Scrolling to the last item must show the move-up button, whose click returns to position 0;
     * the upload button must then stay hidden until a downward drag, open the upload rules and
     * turn off when a push forbids uploads.
     */
    @Test
    public void fabsMoveUpAndOpenUploadRules() throws Exception {
        startMain();
        SkinListFragment list = (SkinListFragment) shown();
        // The last index is the adapter's size minus one.
        list.recyclerView.scrollToPosition(list.skinsAdapter.items.size() - 1);
        step();
        assertTrue(main.moveUpFab.isShown());
        main.moveUpFab.performClick();
        // The method returns one first-visible position per span; entry 0 is the first span's.
        assertTrue(await(() -> list.layoutManager.findFirstVisibleItemPositions(null)[0] == 0));
        assertFalse("the upload button waits for a scroll", main.secondaryUploadFab.isShown());
        // a downward drag shows it
        list.recyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        // The scroll runs between the start and stop of a touch-type nested scroll, which is how a
        // finger drag reaches scroll listeners; 200 px scrolls the list down.
        list.recyclerView.scrollBy(0, 200);
        list.recyclerView.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        assertTrue("the upload button shows", await(main.secondaryUploadFab::isShown));
        // With uploadRules false the click is expected to open UploadRulesDialog.
        App.uploadRules = false;
        main.secondaryUploadFab.performClick();
        step();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("UploadRulesDialog"));
        // A push can switch uploads off; the switch is stored and the FAB turns off
        com.onesignal.OneSignal.receive(main, new org.json.JSONObject().put("type", "allowUpload").put("allowUpload", false));
        // The FAB turns off through the allowUpload LiveData whose observers startServer reset.
        assertTrue(await(() -> !main.secondaryUploadFab.isEnabled()));
        // The read defaults to true, so the assertion passes only if false was actually stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("allowUpload", true));
    }

    /**
     * Each drawer row must open its screen: six fragment screens, four rows that start activities,
     * then the consent and settings rows.
     */
    @Test
    public void drawerOpensEachScreen() throws Exception {
        startMain();
        // The last entry returns to HomeFragment, so the loop also checks leaving the other
        // screens.
        Object[][] fragments = {{R.id.nav_premium, PremiumFragment.class}, {R.id.nav_favorites, FavoritesFragment.class},
                {R.id.nav_my_skins, MySkinsFragment.class}, {R.id.nav_pick_skins, QuariRoFragment.class},
                {R.id.nav_skins_packs, SkinPacksFragment.class}, {R.id.nav_bottom_skins, HomeFragment.class}};
        for (Object[] item : fragments) {
            drawerRow((Integer) item[0]).performClick();
            Class<?> screen = (Class<?>) item[1];
            assertTrue(screen.getSimpleName(), await(() -> screen.isInstance(shown()) && shown().isVisible()));
        }
        // Opening Premium must fetch its first page.
        assertTrue(requested("?premium&page=1"));
        // Help and Privacy are matched by class name; rate and share are matched by their data
        // string.
        Object[][] activities = {{R.id.nav_help, HelpActivity.class.getName()}, {R.id.nav_privacy, PrivacyActivity.class.getName()},
                {R.id.nav_rate, "market://details?id=" + main.getPackageName()}, {R.id.nav_share, main.getString(R.string.url_share)}};
        for (Object[] item : activities) {
            drawerRow((Integer) item[0]).performClick();
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            // An intent with a component is compared by class name, any other by its data URI.
            assertEquals(item[1], next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString());
        }
        drawerRow(R.id.nav_consent).performClick();
        // The step lets the consent row's work finish before the push SDK's stored flag is read;
        // false is the read's default, so only a stored true passes.
        step();
        assertTrue("consent from the drawer is stored for the push SDK",
                com.onesignal.OneSignalPrefs.getBool(com.onesignal.OneSignalPrefs.PREFS_ONESIGNAL, "ONESIGNAL_USER_PROVIDED_CONSENT", false));
        drawerRow(R.id.nav_settings).performClick();
        step();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("SettingsDialog"));
    }

    /**
     * A favourite saved in the database must show as a counter on the Favourites row, and the
     * Skins row must show the catalog's newest skin id.
     */
    @Test
    public void drawerCountersShowTheStoredCounts() throws Exception {
        startMain();
        // Room refuses queries on the main thread unless told otherwise, so the insert runs on its
        // own thread and join waits for it.
        Thread writer = new Thread(() -> {
            SkinItem skin = new SkinItem();
            skin.setWebId(3);
            skin.setName("kept");
            long id = App.roomDb.skinItemDao().insertSkinItem(skin);
            App.roomDb.skinItemDao().updateFavorites(java.util.Collections.singleton((int) id), true, 1000L);
        });
        writer.start();
        writer.join();
        // The counter updates through a database observer, so it is polled; drawerTexts returns
        // the title first and then the counter.
        assertTrue("favourites", await(() -> List.of("Favourites", "1").equals(drawerTexts(R.id.nav_favorites))));
        // the newest skin id of the catalog
        assertEquals(List.of("Skins", "60"), drawerTexts(R.id.nav_bottom_skins));
    }

    /**
     * Tapping the first grid cell must start DetailsActivity with the whole list and the tapped
     * position, which must point at "Black Cat".
     */
    @Test
    public void tappedSkinOpensItsDetails() throws Exception {
        startMain();
        SkinListFragment list = (SkinListFragment) shown();
        assertTrue(await(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null));
        // The cell's root may have no listener itself, so clickable finds the first view in it
        // that has one.
        clickable(list.recyclerView.findViewHolderForAdapterPosition(0).itemView).performClick();
        Intent details = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.welrator.skinland.activity_details.DetailsActivity.class.getName(), details.getComponent().getClassName());
        List<SkinItem> sent = details.getParcelableArrayListExtra("listOfSkins");
        // The -1 default makes a missing position extra fail in get() instead of matching another
        // skin.
        assertEquals("Black Cat", sent.get(details.getIntExtra("position", -1)).getName());
    }

    /**
     * Refused consent must bring up DemoDialog after the first load, store modePref as true and
     * make a tapped skin reopen the dialog instead of starting details.
     */
    @Test
    public void restrictedConsentShowsTheDemoDialog() throws Exception {
        // The IAB TCF keys say GDPR applies and give a purpose string of "0", with the first
        // purpose refused; commit writes them before the activity reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "0").commit();
        startMain();
        // The dialog appears only once the first load has finished, so its tag is polled.
        assertTrue("the consent step after the first load", await(() ->
                main.getSupportFragmentManager().findFragmentByTag("DemoDialog") != null));
        assertTrue(com.bumptech.glide.d_2.a_3);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("modePref", false));
        // in the restricted mode a tapped skin opens the dialog again, not its details
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DemoDialog")).dismissNow();
        // The dialog is dismissed first so its reappearance after the tap can be told apart from
        // the first showing.
        SkinListFragment list = (SkinListFragment) shown();
        assertTrue(await(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null));
        clickable(list.recyclerView.findViewHolderForAdapterPosition(0).itemView).performClick();
        step();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("DemoDialog"));
        // No activity may start from the tap.
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }

    /**
     * Depth first: the view itself if it has a click listener, else the first such view among its
     * children in order; null when there is none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * With all ten purposes consented and 4 GiB of memory, consent must lead on to the ads step:
     * modeCount reaches 4, DemoDialog never shows and the banner view lands in its visible frame.
     */
    @Test
    public void consentedPurposesKeepTheFullModeAndAskForABanner() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "1111111111").commit();
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        // 4L << 30 is 4 × 2^30 = 4294967296 bytes, set as the device's total memory.
        memory.totalMem = 4L << 30;
        Shadows.shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Cleared so the ads step runs again in this test.
        App.adsLoaded = false;
        startMain();
        // modeCount goes from the 2 set in startServer to 4.
        assertTrue("the consent step ends in the ads step", await(() -> App.modeCount == 4));
        assertFalse(com.bumptech.glide.d_2.a_3);
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("DemoDialog"));
        // The banner is asked for; the stand-in fills it with an ad that shows nothing, and the frame shows it
        assertTrue(await(() -> main.adView.getParent() == main.bannerLayout && main.bannerLayout.isShown()));
    }

    /**
     * A chosen colour must be sent for Home but left out of the Top of Day request.
     */
    @Test
    public void colourIsNotSentForTopLists() throws Exception {
        startMain();
        main.skinsViewModel.setFilterColor(new com.welrator.skinland.models.SkinColor(1, 0xFFE53935));
        // The colour is set through the view model, and the Home list must request page 1 with
        // color=1.
        assertTrue(await(() -> requested("?home&page=1&filter=0&color=1")));
        main.sortSpinner.setSelection(1);
        assertTrue(await(() -> shown() instanceof TopOfDayFragment && !grid().isEmpty()));
        // The trailing space marks the end of the query, so this only matches a Top of Day request
        // that carries no color part.
        assertTrue(requested("?top_day&page=1&filter=0 "));
    }

    /**
     * When the server's config says the app is outdated, the next resume must show the lock
     * dialog, and its neutral button must open the store page.
     */
    @Test
    public void outdatedVersionShowsTheUpdateDialog() throws Exception {
        server.latestV = "false";
        startMain();
        assertTrue("the config arrives", await(() -> !AppConfig.latestVersion));
        // The config arrives after the first resume, so pausing and resuming runs the resume path
        // again with latestVersion false.
        controller.pause().resume();
        step();
        // The expected text fills the app's name into the lock message format.
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(String.format(main.getString(R.string.lock_dialog_message), main.getString(R.string.app_name)),
                message.getText().toString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        step();
        // The neutral button starts a market link to this package.
        assertEquals("market://details?id=" + main.getPackageName(), Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * A pull-to-refresh with the server stopped must end in the connection-failed toast.
     */
    @Test
    public void offlineRefreshShowsTheOfflineMessage() throws Exception {
        startMain();
        server.stop();
        SkinListFragment list = (SkinListFragment) shown();
        // setRefreshing(true) only shows the spinner and does not notify the listener, so the
        // private listener is read by reflection and called directly, as a real pull would.
        list.swipeRefresh.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                ReflectionHelpers.getField(list.swipeRefresh, "mListener")).onRefresh();
        // Only a toast with exactly this text satisfies the wait.
        String offline = main.getString(R.string.connection_failed);
        assertTrue(await(() -> offline.equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Started with no network, the screen must show the offline toast and an empty grid, then load
     * the first page once a connectivity broadcast reports the network back.
     */
    @Test
    public void startedOfflineTheListLoadsWhenTheNetworkReturns() throws Exception {
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the app's connectivity state reads offline.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        // The receiver is called directly so the app has taken the offline state before the
        // activity is built.
        App.prefsManager.onReceive(RuntimeEnvironment.getApplication(), new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // nothing answers while offline
        System.setProperty("skinland.server", "http://127.0.0.1:1");
        // The activity is built here instead of through startMain, whose wait for a filled grid
        // would fail while offline.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        String offline = main.getString(R.string.connection_failed);
        assertTrue(await(() -> offline.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(grid().isEmpty());
        // The real server address comes back before the network does, so the reload triggered by
        // the broadcast reaches it.
        System.setProperty("skinland.server", server.url);
        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue("back online, the first page loads", await(() -> !grid().isEmpty()));
    }
}
