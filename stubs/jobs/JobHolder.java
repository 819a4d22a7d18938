package jobs;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stands in for the job state of lifecycle-livedata's block runner (internal there): the scope,
 * the running job and the pending cancel that androidx.lifecycle.JobLiveData switches.
 */
public final class JobHolder {
    public final CoroutineScope scope;
    public Job activeJob;
    public Job pendingJob;

    public JobHolder(CoroutineScope scope) {
        this.scope = scope;
    }
}
