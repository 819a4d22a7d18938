package com.welrator.skinland.view_models;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.navigation.Destination;
import app.skin.model.SkinItem;

import com.welrator.skinland.App;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import result.SkinListResult;
import server.StubServer;

/** Through the list view model and App.requestQueue: pages and a search from the server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogListTest {

    /**
     * Waits for at least atLeast skins and for the worker that posted them to move the model on to
     * nextPage (it does so just after posting), as it has by the time a user scrolls to the end.
     */
    private static List<SkinItem> await(SkinListViewModel model, int atLeast, int nextPage) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            SkinListResult result = (SkinListResult) model.getItemsData().getValue();
            if (result != null && result.getList().size() >= atLeast && (int) ReflectionHelpers.getField(model, "nextLoadPage") == nextPage) {
                return new ArrayList<>(result.getList());
            }
        }
        return new ArrayList<>();
    }

    @Test
    public void pagesThenSearchComeFromTheServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
        try {
            SkinListViewModel model = new SkinListViewModel((App) RuntimeEnvironment.getApplication(), Destination.Home.pageUrl);
            model.loadDataWithPage(true, 0, null, 0, false);
            List<SkinItem> first = await(model, 1, 2);
            assertFalse("first page arrives", first.isEmpty());

            model.loadDataWithPage(false, 0, null, 0, false);
            List<SkinItem> both = await(model, first.size() + 1, 3);
            assertTrue("the second page adds skins: " + first.size() + " -> " + both.size(), both.size() > first.size());

            model.setSearchStr("Cat");
            model.loadDataWithPage(true, 0, null, 0, false);
            // Page 1 of a search empties the list before it is sent, so what arrives is the answer.
            List<SkinItem> found = await(model, 1, 2);
            assertFalse(found.isEmpty());
            for (SkinItem skin : found) {
                assertTrue(skin.getName(), skin.getName().contains("Cat"));
            }
        } finally {
            server.stop();
            System.clearProperty("skinland.server");
        }
    }
}
