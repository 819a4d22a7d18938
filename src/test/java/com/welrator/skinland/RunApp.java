/*
 * Runs the app's start under Robolectric and prints the main screen's visible views, either as a
 * JUnit test or from main. launch starts a StubServer on a free port and points the app at it,
 * then builds LauncherActivity and waits for the intent it starts. It builds MainActivity from
 * that intent, idles for about two seconds and dumps its decor view.
 */
package com.welrator.skinland;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrator.skinland.activity_main.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * The program's start as the launcher does it, under Robolectric: the stand-in server on a free
 * port (the skinland.server setting points the app at it), LauncherActivity, then the MainActivity
 * it starts; prints what the main screen shows. Run: see README ("Start the program").
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    public static void main(String[] args) {
        // Turns off Robolectric's preinstrumented jars for this run; it is set before JUnitCore
        // starts the runner.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(RunApp.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "RunApp: OK" : "RunApp: FAILED");
        // The exit code is 0 only when every test passed, so a script can check the run.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
        try {
            ActivityController<LauncherActivity> splash = Robolectric.buildActivity(LauncherActivity.class).setup();
            Intent next = null;
            // Up to 100 polls at 50 ms, about 5 seconds, idling the main looper so the splash's
            // posted start can run.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
            }
            System.out.println("LauncherActivity started: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
            // About two seconds of sleeping and idling, so network replies reach the screen before
            // the dump.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            dump(main.get().getWindow().getDecorView(), "");
            main.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // A hidden view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Text views print at any depth, and other groups only above depth 12: the indent grows by
        // two spaces per level, so 24 characters means depth 12.
        if (!text.isEmpty() || v instanceof ViewGroup && indent.length() < 24)
            System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
