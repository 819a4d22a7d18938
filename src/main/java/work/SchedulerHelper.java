package work;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.E9;
import com.google.android.gms.internal.ads.wi;

import workapi.Logger;
import workmodel.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SchedulerHelper {
    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    /**
     * Marks eligible work in one database block, then hands it to the schedulers. A null or empty
     * scheduler list returns before touching the database.
     */
    public static void scheduleWork(wi configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        E9 workSpecDao = workDatabase.x();
        workDatabase.c();
        ArrayList eligibleWorkForScheduling;
        ArrayList allEligibleWorkSpecsForScheduling;
        try {
            // API 23 only gets half of the scheduler limit
            int schedulerLimit = Build.VERSION.SDK_INT == 23 ? configuration.c / 2 : configuration.c;
            eligibleWorkForScheduling = workSpecDao.b(schedulerLimit);
            allEligibleWorkSpecsForScheduling = workSpecDao.a();
            if (eligibleWorkForScheduling.size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                Iterator it = eligibleWorkForScheduling.iterator();
                while (it.hasNext()) {
                    workSpecDao.j(((WorkSpec) it.next()).id, currentTimeMillis);
                }
            }
            workDatabase.q();
        } finally {
            workDatabase.h();
        }
        // This runs only after the finally block, so no scheduler sees work before the database
        // block has closed.
        if (eligibleWorkForScheduling.size() > 0) {
            WorkSpec[] eligibleWorkSpecs = (WorkSpec[]) eligibleWorkForScheduling.toArray(new WorkSpec[eligibleWorkForScheduling.size()]);
            for (Scheduler scheduler : schedulers) {
                if (scheduler.isRemote()) {
                    scheduler.schedule(eligibleWorkSpecs);
                }
            }
        }
        // Only non-remote schedulers get this second list. Remote ones got only the limited list
        // above.
        if (allEligibleWorkSpecsForScheduling.size() <= 0) {
            return;
        }
        WorkSpec[] nonEligibleWorkSpecs = (WorkSpec[]) allEligibleWorkSpecsForScheduling.toArray(new WorkSpec[allEligibleWorkSpecsForScheduling.size()]);
        for (Scheduler scheduler : schedulers) {
            if (!scheduler.isRemote()) {
                scheduler.schedule(nonEligibleWorkSpecs);
            }
        }
    }
}
