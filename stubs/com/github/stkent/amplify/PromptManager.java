// Stand-in for the rating/feedback prompt library (not served by the registry): the one object that
// App configures and MainActivity asks whether to show the prompt. It does no outside work.
package com.github.stkent.amplify;

import android.app.Application;

import com.welrator.skinland.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.install.AppInstallInfo;

public class PromptManager {
    public static PromptManager instance;

    /** Actions offered after positive and after critical feedback; set by App. */
    public FeedbackAction[] primaryActions;
    public FeedbackAction[] secondaryActions;
    public final EventRegistry eventRegistry = new EventRegistry();
    public final SessionConfig sessionConfig = new SessionConfig();
    public final PromptConfig config;
    public final EventRules eventRules = new EventRules();
    public final PromptPredicate userStateCheck;
    public final PromptPredicate environmentCheck = () -> true;
    public final PromptPredicate deviceCheck = () -> true;
    public final PromptPredicate appVersionCheck = () -> true;
    public final PromptPredicate promptTimingCheck;

    public PromptManager(Application application) {
        config = new PromptConfig(new AppInstallInfo((App) application));
        eventRegistry.counts = application.getSharedPreferences("amplify_events", android.content.Context.MODE_PRIVATE);
        // No prompt once the user has given positive feedback.
        userStateCheck = () -> eventRegistry.count(FeedbackEvent.USER_GAVE_POSITIVE_FEEDBACK.getKey()) == 0;
        promptTimingCheck = () -> sessionConfig.launchTrigger == null || sessionConfig.launchTrigger.isMet(1);
    }

    public static PromptManager getInstance() {
        return instance;
    }

    /** Records an event and tells the triggers registered for it. */
    public void notifyEvent(FeedbackEvent event) {
        eventRegistry.record(event.getKey());
    }

    public static final class EventRules {
        public final List<Object> rules = new ArrayList<>();
    }

    /** Event listeners by event key, with how often each event happened, kept across launches. */
    public static class EventRegistry {
        public final Map<String, List<Object>> listeners = new java.util.concurrent.ConcurrentHashMap<>();
        android.content.SharedPreferences counts;

        public int count(String key) {
            return counts.getInt(key, 0);
        }

        public synchronized void record(String key) {
            counts.edit().putInt(key, count(key) + 1).apply();
        }
    }
}
