/*
 * Parses a JSON string on an executor thread and completes a CallbackResult with the parsed model,
 * choosing the model type by mode.
 */
package app.net;

import com.welrator.skinland.models.AiAsyncOutput;
import com.welrator.skinland.models.AiJobStatus;

import app.future.CallbackResult;

public final class ParseTask implements Runnable {
    public final int mode;
    public final String json;
    public final CallbackResult task;

    public ParseTask(int i, CallbackResult callbackResult, String str) {
        this.mode = i;
        this.json = str;
        this.task = callbackResult;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 only sets an AiJobStatus and touches no shared state.
                this.task.set(AiJobStatus.Companion.fromJson(this.json));
                break;
            default:
                AiAsyncOutput aiAsyncOutputFromJson = AiAsyncOutput.Companion.fromJson(this.json);
                // Any non-zero mode overwrites ApiClient's static runpodKey and endpointId before
                // the result is set.
                ApiClient.runpodKey = aiAsyncOutputFromJson.getRunpodKey();
                ApiClient.endpointId = aiAsyncOutputFromJson.getEndpointId();
                this.task.set(aiAsyncOutputFromJson);
                break;
        }
    }
}
