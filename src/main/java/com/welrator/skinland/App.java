/*
 * Prepares process-wide state when the application starts and publishes it through public static
 * fields that screens such as ActivityAi read directly. onCreate fills these in order: the package
 * version, the Volley queue, the connection monitor, a FavoritesDbHelper, the Room database and
 * the thread pool. It then copies values restored from SharedPreferences into these fields, into
 * AppConfig and into LiveData holders. Last, it configures OneSignal and the amplify
 * PromptManager, installs a CrashHandler and queues three background tasks. Most statics here hold
 * their values only once onCreate has set them.
 */
package com.welrator.skinland;

import app.ads.AppConfig;

import android.app.Application;

import com.github.stkent.amplify.EventDispatcher;

import app.favorites.FavoritesDbHelper;

import com.github.stkent.amplify.CrashHandler;
import com.github.stkent.amplify.FeedbackEvent;
import com.github.stkent.amplify.PromptManager;
import com.github.stkent.amplify.DefaultAction;
import com.github.stkent.amplify.FeedbackAction;
import com.github.stkent.amplify.PromptManager.EventRegistry;
import com.github.stkent.amplify.CrashEventRegistry;
import com.github.stkent.amplify.SessionConfig;
import com.github.stkent.amplify.CountTrigger;
import com.github.stkent.amplify.ReviewTrigger;

import app.net.DispatchTask;
import app.net.StartupTask;

import androidx.room.RoomDatabase.Builder;

import app.state.AppState;

import androidx.room.Room;

import app.util.ConnectionMonitor;
import com.github.stkent.amplify.EmailAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseBooleanArray;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.e_2;
import com.android.volley.RequestQueue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrator.skinland.models.SkinColor;
import com.welrator.skinland.room.RoomDb;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.skin.data.MigrationCallback;

public class App extends Application {
   /**
    * Created once in onCreate and shared by the whole process. ActivityAi adds its config request
    * here and first cancels earlier ones by the "aiConfig" tag.
    */
   public static RequestQueue requestQueue;
    /**
     * Holds a ConnectionMonitor built from the application context. ActivityAi checks its
     * connected flag before sending a request and observes its connectionState LiveData.
     */
    public static ConnectionMonitor prefsManager;

    public static RoomDb roomDb;

    public static int modeCount = 2;
    /**
     * Loaded from the "show_3d" preference, default true, and the same value is posted to
     * show3dVisible in onCreate. The field and the LiveData are separate copies, so code that
     * changes one has to change the other for plain readers and observers to agree.
     */
    public static boolean show3d = false;

    public static boolean showStats = false;

    public static final MutableLiveData<Boolean> statsVisible = new MutableLiveData<>();

    public static final MutableLiveData<Boolean> show3dVisible = new MutableLiveData<>();

    /**
     * Fixed pool built in onCreate with at least six threads. It is null until then, and
     * ActivityAi also queues work on it.
     */
    public static ExecutorService executor;

    public static SparseBooleanArray selectedItems;

    /**
     * getDimension returns pixels as a float and the cast truncates, so 120.7 becomes 120.
     */
    public static int previewSizePx;

    public static boolean adsLoaded = false;

    public static boolean adsEnabled = false;

    public static final MutableLiveData<Integer> adsVisible = new MutableLiveData<>();

    public static int adCounter = 0;

    public static int adLimit;

    public static boolean uploadRules = false;

    public static final MutableLiveData<Integer> uploadVisible = new MutableLiveData<>();

    public static int videoAdCount = 0;

    /**
     * Epoch milliseconds restored from "next_video_time". With no stored value it defaults to the
     * launch time, so on a first run it is not in the future.
     */
    public static long nextVideoTime;

    public static int videoAdStateCount = 0;

    public static final MutableLiveData<Integer> norvaTraId = new MutableLiveData<>(1);

    public static int versionCode;

    public static final MutableLiveData<AppState> appState = new MutableLiveData<>(AppState.Normal);

    public static FavoritesDbHelper addToFavChannel;

    public static SkinColor adsConfig;

    public static FirebaseAnalytics analytics;

    public static boolean moderate = false;

    /** Admins act on "setVisible" pushes instead of "newSkin" ones; no build of the app sets it. */
    public static boolean isAdmin = false;

    /** The list position MainActivity resets when it leaves; 0 is the top. */
    public static int savedPosition;

    /**
     * Runs once per process, before any activity is created. Order matters here: the executor must
     * exist before the three tasks at the end are queued. The LiveData holders are set here on the
     * main thread, which setValue requires.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        final Context context = this.getApplicationContext();

        int versionCode = -1;
        try {
            // API 28 and up report a long version code, and the int cast keeps only its low 32
            // bits, so 4294967301 (high part 1, low part 5) becomes 5. Older releases read the int
            // field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode =
                        (int)
                                context.getPackageManager()
                                        .getPackageInfo(context.getPackageName(), 0)
                                        .getLongVersionCode();
            } else {
                versionCode =
                        context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0)
                                .versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        App.versionCode = versionCode;

        requestQueue  = e_2.l(getApplicationContext());

        previewSizePx = (int) getApplicationContext().getResources().getDimension(2131165376);
        selectedItems = new SparseBooleanArray();

        final Context code = getApplicationContext();
        prefsManager= new ConnectionMonitor(code);
        addToFavChannel =
                new FavoritesDbHelper(this, "AddtoFav", null, 4);
        // The callback and the migrations from RoomDb.version must be on the builder before build
        // reads its settings. Room opens the database file only on first use, not here.
        Builder databaseBuilder = Room
                .databaseBuilder(getApplicationContext(), RoomDb.class, "app-database");
        MigrationCallback migrationCallback = new MigrationCallback(getApplicationContext());
        databaseBuilder.addCallback(migrationCallback);
        databaseBuilder.addMigrations(RoomDb.version);
        roomDb = (RoomDb) databaseBuilder.build();
        // Pool size is the core count raised to a minimum of six: 4 cores give 6 threads, 8 cores
        // give 8.
        int threadCount = Runtime.getRuntime().availableProcessors();
        if (threadCount < 6) {
            threadCount = 6;
        }
        executor = Executors.newFixedThreadPool(threadCount);

        analytics = FirebaseAnalytics.getInstance(this);
        videoAdStateCount = 0;

        SharedPreferences sharedPref = e_2.f(getApplicationContext());
        moderate = sharedPref.getBoolean("moderate", false);

        Context configContext = getApplicationContext();
        boolean configEnabled = AppConfig.enabled;
        SharedPreferences configPref = e_2.f(configContext);
        // Each AppConfig value falls back to a default when nothing is stored. On a first run that
        // gives adCount 0, adShowAt 20, svAdShowAt 5, maxVideos 0, cooldownSec 60, allowUpload
        // true and aiUpload 1.
        AppConfig.adCount = configPref.getInt("AD_COUNT", 0);
        AppConfig.adShowAt = configPref.getInt("AD_SHOW_AT", 20);
        AppConfig.svAdCount = configPref.getInt("SV_AD_COUNT", 0);
        AppConfig.svAdShowAt = configPref.getInt("SV_AD_SHOW_AT", 5);
        AppConfig.maxVideos = configPref.getInt("MAX_VIDEOS", 0);
        AppConfig.cooldownSec = configPref.getInt("COOLDOWN_SEC", 60);
        AppConfig.allowUpload = configPref.getBoolean("allowUpload", true);
        AppConfig.aiUpload = configPref.getInt("aiUpload", 1);
        AppConfig.allowUploadData.setValue(AppConfig.allowUpload);

        com.bumptech.glide.d_2.a_3 = sharedPref.getBoolean("modePref",true);
        videoAdCount = sharedPref.getInt("video_ad_count",0);
        nextVideoTime = sharedPref.getLong("next_video_time", System.currentTimeMillis());
        uploadRules = sharedPref.getBoolean("upload_rules", false);
        showStats = sharedPref.getBoolean("show_stats", false);
        // Observers that attach later still receive these values, since LiveData hands its latest
        // value to each new active observer.
        statsVisible.setValue(showStats);
        show3d = sharedPref.getBoolean("show_3d",true);
        show3dVisible.setValue(show3d);
        norvaTraId.setValue(sharedPref.getInt("skin_pack_id", 1));

        // OneSignal Initialization
        OneSignal.logLevel = 1;
        OneSignal.visualLogLevel = 1;
        // Consent is made a requirement before initWithContext, so the SDK starts in that mode
        // rather than switching to it while running.
        OneSignal.setRequiresUserPrivacyConsent(true);
        OneSignal.R();


        OneSignal.initWithContext(this);

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        OneSignal.f();


        OneSignal.setExternalUserId(com.bumptech.glide.c_2.C(this));

        // Feedback prompt: lazily created singleton
        synchronized (PromptManager.class) {
            if (PromptManager.instance == null) {
                PromptManager.instance = new PromptManager(this);
            }
        }
        // Only one PromptManager is created. Its primary and secondary actions and its crash
        // registry are replaced below, while the review listener is appended to any list already
        // present.
        PromptManager feedbackManager = PromptManager.instance;
        FeedbackAction[] defaultActions = {new DefaultAction()};
        feedbackManager.primaryActions = Arrays.copyOf(defaultActions, 1);
        String[] emails = {"feedback@mail.example"};
        EmailAction emailAction = new EmailAction();
        String[] emailsCopy = Arrays.copyOf(emails, 1);
        emailAction.emails = emails;
        feedbackManager.secondaryActions = Arrays.copyOf(new FeedbackAction[]{emailAction}, 1);
        FeedbackEvent positiveEvent = FeedbackEvent.USER_GAVE_POSITIVE_FEEDBACK;
        ReviewTrigger reviewTrigger = new ReviewTrigger();
        EventRegistry eventRegistry = feedbackManager.eventRegistry;
        String eventKey = positiveEvent.getKey();
        ConcurrentHashMap eventListeners = (ConcurrentHashMap) eventRegistry.listeners;
        // The list for the positive-feedback key is created on first use. add then appends, so
        // listeners already registered under that key are kept.
        if (!eventListeners.containsKey(eventKey)) {
            eventListeners.put(eventKey, new ArrayList<>());
        }
        ((List) eventListeners.get(eventKey)).add(reviewTrigger);
        SessionConfig launchConfig = feedbackManager.sessionConfig;
        long triggerCount = 1;
        // launchConfig, sessionConfig and crashConfig all refer to the same sessionConfig object.
        // Both CountTriggers of 1 and the crash registry therefore land on one configuration.
        launchConfig.launchTrigger = new CountTrigger(triggerCount);
        launchConfig.launchTrigger.getDescription();
        SessionConfig sessionConfig = feedbackManager.sessionConfig;
        sessionConfig.sessionTrigger = new CountTrigger(triggerCount);
        sessionConfig.sessionTrigger.getDescription();
        SessionConfig crashConfig = feedbackManager.sessionConfig;
        EventDispatcher dispatcher = crashConfig.dispatcher;
        // A new CrashEventRegistry replaces the one the configuration held, so listeners of the
        // earlier registry are dropped. The CountTrigger of 3 is then added under "APP_CRASHED" in
        // the new one.
        CrashEventRegistry crashRegistry = crashConfig.crashRegistry = new CrashEventRegistry(dispatcher, 1);
        CountTrigger crashTrigger = new CountTrigger(3);
        ConcurrentHashMap crashListeners = (ConcurrentHashMap) crashRegistry.listeners;
        if (!crashListeners.containsKey("APP_CRASHED")) {
            crashListeners.put("APP_CRASHED", new ArrayList<>());
        }
        ((List) crashListeners.get("APP_CRASHED")).add(crashTrigger);
        crashTrigger.getDescription();
        // Wrap the current default handler only once
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(crashConfig, defaultHandler));
        }

        // With at least six threads these three tasks can run at the same time and finish in any
        // order. Queueing order only sets which one is picked up first.
        executor.execute(new StartupTask(this, 0));

        executor.execute(new DispatchTask(0));

        executor.execute(new StartupTask(this, 1));


    }


    /**
     * Uses setValue, so it must be called on the main thread; LiveData throws
     * IllegalStateException when setValue runs on any other thread.
     */
    public static void setAppState(AppState value)
    {
        App.appState.setValue(value);
    }

}
