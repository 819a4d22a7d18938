package com.welrator.skinland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.github.stkent.amplify.CrashHandler;
import com.github.stkent.amplify.EmailAction;
import com.github.stkent.amplify.PromptManager;
import com.onesignal.OneSignal;
import com.onesignal.OneSignalPrefs;

import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import app.skin.storage.SkinImageStorage;
import app.skins.SkinQueryFunction;

import androidx.room.util.DBUtil;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start as the launcher triggers it: App.onCreate and the work it queues. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void processStartWiresTheAppAndItsDatabase() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(App.requestQueue);
        assertNotNull(App.prefsManager);
        assertTrue("show_3d defaults to on", App.show3d);
        assertEquals(Integer.valueOf(1), App.norvaTraId.getValue());
        // The rating prompt is configured, with the feedback address, and crashes are counted.
        PromptManager prompts = PromptManager.getInstance();
        assertNotNull(prompts.primaryActions);
        assertEquals("feedback@mail.example", ((EmailAction) prompts.secondaryActions[0]).emails[0]);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // The database opens through App.roomDb: a favourite written through the DAO is counted
        // by the drawer's favourites query (SkinQueryFunction 13).
        SkinItem skin = new SkinItem();
        skin.setName("Steve_1");
        skin.setWebId(7);
        skin.setCategory(SkinCategory.Web.getValue());
        App.executor.submit(() -> {
            long id = App.roomDb.skinItemDao().insertSkinItem(skin);
            App.roomDb.skinItemDao().updateFavorites(Collections.singleton(id), true, 5L);
        }).get(10, TimeUnit.SECONDS);
        Object favourites = App.executor.submit(() ->
                DBUtil.performBlocking(App.roomDb, true, false, new SkinQueryFunction(13))).get(10, TimeUnit.SECONDS);
        assertEquals(1, ((Number) favourites).intValue());

        // The queued start task empties the temp share folder of the pick flow.
        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                SkinImageStorage.TEMP_FOLDER_PATH);
        temp.mkdirs();
        new File(temp, "temp_1.png").createNewFile();
        App.executor.submit(new app.net.DispatchTask(0)).get(10, TimeUnit.SECONDS);
        assertFalse(temp.exists());
    }

    @Test
    public void pushInitWaitsForConsent() {
        RuntimeEnvironment.getApplication();
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        assertFalse("no consent stored yet", OneSignal.initialized);
        assertNotNull(OneSignal.delayedInitContext);
        // Consent given (as MainActivity.applyConsentChoice stores it) lets the waiting init run.
        OneSignalPrefs.saveBool(OneSignalPrefs.PREFS_ONESIGNAL, "ONESIGNAL_USER_PROVIDED_CONSENT", true);
        OneSignal.reinit();
        assertTrue(OneSignal.initialized);
        assertNull(OneSignal.delayedInitContext);
    }
}
