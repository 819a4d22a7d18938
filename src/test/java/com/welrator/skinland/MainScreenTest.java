package com.welrator.skinland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.activity_main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** B-1 and B-4: the splash hands on to the main screen, whose grid shows the server's first page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void splashThenCatalogGridFromTheServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
        try {
            LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                next = Shadows.shadowOf(splash).getNextStartedActivity();
            }
            assertNotNull("the splash starts the main screen", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < 100 && names.isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                names.clear();
                collectGridTexts(main.get().getWindow().getDecorView(), false, names);
            }
            assertTrue("the grid shows skins: " + names, names.contains("Black Cat"));
            main.pause().stop().destroy();
        } finally {
            server.stop();
            System.clearProperty("skinland.server");
        }
    }

    private static void collectGridTexts(View v, boolean inGrid, List<String> out) {
        if (inGrid && v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            boolean grid = inGrid || v instanceof RecyclerView;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectGridTexts(((ViewGroup) v).getChildAt(i), grid, out);
            }
        }
    }
}
