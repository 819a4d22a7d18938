/*
 * Holds a named group of work requests with their id strings, and starts them by running an
 * EnqueueRunnable on the work manager's background executor.
 */
package work;

import android.text.TextUtils;

import com.google.android.gms.internal.measurement.c2_2;

import data.SkinPackDao;
import util.Strings;
import workapi.Logger;
import workapi.Operation;
import workapi.WorkRequest;
import workutils.EnqueueRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationImpl extends c2_2 {
    public static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");
    public final ArrayList<String> allIds;
    public SkinPackDao future;
    public boolean enqueued = false;
    public final String name;
    public final WorkManagerImpl workManager;
    public final List<? extends WorkRequest> workRequests;
    public final ArrayList<String> workIds;

    public WorkContinuationImpl(WorkManagerImpl workManager, String name, List<? extends WorkRequest> workRequests) {
        this.workManager = workManager;
        this.name = name;
        this.workRequests = workRequests;
        // Both lists start out as the requests' UUID strings in request order, and workIds is
        // sized to the request count.
        this.workIds = new ArrayList(workRequests.size());
        this.allIds = new ArrayList();
        for (int i = 0; i < workRequests.size(); i++) {
            String uuid = workRequests.get(i).id.toString();
            this.workIds.add(uuid);
            this.allIds.add(uuid);
        }
    }

    public static HashSet newIdSet(WorkContinuationImpl workContinuationImpl) {
        return new HashSet();
    }

    public final Operation enqueue() {
        // When enqueued is set, no new runnable is created: a warning listing the ids is logged
        // and the future stored by the earlier call is returned.
        if (this.enqueued) {
            String tag = TAG;
            String format = Strings.format("Already enqueued work ids (", TextUtils.join(", ", this.workIds), ")");
            Throwable[] throwables = new Throwable[0];
            Logger.get().warning(tag, format, throwables);
        } else {
            EnqueueRunnable enqueueRunnable = new EnqueueRunnable(this);
            this.workManager.taskExecutor.runInBackground(enqueueRunnable);
            // future keeps the runnable's operation, which is returned to the caller once the
            // runnable has been handed to the background executor.
            this.future = enqueueRunnable.operation;
        }
        return this.future;
    }
}
