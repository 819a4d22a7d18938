/*
 * This LiveData starts a coroutine in the holder's scope when it gains observers, and stops it
 * through a cancellation queued on the main dispatcher when it loses them. Becoming active again
 * cancels that queued cancellation, so the running job survives.
 */
package androidx.lifecycle

import jobs.JobHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JobLiveData : LiveData<Any?>() {


    suspend fun maybeRun() {

    }

    var jobHolder: JobHolder? = null
    override fun onActive() {
        super.onActive()

        jobHolder?.pendingJob?.cancel()
        jobHolder?.pendingJob = null

        // A new job is launched only when none is running, and a null holder makes every step here
        // do nothing.
        if (jobHolder?.activeJob == null) {
            jobHolder?.activeJob = jobHolder?.scope?.launch {
                maybeRun()
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (jobHolder?.pendingJob != null) throw IllegalStateException("Cancel call cannot happen without a maybeRun")

        jobHolder?.pendingJob = jobHolder?.run { scope.launch(Dispatchers.Main.immediate) { activeJob?.cancel(); activeJob = null } }
    }
}
