/*
 * Hands eligible work specs to a set of schedulers after recording in the work database that they
 * were scheduled. One transaction reads two lists and stamps each spec of the first list with the
 * current time. The first list is capped by the configuration's scheduler limit, and the second by
 * Scheduler.MAX_GREEDY_SCHEDULER_LIMIT. After the commit, schedulers that report limited slots
 * receive the capped batch and the others receive the second list.
 */
package work;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpecDao;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SchedulerHelper {
    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    public static void scheduleWork(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        // A null or empty scheduler list returns before the database is touched, so nothing is
        // marked scheduled.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        List eligibleWorkForScheduling;
        List allEligibleWorkSpecsForScheduling;
        try {
            // API 23 only gets half of the scheduler limit (getMaxSchedulerLimit halves it there)
            int schedulerLimit = configuration.getMaxSchedulerLimit();
            eligibleWorkForScheduling = workSpecDao.getEligibleWorkForScheduling(schedulerLimit);
            allEligibleWorkSpecsForScheduling = workSpecDao.getAllEligibleWorkSpecsForScheduling(Scheduler.MAX_GREEDY_SCHEDULER_LIMIT);
            if (eligibleWorkForScheduling.size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                Iterator it = eligibleWorkForScheduling.iterator();
                while (it.hasNext()) {
                    // Every spec in the batch shares one timestamp; only this batch is marked,
                    // never the second list.
                    workSpecDao.markWorkSpecScheduled(((WorkSpec) it.next()).id, currentTimeMillis);
                }
            }
            // If any DAO call throws, endTransaction runs without a successful flag, the marks are
            // discarded, and the exception skips scheduling entirely.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Scheduling happens after the commit, so schedulers only see specs whose marks are
        // already stored.
        if (eligibleWorkForScheduling.size() > 0) {
            WorkSpec[] eligibleWorkSpecs = (WorkSpec[]) eligibleWorkForScheduling.toArray(new WorkSpec[eligibleWorkForScheduling.size()]);
            for (Scheduler scheduler : schedulers) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleWorkSpecs);
                }
            }
        }
        if (allEligibleWorkSpecsForScheduling.size() <= 0) {
            return;
        }
        WorkSpec[] nonEligibleWorkSpecs = (WorkSpec[]) allEligibleWorkSpecsForScheduling.toArray(new WorkSpec[allEligibleWorkSpecsForScheduling.size()]);
        for (Scheduler scheduler : schedulers) {
            if (!scheduler.hasLimitedSchedulingSlots()) {
                scheduler.schedule(nonEligibleWorkSpecs);
            }
        }
    }
}
