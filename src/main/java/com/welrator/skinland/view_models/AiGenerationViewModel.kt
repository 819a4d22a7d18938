/*
 * Holds the state for generating a skin from a text prompt through a remote job service and polls
 * that job until it ends. startAiJob submits the prompt with the chosen skin type, stores the
 * returned job id and intervals, and starts a Timer. Each tick runs checkAiJob on a coroutine; it
 * fetches the status, updates jobStatusText while the job is queued or running, and posts a single
 * UiState when it ends. stopPooling clears the timer, the delayed-result coroutine and the job id,
 * so later ticks do nothing. Network callbacks reach coroutines through CompletableFuture via
 * asCallbackResult.
 */
package com.welrator.skinland.view_models

import com.android.volley.DefaultRetryPolicy
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.welrator.skinland.App
import com.welrator.skinland.models.AiAsyncOutput
import com.welrator.skinland.models.AiJobStatus
import com.welrator.skinland.models.TaskStatus
import com.welrator.skinland.models.SkinType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.ApiConfig
import app.net.BitmapCallback
import app.net.ConfiguredRequest
import app.net.GenerateRequest
import app.ui.VariantItem
import callback.CallbackResult
import util.SingleLiveEvent
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CompletableFuture
import kotlin.math.max

class AiGenerationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Sent with every generation request in startAiJob.
     */
    var key: String = ""
    var currentPrompt: String = ""
    var historyCount: Int = 0
    var isRTL: ObservableBoolean = ObservableBoolean(false)
    var animOnStart = false
    var showSurfaceView: ObservableBoolean = ObservableBoolean(false)

    private val _selectedModel = MutableLiveData<SelectedModel?>(null)
    private val _isAlex = MutableLiveData<Boolean>(true)
    private val _aiViewState = MutableLiveData<PreviewState>(PreviewState.Empty)
    private val _variantsList = MutableLiveData<List<VariantItem>>(listOf())

    val jobStatusText = ObservableField<String>(TaskStatus.IN_QUEUE.description)

    private val _aiJobResult = SingleLiveEvent<UiState>()

    val aiJobResult: LiveData<UiState>
        get() = _aiJobResult

    /**
     * Seconds still to wait before a finished result may be shown; counted down by updateInterval
     * on each poll.
     */
    private var minInterval = 0
    private var jobId: String? = null
    private var timer: Timer? = null
    /**
     * Poll period in seconds, taken from the job's uIntvl.
     */
    private var updateInterval = 1
    var delayJob: Job? = null

    fun getSelectedModel(): LiveData<SelectedModel?> {
        return _selectedModel
    }

    fun getVariantsList(): LiveData<List<VariantItem>> {
        return _variantsList
    }

    fun isAlex(): LiveData<Boolean> {
        return _isAlex
    }

    fun getAIViewState(): LiveData<PreviewState> {
        return _aiViewState
    }

    override fun onCleared() {
        super.onCleared()
        stopPooling()
    }

    fun setAIViewState(aiViewState: PreviewState) {
        _aiViewState.postValue(aiViewState)
    }

    fun setIsAlex(value: Boolean) {
        _isAlex.postValue(value)
    }

    fun setSelectedModel(model: SelectedModel?) {
        _selectedModel.postValue(model)
    }

    fun setVariantsList(list: List<VariantItem>) {
        _variantsList.postValue(list)
    }

    fun startAiJob(context: Context, prompt: String) {
        setAIViewState(PreviewState.Generating)
        jobStatusText.set(TaskStatus.IN_QUEUE.description)

        // The skin type follows the current isAlex value; null counts as Steve.
        val type = if (isAlex().value == true) SkinType.Alex else SkinType.Steve

        // The success and error callbacks each get their own CallbackResult bound to this one
        // future. A CompletableFuture takes only its first completion, so whichever callback fires
        // first decides the outcome.
        val future = CompletableFuture<AiAsyncOutput>()
        val request = GenerateRequest(
            BitmapCallback(future.asCallbackResult(), 1),
            BitmapCallback(future.asCallbackResult(), 1),
            key, type, prompt, context
        )
        request.setShouldCache(false)
        request.setTag("startAiJob")
        request.setRetryPolicy(DefaultRetryPolicy(5000, 2, 1f))
        request.setShouldRetryServerErrors(true)
        // Drops any earlier start request still queued, so only the newest prompt produces a job.
        App.requestQueue.cancelAll("startAiJob")
        App.requestQueue.add(request)

        future.thenAccept { job ->
            jobId = job.id
            minInterval = job.mIntvl
            updateInterval = job.uIntvl

            // uIntvl is in seconds; for example uIntvl = 3 gives a 3000 ms period.
            val queueIntervalMilllis = (1000 * updateInterval).toLong()
            timer = Timer()
            // An initial delay of 0 makes the first status check run at once.
            timer?.schedule(StatusPollTask(this), 0, queueIntervalMilllis)
        }.exceptionally { e ->
            _aiJobResult.postValue(UiState.ErrorState(e))
            null
        }
    }

    private fun checkAiJob() {
        if (minInterval > 0) {
            // Worked example: mIntvl = 10 and uIntvl = 3 give 10 → 7 → 4 → 1 → 0. The max clamps
            // the last step (1 − 3) to 0.
            minInterval = max((minInterval - updateInterval), 0)
        }

        // jobId is null after stopPooling, so a tick that is already scheduled does nothing.
        jobId?.let {
            val future = CompletableFuture<AiJobStatus>()
            val request = ConfiguredRequest(
                1,
                "https://api.runpod.ai/v2/${ApiConfig.endpointId}/status/$it",
                BitmapCallback(future.asCallbackResult(), 0),
                BitmapCallback(future.asCallbackResult(), 0),
                0
            )
            request.setShouldCache(false)
            request.setTag("statusAiJob")
            request.setRetryPolicy(DefaultRetryPolicy(5000, 1, 1f))
            request.setShouldRetryServerErrors(true)
            // Cancels the previous status request, so a slow response cannot overlap the next one.
            App.requestQueue.cancelAll("statusAiJob")
            App.requestQueue.add(request)

            future.thenAccept { response ->
                when (val status = TaskStatus.fromValue(response.status)) {
                    TaskStatus.IN_QUEUE, TaskStatus.IN_PROGRESS -> {
                        jobStatusText.set(status.description)
                    }

                    TaskStatus.COMPLETED -> {
                        // The stored job can be cancelled by stopPooling, which lets cancelAiJob
                        // or onCleared stop the delayed result.
                        delayJob = viewModelScope.launch(Dispatchers.Default) {
                            // Hold the result back until the minimum interval has passed
                            if (minInterval > 0) {
                                // If 4 seconds of the minimum interval remain, the result appears
                                // about 4000 ms after this point.
                                val delTime = 1000 * minInterval
                                // Stops further polls during the wait, so no more status requests
                                // are made for this job.
                                timer?.cancel()
                                delay(delTime.toLong())
                            }

                            // False if the coroutine was cancelled during the delay; the result is
                            // then dropped.
                            if (isActive) {
                                stopPooling()
                                _aiJobResult.postValue(
                                    UiState.DataState(
                                        response.output
                                    )
                                )
                            }
                        }
                    }

                    null, TaskStatus.FAILED, TaskStatus.ERROR -> {
                        stopPooling()
                        _aiJobResult.postValue(
                            UiState.ErrorState(
                                Error("Failed to generate skin")
                                )
                        )
                    }

                    TaskStatus.CANCELLED -> {
                        stopPooling()
                        _aiJobResult.postValue(
                            UiState.ErrorState(
                                Error("Skin generation cancelled")
                                )
                        )
                    }
                }
            }.exceptionally { e ->
                stopPooling()
                _aiJobResult.postValue(UiState.ErrorState(e))
                null
            }
        }
    }

    /**
     * Every end path goes through here: completion, failure, cancel and onCleared.
     */
    private fun stopPooling() {
        timer?.cancel()
        timer = null
        delayJob?.cancel()
        delayJob = null
        jobId = null
    }

    /**
     * The cancel request is sent once and its response is ignored. Polling stops and the view
     * returns to Empty at once, whether or not a job id was set.
     */
    fun cancelAiJob() {
        jobId?.let {
            val request = ConfiguredRequest(
                1,
                "https://api.runpod.ai/v2/${ApiConfig.endpointId}/cancel/$it",
                { },
                { },
                1
            )
            request.setShouldCache(false)
            request.setTag("statusAiJob")
            request.setRetryPolicy(DefaultRetryPolicy(5000, 1, 1f))
            request.setShouldRetryServerErrors(true)
            // Removes a pending status request for this job before the cancel request is queued.
            App.requestQueue.cancelAll("statusAiJob")
            App.requestQueue.add(request)

        }
        stopPooling()
        setAIViewState(PreviewState.Empty)
    }

    // Polls the job status on every timer tick
    private class StatusPollTask(private val owner: AiGenerationViewModel) : TimerTask() {
        override fun run() {
            // Runs the status check on the IO dispatcher rather than on the Timer thread.
            // Launching through viewModelScope means the coroutine is cancelled once the model is
            // cleared.
            owner.viewModelScope.launch(Dispatchers.IO) {
                owner.checkAiJob()
            }
        }
    }
}

/** A result for the request callbacks that completes this future the same way. */
private fun <V> CompletableFuture<V>.asCallbackResult(): CallbackResult {
    val result = CallbackResult()
    // Passes the callback's outcome on to this future, either the value cast to V or the error.
    result.whenComplete { value, error ->
        @Suppress("UNCHECKED_CAST")
        if (error != null) completeExceptionally(error) else complete(value as V)
    }
    return result
}
