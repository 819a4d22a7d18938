/*
 * The class has two separate uses that share the same fields. Built from an App, it reads the
 * app's own PackageInfo and installer package name, then fills the version, install-time and label
 * fields. Built from a d_2, a method key, an a key and two start times, it serves as a Task
 * completion listener instead. onComplete then turns the finished Task's outcome into an
 * InvocationRecord, checks it against the global RootTelemetrySettings and against
 * resolveRetryPolicy, and posts it wrapped in a K_2 to the d_2's handler m.
 */
package app.install;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import app.connection.ConnectionOutcome;
import app.resource.RequestFailedException;
import app.resource.Session;
import app.serviceclient.ConnectionDetails;
import app.serviceclient.InvocationRecord;
import app.serviceclient.InvocationTelemetrySettings;
import app.serviceclient.RemoteServiceClient;
import app.serviceclient.RootTelemetrySettings;
import app.serviceclient.TelemetrySettingsRegistry;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.D_2;
import com.google.android.gms.common.api.internal.K_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welrator.skinland.App;

final public class AppInstallInfo implements OnCompleteListener {

    public final int versionCode;
    public final Object versionName;
    public final long firstInstallTime;
    public final long lastUpdateTime;

    public final Object label;


    /**
     * Stores the arguments under the install-info field names. onComplete casts them back, so
     * label must hold a d_2, versionName an a key, firstInstallTime the startTime and
     * lastUpdateTime the startRealtime.
     */
    public AppInstallInfo(d_2 apiManager, int methodKey, com.google.android.gms.common.api.internal.a apiKey, long startTime, long startRealtime) {
        this.label = apiManager;
        this.versionCode = methodKey;
        this.versionName = apiKey;
        this.firstInstallTime = startTime;
        this.lastUpdateTime = startRealtime;
    }


    /**
     * Reads the package metadata of the running app itself, looked up by its own package name with
     * no flags.
     */
    public AppInstallInfo(App app){

        PackageManager pm = app.getPackageManager();
        PackageItemInfo ai = app.getApplicationInfo();

        String installerPackageName = null;
        PackageInfo pinfo = null;

        PackageManager manager1 = app.getPackageManager();
        try {
            pinfo = manager1.getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            pinfo = null;
        }

        installerPackageName = pm.getInstallerPackageName(app.getPackageName());

        // Here label becomes the display label as a String, while the other constructor stores a
        // d_2 in it.
        label = ai.loadLabel(pm).toString();

        versionName = pinfo.versionName;
        versionCode = pinfo.versionCode;
        firstInstallTime = pinfo.firstInstallTime;
        lastUpdateTime = pinfo.lastUpdateTime;

        boolean installedByGP = "com.android.vending".equalsIgnoreCase(installerPackageName);
        boolean installedByAmazon = "com.amazon.venezia".equalsIgnoreCase(installerPackageName);
        boolean installedByMShop = "com.amazon.mshop.android".equalsIgnoreCase(installerPackageName);

        if (!installedByGP && !installedByAmazon && !installedByMShop) {
            "com.google.android.packageinstaller".equalsIgnoreCase(installerPackageName);
        }

    }

        // Returns the client's telemetry settings when this method key may still be logged, otherwise null.
        public static InvocationTelemetrySettings resolveRetryPolicy(D_2 connection, RemoteServiceClient zapPort, int errorCode) {
            ConnectionDetails details = zapPort.connectionDetails;
            InvocationTelemetrySettings gP = details == null ? null : details.telemetrySettings;
            if (gP == null || !gP.invocationTelemetryEnabled) {
                return null;
            }
            // An allow list, when present, decides alone: the key must appear in it, and the block
            // list is not consulted. Only without an allow list is the block list checked. E.g.
            // allowed {3,7} with key 5 gives null, allowed null with blocked {5} gives null, and
            // both null pass the key through.
            int[] _definedCodes = gP.allowedMethodKeys;
            boolean _hasCode = false;
            if (_definedCodes != null) {
                int i = 0;
                while (true) {
                    if (i >= _definedCodes.length) {
                        break;
                    } else if (_definedCodes[i] == errorCode) {
                        _hasCode = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!_hasCode)
                    return null;
            } else {
                int[] _withoutCodes = gP.blockedMethodKeys;
                if (_withoutCodes != null) {
                    for (int i2 : _withoutCodes) {
                        if (i2 == errorCode) {
                            return null;
                        }
                    }
                }
            }

            // Last check: connection.l must be strictly below maxInvocationsLogged, so l = 10 with
            // a limit of 10 gives null.
            return connection.l < gP.maxInvocationsLogged ? gP : null;
        }


    @Override
    public final void onComplete(Task task) {
        long startTime = this.firstInstallTime;
        d_2 apiManager = (d_2) label;
        // Nothing is recorded when apiManager.a() returns false.
        if (!apiManager.a())
            return;

        RootTelemetrySettings marketModel = (RootTelemetrySettings) TelemetrySettingsRegistry.getInstance().settings;
            // A missing registry entry counts as enabled, so records are still sent, using the
            // defaults below.
            if (marketModel == null || marketModel.invocationTelemetryEnabled) {
                com.google.android.gms.common.api.internal.a apiKey = (com.google.android.gms.common.api.internal.a) versionName;
                D_2 connection = (D_2) apiManager.j.get(apiKey);
                if(connection == null)
                    return;
                Session session = connection.b;
                if (!(session instanceof RemoteServiceClient))
                    return;
                RemoteServiceClient zapPort = (RemoteServiceClient) session;
                int fetchedBytesSize = zapPort.serviceId;
                int offset = 0;
                // These defaults apply when no global settings exist: offset 0, delay 5000 and
                // version 100, all three passed to K_2.
                int delay = 5000;
                int version = 100;
                // Timing data needs a positive start time; the settings can only switch it off.
                boolean timestamps = startTime > 0;
                if (marketModel != null) {
                    timestamps &= marketModel.timingTelemetryEnabled;
                    int delayBase = marketModel.batchPeriodMillis;
                    delay = delayBase;
                    int offsetBase = marketModel.maxInvocationsInBatch;
                    version = offsetBase;
                    offset = marketModel.version;
                    // Per-client settings apply only when the client has connection details and is
                    // not still connecting. They may drop the record entirely, or replace the
                    // timing flag and version. Delay and offset keep the global values.
                    if (zapPort.connectionDetails != null && !zapPort.isConnecting()) {
                        InvocationTelemetrySettings retryPolicy = resolveRetryPolicy(connection, zapPort, (int) this.versionCode);
                        if (retryPolicy == null) {
                            return;
                        }
                        timestamps = retryPolicy.timingTelemetryEnabled && startTime > 0;
                        version = retryPolicy.maxInvocationsLogged;
                    }
                }
                int errCode;
                int errReason = 0;
                // Outcome codes: success gives 0 with reason 0, and cancellation gives 100 with
                // -1. A RequestFailedException gives its Status's a field with the
                // ConnectionOutcome errorCode, or -1 when there is none. Any other failure gives
                // 101 with -1.
                boolean _isSuccess = task.isSuccessful();
                if (_isSuccess) {
                    errCode = 0;
                } else if (task.isCanceled()) {
                    errReason = -1;
                    errCode = 100;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof RequestFailedException) {
                        Status status = ((RequestFailedException) exception).status;
                        errCode = status.a;
                        ConnectionOutcome outcome = status.d;
                        if (outcome != null) {
                            errReason = outcome.errorCode;
                        } else {
                            errReason = -1;
                        }
                    } else {
                        errCode = 101;
                        errReason = -1;
                    }
                }
                long _installTimestamp = 0L;
                long executionTimestamp = 0L;
                int executionTime = -1;
                // Without timing, both timestamps stay 0 and executionTime stays -1. With it,
                // executionTime is the elapsed realtime since lastUpdateTime, cast to int. E.g. a
                // start of 1000 ms and a current reading of 1350 ms give 350.
                if (timestamps) {
                    long startRealtime = this.lastUpdateTime;
                    executionTimestamp = System.currentTimeMillis();
                    executionTime = (int) (SystemClock.elapsedRealtime() - startRealtime);
                    _installTimestamp = startTime;
                }
                InvocationRecord record = new InvocationRecord(
                        this.versionCode,
                        errCode,
                        errReason,
                        _installTimestamp,
                        executionTimestamp,
                        null, null,
                        fetchedBytesSize,
                        executionTime);
                K_2 telemetryMessage = new K_2(record, offset, delay, version);
                // Message 18 hands the record to the manager's handler thread
                apiManager.m.sendMessage(apiManager.m.obtainMessage(18, telemetryMessage));
            }

    }

}
