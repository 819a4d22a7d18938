/*
 * Each screen is reached with tap, which sends a real down and up pair to the window and checks
 * through an accessibility delegate that the control under the finger clicked. checkLaidOut then
 * walks the view tree and gathers every shown control that has zero size or lies off the window.
 * Timing comes from step, await and settle, which sleep briefly and advance the main looper, so
 * replies and animations finish between actions. Dialogs are found through their host's fragment
 * manager, either by tag or by scanning the child fragments of each page.
 */
package com.welrator.skinland;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.activity_details.DetailsActivity;
import com.welrator.skinland.activity_main.MainActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * A walk by touch from the start on a 360 x 740 dp phone, drawn for real: home grid, a skin's details, its report
 * dialog and save sheet, the drawer's My skins and its add sheet. On each screen every control and text that shows
 * has a size and lies on the screen, and each touch reaches the control under it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void everyScreenWithinThreeTouchesIsLaidOutOnThePhone() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
        try {
            LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent[] next = {null};
            // next is a one-element array so that the lambda can store the intent it finds.
            assertTrue("the splash starts the main screen", await(() -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            View home = main.getWindow().getDecorView();
            assertTrue("the grid fills", await(() -> text(home, "Black Cat") != null));
            // Lets layout finish before any position is measured.
            settle();
            checkLaidOut("Home", home);

            tap(home, text(home, "Black Cat"));
            // Robolectric records the started intent instead of launching it, so the test builds
            // DetailsActivity from that intent itself.
            Intent open = Shadows.shadowOf(main).getNextStartedActivity();
            assertNotNull("a touch on a grid cell opens its details", open);
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
            View[] save = {null};
            assertTrue("the details page shows", await(() -> (save[0] = text(details.getWindow().getDecorView(), "Save skin")) != null));
            settle();
            checkLaidOut("Details", details.getWindow().getDecorView());
            // The report dialog is opened through the menu handler directly, not by a touch.
            details.onOptionsItemSelected(details.toolbar.getMenu().findItem(R.id.complaint));
            checkLaidOut("Report dialog", dialogOf(details, "DialogComplaint"));
            ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("DialogComplaint")).dismiss();
            settle();
            tap(details.getWindow().getDecorView(), save[0]);
            // Waits until some details page's child fragment shows a dialog, then looks it up
            // again for the value.
            View sheet = await(() -> anyDialog(details) != null) ? anyDialog(details) : null;
            assertNotNull("a touch on Save skin opens the save sheet", sheet);
            checkLaidOut("Save sheet", sheet);

            // The drawer and My skins belong to the main activity, whose decor view home still
            // refers to.
            tap(home, navigationButton(main));
            // drawn sits inside the condition so that every poll draws a frame, which the drawer
            // needs in order to slide open; it always returns true.
            assertTrue("a touch on the toolbar's button opens the drawer", await(() -> drawn(home) && main.binding.drawerLayout.isDrawerOpen(main.binding.spinner)));
            settle();
            checkLaidOut("Drawer", home);
            tap(home, text(main.binding.spinner, main.getString(R.string.nav_my_skins)));
            assertTrue("a touch on My skins shows it", await(() -> drawn(home) && main.getSupportFragmentManager().findFragmentByTag("MySkinsFragment") != null
                    && !main.binding.drawerLayout.isDrawerVisible(main.binding.spinner)));
            settle();
            checkLaidOut("My skins", home);
            // The add sheet lives in the My skins fragment's child fragment manager, so dialogOf
            // looks it up through that fragment.
            tap(home, main.uploadFab);
            Fragment mySkins = main.getSupportFragmentManager().findFragmentByTag("MySkinsFragment");
            checkLaidOut("Add sheet", dialogOf(mySkins, "SmallBottomSheet"));
        } finally {
            server.stop();
            System.clearProperty("skinland.server");
        }
    }

    /** Shown controls and texts: none is 0 px, none lies off the window (a list's rows count only while in the list). */
    private static void checkLaidOut(String screen, View root) {
        // Problems are gathered from the whole tree first, so one failure message lists every bad
        // view on the screen.
        StringBuilder faults = new StringBuilder();
        collectFaults(root, root, faults);
        assertTrue(screen + ": " + faults, faults.length() == 0);
    }

    private static void collectFaults(View v, View root, StringBuilder faults) {
        // A view that is not shown, has zero horizontal scale or is fully transparent counts as
        // hidden and is skipped with its children.
        if (!v.isShown() || v.getScaleX() == 0 || v.getAlpha() == 0) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Walks up the ancestors. If one sits directly in a RecyclerView and this view's box lies
        // wholly outside that list, the view is a row scrolled out of sight and is skipped.
        // Example: a list at y 100 with height 500 ends at 600, so a view at y 650 is skipped.
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof RecyclerView) {
                View list = (View) p.getParent();
                int[] l = new int[2];
                list.getLocationInWindow(l);
                if (at[0] >= l[0] + list.getWidth() || at[0] + v.getWidth() <= l[0] || at[1] >= l[1] + list.getHeight() || at[1] + v.getHeight() <= l[1]) return;
            }
        }
        // A control is a TextView with text, or a clickable view that is not a group; groups and
        // empty texts are only walked through.
        boolean control = v instanceof TextView && ((TextView) v).getText().length() > 0 || v.isClickable() && !(v instanceof ViewGroup);
        if (control && (v.getWidth() == 0 || v.getHeight() == 0)) faults.append(name(v)).append(" is 0 px; ");
        else if (control && (at[0] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] >= root.getHeight() || at[1] + v.getHeight() <= 0)) {
            faults.append(name(v)).append(" lies off the screen at ").append(at[0]).append(',').append(at[1]).append("; ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectFaults(((ViewGroup) v).getChildAt(i), root, faults);
        }
    }

    private static String name(View v) {
        // Adds the text and the id's resource entry name, when there is one, so the failing view
        // can be found in the layout.
        return v.getClass().getSimpleName() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
                + (v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId()));
    }

    /** A finger down and up at the middle of the view, sent to its window as the screen sends it; it must click the view. */
    private static void tap(View window, View target) throws InterruptedException {
        assertNotNull("the control to touch is on screen", target);
        // Draws a frame first so layout is current before any coordinates are read.
        drawn(window);
        boolean[] clicked = {false};
        // performClick sends TYPE_VIEW_CLICKED through the view's accessibility delegate, so this
        // delegate records whether the touch really clicked.
        View.AccessibilityDelegate seen = new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int type) {
                if (type == android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED) clicked[0] = true;
                super.sendAccessibilityEvent(host, type);
            }
        };
        View clickable = target;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
        clickable.setAccessibilityDelegate(seen);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Aims at the centre: a view at 100,200 of 80 by 40 px is touched at 140,220.
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, well inside the long-press timeout, so it counts as a
        // tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        clickable.setAccessibilityDelegate(null);
        assertTrue("a touch at " + (int) x + "," + (int) y + " reaches " + name(clickable), clicked[0]);
    }

    /** Draws the window once, as the screen does each frame (the drawer slides while it is drawn). */
    private static boolean drawn(View root) {
        // The bitmap takes the root's size, so the root must already be laid out with nonzero
        // width and height.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        return true;
    }

    private static View navigationButton(MainActivity main) {
        // The toolbar's first ImageButton child is taken as its navigation button; returns null if
        // there is none, which tap then rejects.
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            if (main.toolbar.getChildAt(i) instanceof android.widget.ImageButton) return main.toolbar.getChildAt(i);
        }
        return null;
    }

    private static View dialogOf(Object host, String tag) throws InterruptedException {
        // Fragments show their dialogs through their child manager, activities through their
        // support manager.
        androidx.fragment.app.FragmentManager fm = host instanceof Fragment ? ((Fragment) host).getChildFragmentManager()
                : ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager();
        // A DialogFragment creates its Dialog only as it moves through its lifecycle, so this
        // waits until the fragment is added and its dialog exists.
        assertTrue(tag + " opens", await(() -> fm.findFragmentByTag(tag) != null && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null));
        settle();
        return ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    private static View anyDialog(DetailsActivity details) {
        // Dialogs opened from a details page are children of one of the activity's fragments, so
        // each page's child manager is searched and the first dialog found is returned.
        for (Fragment page : details.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static View text(View v, String text) {
        // Depth first, returns the first shown TextView whose text equals the string exactly;
        // contentEquals compares against any CharSequence, including styled text.
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void settle() throws InterruptedException {
        // Twenty steps: at least half a second of real time and one second of looper time.
        for (int i = 0; i < 20; i++) step();
    }

    private static void step() throws InterruptedException {
        Thread.sleep(25);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // At most 600 steps, about 15 seconds of sleep, before it gives up.
        for (int i = 0; i < 600; i++) {
            step();
            if (done.getAsBoolean()) return true;
        }
        return false;
    }
}
