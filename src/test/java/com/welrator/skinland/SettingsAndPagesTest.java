/*
 * Exercises the main screen's other features against a StubServer that is started before each test
 * and stopped after it: settings switches and whether they persist, help, the info pages, the
 * privacy page online and offline, the rating card, and the back-press, rate and share actions.
 * Drawer entries are chosen with drawer, which calls the navigation handler directly and then
 * idles the main looper so the started intent or the shown dialog gets recorded. waitForGrid polls
 * the grid's texts until a given name appears. Two tests reset static state and call App.onCreate
 * again to act out a restart.
 */
package com.welrator.skinland;

import static com.welrator.skinland.ViewTrees.collectGridTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.welrator.skinland.activity_faq.HelpActivity;
import com.welrator.skinland.activity_info.InfoActivity;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.getconsent.PrivacyActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.SettingsDialog;

import com.github.stkent.amplify.PromptManager;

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
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** Settings, help, info pages, privacy, rating prompt, rate/share/exit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndPagesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("skinland.server");
    }

    /** Moderation shows the server's hidden skins; all three switches survive a restart. */
    @Test
    public void settingsSwitchesReloadAndPersist() throws Exception {
        // Marks skin 60 hidden on the server; the checks below expect Black Cat to be missing
        // until moderation is turned on.
        server.skin(60).visible = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> grid = waitForGrid(main.get(), "Purple Queen");
        assertFalse(grid.contains("Black Cat"));
        assertFalse("no counters yet", grid.contains("220"));

        SettingsDialog dialog = openSettings(main.get());
        // The switches are set on the dialog's own widgets, and closeButton applies them; the grid
        // then reloads and must show Black Cat and its counters.
        dialog.moderateSwitch.setChecked(true);
        dialog.optionSwitch.setChecked(false);
        dialog.otherSwitch.setChecked(true);
        dialog.closeButton.performClick();
        grid = waitForGrid(main.get(), "Black Cat");
        assertTrue("counters shown: " + grid, grid.contains("230"));
        main.pause().stop().destroy();

        // The static flags are set to values other than the chosen ones before onCreate runs
        // again, so the checks below pass only if onCreate reloads what the switches stored.
        App.moderate = false;
        App.show3d = true;
        App.showStats = false;
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        dialog = openSettings(main.get());
        assertTrue(dialog.moderateSwitch.isChecked());
        assertFalse(dialog.optionSwitch.isChecked());
        assertTrue(dialog.otherSwitch.isChecked());
        main.pause().stop().destroy();
    }

    /** Help from the toolbar menu (on My skins, where MainActivity handles it) and from the drawer shows the credits. */
    @Test
    public void helpFromToolbarAndDrawer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, R.id.nav_my_skins);
        // clickMenuItem goes through the activity's options-menu handling, so the item reaches
        // MainActivity as a toolbar tap would.
        Shadows.shadowOf(main).clickMenuItem(R.id.action_help);
        Intent fromToolbar = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), fromToolbar.getComponent().getClassName());
        drawer(main, R.id.nav_help);
        Intent fromDrawer = Shadows.shadowOf(main).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, fromDrawer).setup().get();
        List<String> texts = new ArrayList<>();
        collectGridTexts(help.getWindow().getDecorView(), true, texts);
        assertTrue(texts.toString(), texts.contains("Skinland is made by"));
        assertTrue(texts.toString(), texts.contains("Thanks to SampleApp(exampledev)"));
    }

    /** The info pages, started through their manifest entry: seven tabs, each page a picture. */
    @Test
    public void infoPagesFromTheManifestEntry() {
        Context app = RuntimeEnvironment.getApplication();
        // Starting by class name, after resolveActivity confirms a match, shows that the activity
        // is declared in the manifest.
        Intent intent = new Intent().setClassName(app, InfoActivity.class.getName());
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        assertEquals(7, info.tabLayout.getTabCount());
        // Selecting the last tab, index 6 of 7, must move the pager to page 6 once the looper has
        // run.
        info.tabLayout.getTabAt(6).select();
        ShadowLooper.idleMainLooper();
        assertEquals(6, info.viewPager.getCurrentItem());
        // Takes the fragment at position 6 from the pager's adapter; its imageName argument and
        // its drawable show that it displays a picture.
        Fragment page = (Fragment) info.pagerAdapter.instantiateItem(info.viewPager, 6);
        assertEquals("info_g", page.getArguments().getString("imageName"));
        assertNotNull(((ImageView) page.getView()).getDrawable());
    }

    /** Online the policy comes from the server into the WebView; offline the bundled copy and the error card. */
    @Test
    public void privacyFromTheServerOrTheBundledCopy() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taken before any network change, so the offline case below can clear the active network
        // on it.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        drawer(main, R.id.nav_privacy);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        PrivacyActivity online = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        ShadowWebView web = Shadows.shadowOf(online.webView);
        // Polls up to 30 seconds until the WebView receives loadDataWithBaseURL, the call that
        // shows the server's page.
        for (int i = 0; i < 600 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Stand-in page of the local catalog server"));
        assertEquals(View.GONE, online.progressBar.getVisibility());
        assertEquals(View.GONE, online.errorCard.getVisibility());
        assertTrue("the server's page is on screen", online.webView.isShown());

        // Online, but the server does not answer: the bundled copy and the error card as well.
        System.setProperty("skinland.server", "http://127.0.0.1:1");
        // Points the app at port 1 on localhost, where the request is expected to fail; a new
        // PrivacyActivity built from the same intent reads that address.
        PrivacyActivity failed = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        for (int i = 0; i < 600 && failed.errorCard.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // On failure the WebView loads the bundled asset by URL, not as data.
        assertEquals("file:///android_asset/privacy.html", Shadows.shadowOf(failed.webView).getLastLoadedUrl());
        assertEquals(View.GONE, failed.progressBar.getVisibility());
        assertTrue("the bundled copy and the error message are on screen", failed.webView.isShown() && failed.errorCard.isShown());

        // With no active network the activity turns to the bundled copy during setup, so no
        // polling is needed.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        PrivacyActivity offline = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/privacy.html", Shadows.shadowOf(offline.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, offline.errorCard.getVisibility());
        // Reads the asset directly to check that the bundled file is present and holds the policy
        // heading.
        try (InputStream in = offline.getAssets().open("privacy.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy policy"));
        }
    }

    /** The prompt card shows until the user answers it (also after a restart), and a rule that is not met keeps it hidden. */
    @Test
    public void ratingPromptCardFollowsItsRules() {
        // Clears the PromptManager singleton so that onCreate configures it anew, as at process
        // start.
        PromptManager.instance = null;
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = main.binding.contentMainBinding.cardView;
        assertEquals(View.VISIBLE, card.getVisibility());
        // Replaces the install rule with one that always refuses; a newly built MainActivity must
        // then hide the card, while the first activity keeps its own.
        PromptManager.getInstance().config.installRule = installTime -> false;
        View hidden = Robolectric.buildActivity(MainActivity.class).setup().get().binding.contentMainBinding.cardView;
        assertEquals(View.GONE, hidden.getVisibility());
        // Puts the default rule back so the following checks see the normal configuration.
        PromptManager.getInstance().config.installRule = null;
        // A click on the prompt counts as the user's answer and hides the card.
        main.binding.contentMainBinding.promptView.performClick();
        assertEquals(View.GONE, card.getVisibility());
        // the answer outlives a restart
        PromptManager.instance = null;
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.binding.contentMainBinding.cardView.getVisibility());
    }

    /** Back on the main screen asks to exit or rate; the drawer's rate and share send their intents. */
    @Test
    public void backPressExitOrRateAndDrawerRateShare() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Back opens an AlertDialog; its negative button starts the store page and leaves the
        // activity running.
        main.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent rate = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.welrator.skinland", rate.getDataString());
        assertFalse(main.isFinishing());

        drawer(main, R.id.nav_rate);
        assertEquals("market://details?id=com.welrator.skinland", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        drawer(main, R.id.nav_share);
        Intent share = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals("https://skinland.example/app", share.getDataString());

        // A second back press, answered this time with the positive button, must finish the
        // activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    private static void drawer(MainActivity activity, int id) {
        // Finds the item in the drawer menu (binding.spinner) and passes it to the activity's
        // navigation handler, as a tap on the entry would.
        activity.onNavigationItemSelected(activity.binding.spinner.getMenu().findItem(id));
        ShadowLooper.idleMainLooper();
    }

    private static SettingsDialog openSettings(MainActivity activity) {
        drawer(activity, R.id.nav_settings);
        // The dialog is looked up by tag in the activity's manager, so this tag must match the one
        // it is shown with.
        SettingsDialog dialog = (SettingsDialog) activity.getSupportFragmentManager().findFragmentByTag("SettingsDialog");
        assertNotNull(dialog);
        return dialog;
    }

    private static List<String> waitForGrid(MainActivity activity, String name) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // Up to 600 polls at 50 ms; the texts are collected afresh on each pass, and the last list
        // is returned so the caller can check more names.
        for (int i = 0; i < 600 && !names.contains(name); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            names.clear();
            collectGridTexts(activity.getWindow().getDecorView(), false, names);
        }
        assertTrue(name + " in the grid: " + names, names.contains(name));
        return names;
    }
}
