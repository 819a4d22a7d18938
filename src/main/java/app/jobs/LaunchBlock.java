/*
 * Runs as a coroutine body: it asks the AI screen's view model to start the generation job for
 * prompt. It passes the application context rather than the activity, and returns Unit right after
 * that call without suspending.
 */
package app.jobs;

import com.welrator.skinland.activity_ai.ActivityAi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block of the AI screen's Generate button: starts the generation job for the prompt.
 */
public final class LaunchBlock implements Function2<Object, Object, Object> {
    public final ActivityAi activity;
    public final String prompt;
    public final int kind;

    public LaunchBlock(ActivityAi activity, String prompt, Continuation continuation, int kind) {
        this.activity = activity;
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        activity.getViewModel().startAiJob(activity.getApplicationContext(), prompt);
        return Unit.INSTANCE;
    }
}
