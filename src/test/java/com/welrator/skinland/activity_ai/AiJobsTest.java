/*
 * Drives the AI skin screen under Robolectric against a StubServer whose URL is put in the
 * "skinland.server" system property before each test and cleared after it. Network and Room work
 * run on real threads, so waitFor checks a condition between 50 ms sleeps, draining the main
 * looper each time. The long test goes from My skins' add sheet into ActivityAi, generates
 * variants, saves one back to the main screen and reopens the prompt history. The shorter tests
 * start a job directly through startJob and check how polling ends on failure, client cancel,
 * server cancel and the server's minimum interval.
 */
package com.welrator.skinland.activity_ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.room.util.DBUtil;

import app.dialogs.AddSkinDialog;
import app.fragments.MySkinsFragment;
import app.jobs.LaunchBlock;
import app.skin.model.Prompt;
import app.skin.model.SkinItem;
import app.skins.SkinQueryFunction;
import app.ui.PromptQueriesKt;
import app.ui.VariantItem;
import app.ui.sheets.PromptsHistorySheet;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.models.TaskStatus;
import com.welrator.skinland.view_models.PreviewState;
import com.welrator.skinland.view_models.UiState;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The AI screen, opened from My skins' add sheet, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AiJobsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
    }

    @After
    public void stopServer() {
        // Stopped before the property is cleared, so no request can still go to this server's
        // address after the test.
        server.stop();
        System.clearProperty("skinland.server");
    }

    @Test
    public void promptGivesVariantsAndTheChosenOneLandsInMySkins() throws Exception {
        // setup() takes the activity through create, start and resume; idling then runs posted
        // fragment work before the drawer item is chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_my_skins));
        ShadowLooper.idleMainLooper();
        // The FAB opens SmallBottomSheet as a child of MySkinsFragment, and only after the looper
        // idles can it be found by tag.
        main.uploadFab.performClick();
        ShadowLooper.idleMainLooper();
        MySkinsFragment mySkins = (MySkinsFragment) main.getSupportFragmentManager().findFragmentByTag("MySkinsFragment");
        app.sheets.SmallBottomSheet sheet = (app.sheets.SmallBottomSheet) mySkins.getChildFragmentManager().findFragmentByTag("SmallBottomSheet");
        // The AI choice: the sheet's "AI" button.
        sheet.requireView().findViewById(R.id.btn_second).performClick();
        ShadowLooper.idleMainLooper();
        // Kept so the AI screen can be built from the same intent and its result fed back to main
        // later.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityAi.class.getName(), started.intent.getComponent().getClassName());

        // Seeds 40 older prompts on a joined worker thread so they are stored before the screen
        // opens: with this job's prompt that makes 41, and history keeps 40, so "old 0" drops and
        // "old 1" ends up last.
        onWorker(() -> { for (int i = 0; i < 40; i++) PromptQueriesKt.insertAiPrompt(PromptQueriesKt.aiPromptDao(App.roomDb), new Prompt(0L, "old " + i, "Alex")); });
        ActivityAi ai = Robolectric.buildActivity(ActivityAi.class, started.intent).setup().get();
        // The key comes from the server, so once it matches, the screen has its server data before
        // anything is tapped.
        waitFor(() -> StubServer.AI_KEY.equals(ai.getViewModel().getKey()));
        // On open: the prompt field, the Generate button and the prompt ideas are on screen.
        assertTrue(ai.getPromptField().isShown() && ai.btnGenerate.isShown() && ai.getPromptsRecycler().isShown());
        // Robolectric does not lay out the recycler by itself; after layout, child 1 fills the
        // field with the first ai_prompts entry, so list positions run one ahead of the array.
        layout(ai.getPromptsRecycler()).getChildAt(1).performClick();
        assertEquals(ai.getResources().getStringArray(R.array.ai_prompts)[0], ai.getPromptField().getText().toString());
        String prompt = "A knight with a golden shield";
        ai.getPromptField().setText(prompt);
        // Slim arms show on the server as "|slim arms" after the prompt text.
        ai.btnSlim.performClick();
        // Generate shows the loaded ad (the stand-in's shows nothing), then starts the job.
        ai.btnGenerate.performClick();
        // Requiring the recycler to be shown as well as the list to be filled means the view has
        // switched to the variants, not just the LiveData.
        waitFor(() -> { List<VariantItem> v = ai.getViewModel().getVariantsList().getValue(); return v != null && !v.isEmpty() && ai.getVariantsRecycler().isShown(); });
        List<VariantItem> variants = ai.getViewModel().getVariantsList().getValue();
        assertEquals(2, variants.size());
        String job = server.jobPrompts.get("job-1");
        assertEquals(prompt + "|slim arms", job);
        // Variant 1's colour is expected to be the hash of the stored job prompt plus "1"; both
        // sides are masked to 24 bits so alpha is ignored.
        assertEquals((job + "1").hashCode() & 0xFFFFFF, variants.get(1).model.getPixel(8, 8) & 0xFFFFFF);

        layout(ai.getVariantsRecycler()).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        ai.btnSelectVariant.performClick();
        ShadowLooper.idleMainLooper();
        // Choosing a variant and tapping select opens the naming dialog under this tag.
        AddSkinDialog dialog = (AddSkinDialog) ai.getSupportFragmentManager().findFragmentByTag("AddMySkinDialog");
        dialog.nameInput.setText("Silver knight");
        dialog.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ai.isFinishing());
        Intent result = Shadows.shadowOf(ai).getResultIntent();
        assertEquals(variants.get(1).model.getPixel(8, 8), ((android.graphics.Bitmap) result.getParcelableExtra("bitmap")).getPixel(8, 8));
        // Robolectric does not pass results between separately built activities, so main gets the
        // AI screen's result by hand.
        Shadows.shadowOf(main).receiveResult(started.intent, Shadows.shadowOf(ai).getResultCode(), result);
        waitFor(() -> customSkins().contains("Silver knight:Alex"));
        // aiUpload 1 (the server's config) uploads skins from the user's own prompts.
        waitFor(() -> server.skins.size() == 61);

        // A second screen, built without an intent, shows the history is read from storage and not
        // held by the first screen.
        ActivityAi again = Robolectric.buildActivity(ActivityAi.class).setup().get();
        again.onOptionsItemSelected(new RoboMenuItem(R.id.action_prompts_history));
        ShadowLooper.idleMainLooper();
        PromptsHistorySheet history = (PromptsHistorySheet) again.getSupportFragmentManager().findFragmentByTag("PromptsHistorySheet");
        // The history list fills asynchronously, so the test waits until it is non-empty.
        waitFor(() -> !history.prompts.isEmpty());
        // Kept: the 40 newest, this job's prompt first.
        assertEquals(40, history.prompts.size());
        assertEquals(prompt, history.prompts.get(0));
        assertEquals("old 1", history.prompts.get(39));
        // Tapping the newest row copies it back into the prompt field.
        layout(history.recyclerView).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(prompt, again.getPromptField().getText().toString());
    }

    @Test
    public void failedJobStopsPollingAndShowsTheError() throws Exception {
        // Makes the server report the job as failed.
        server.workerError = "worker unavailable";
        ActivityAi ai = aiScreen();
        startJob(ai, "A knight");
        waitFor(() -> ai.getViewModel().getAiJobResult().getValue() != null);
        assertEquals("Failed to generate skin", ((UiState.ErrorState) ai.getViewModel().getAiJobResult().getValue()).getError().getMessage());
        assertEquals(ai.getString(R.string.ai_generation_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(PreviewState.Empty, ai.getViewModel().getAIViewState().getValue());
        // Poll count at the moment the error posts; it must be the same after the 2.5 s sleep, so
        // the failure also stopped polling.
        int polls = server.jobPolls.get("job-1");
        Thread.sleep(2500);
        assertEquals(polls, (int) server.jobPolls.get("job-1"));
    }

    @Test
    public void cancelStopsPolling() throws Exception {
        ActivityAi ai = aiScreen();
        startJob(ai, "A knight");
        // Waits for the first poll so the cancel reaches a job that is already running.
        waitFor(() -> Integer.valueOf(1).equals(server.jobPolls.get("job-1")));
        ai.btnCancel.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PreviewState.Empty, ai.getViewModel().getAIViewState().getValue());
        // A poll count of -1 marks the job cancelled on the server.
        waitFor(() -> server.jobPolls.get("job-1") == -1);
        // A further poll would answer CANCELLED and post the cancelled error.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        assertNull(ai.getViewModel().getAiJobResult().getValue());
    }

    @Test
    public void jobCancelledOnTheServerShowsTheCancelledError() throws Exception {
        ActivityAi ai = aiScreen();
        startJob(ai, "A knight");
        waitFor(() -> Integer.valueOf(1).equals(server.jobPolls.get("job-1")));
        // Setting -1 directly cancels the job on the server with no cancel from the client.
        server.jobPolls.put("job-1", -1);
        waitFor(() -> ai.getViewModel().getAiJobResult().getValue() != null);
        assertEquals("Skin generation cancelled", ((UiState.ErrorState) ai.getViewModel().getAiJobResult().getValue()).getError().getMessage());
        assertEquals(ai.getString(R.string.ai_generation_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void variantsWaitForTheServersMinimumInterval() throws Exception {
        server.uIntvl = 1;
        server.mIntvl = 5;
        ActivityAi ai = aiScreen();
        long start = System.currentTimeMillis();
        startJob(ai, "A knight");
        waitFor(() -> ai.getViewModel().getAiJobResult().getValue() != null);
        // Completed at the third poll (t = 2 s); the first poll already counts one period off, so
        // the result waits until mIntvl - uIntvl, with no polls meanwhile.
        assertTrue(System.currentTimeMillis() - start >= 3900);
        assertEquals(3, (int) server.jobPolls.get("job-1"));
    }

    @Test
    public void statusValuesMatchExactly() {
        // fromValue matches the exact text only: a different case or an unknown name gives null
        // and does not throw.
        assertEquals(TaskStatus.IN_PROGRESS, TaskStatus.fromValue("IN_PROGRESS"));
        assertNull(TaskStatus.fromValue("in_progress"));
        assertNull(TaskStatus.fromValue("TIMED_OUT"));
    }

    private ActivityAi aiScreen() throws InterruptedException {
        ActivityAi ai = Robolectric.buildActivity(ActivityAi.class).setup().get();
        waitFor(() -> StubServer.AI_KEY.equals(ai.getViewModel().getKey()));
        return ai;
    }

    /** What the Generate tap does once an ad was shown. */
    private static void startJob(ActivityAi ai, String prompt) {
        ai.getViewModel().setCurrentPrompt(prompt);
        new LaunchBlock(ai, prompt, null, 3).invoke(null, null);
    }

    private static void onWorker(Runnable job) throws InterruptedException {
        // join waits for the job to finish, so what it wrote is visible to the caller afterwards.
        Thread t = new Thread(job);
        t.start();
        t.join();
    }

    private static List<String> customSkins() {
        List<String> names = new java.util.ArrayList<>();
        try {
            onWorker(() -> {
                for (Object item : (List<?>) DBUtil.performBlocking(App.roomDb, true, false, new SkinQueryFunction(8))) {
                    names.add(((SkinItem) item).getName() + ":" + ((SkinItem) item).getModel());
                }
            });
        } catch (InterruptedException e) {
            // Turns interruption into an unchecked failure so lambdas that call this need no
            // checked exception.
            throw new AssertionError(e);
        }
        return names;
    }

    private static RecyclerView layout(RecyclerView list) {
        // A fixed 1000x2000 box gives the recycler room to bind several rows, so getChildAt(1)
        // exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 s; each round idles the main looper so values
        // posted from workers reach LiveData.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop so a timeout fails as an assertion instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }
}
