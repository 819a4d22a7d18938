/*
 * Collects a skin pack's images into a Downloads folder, and in its other constructors holds the
 * state for a browser launch intent or for an action read from JSON. The same untyped fields take
 * different types in each constructor, so each method works only on an instance built by the
 * matching constructor. For an export, the Context constructor indexes the skins, and
 * loadSkinImages starts one Glide request per skin with a SkinBitmapListener. Each listener calls
 * saveWhenReady, which writes the PNGs after the last request ends and then completes the shared
 * CallbackResult.
 */
package app.norvatra.export;

import util.ConsentStatusResolver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callback.CallbackResult;

import app.skin.model.SkinCategory;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.welrator.skinland.models.Skin;
import com.onesignal.B0_2;
import com.onesignal.m0_2;
import com.onesignal.o0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

import u.f_2;
import u.h_2;
import u.i_2;
import u.j_2;
import u.k;
import u.n_2;

public final class NorvaTraExporter {
    /**
     * host holds a Context, an Intent or a URL string. packName holds a folder name,
     * ActivityOptions or an id. shareState holds a load counter, a share-state extra or a target
     * code. failed holds an export error flag or the instant-apps flag.
     */
    public final Object host;
    public Object packName;
    public Object skins;
    public Object result;
    public Object storage;
    public int shareState;
    public boolean failed;

    // Counts finished image loads; once all are done, writes the images or cleans up.
    public static void saveWhenReady(NorvaTraExporter exporter) {
        // Each finished request calls this once, so with three skins only the third call gets past
        // the check.
        ++exporter.shareState;
        if (exporter.shareState == ((ArrayMap) exporter.skins).size()) {
            // One failed load is enough to skip all writing and report false.
            if (exporter.failed) {
                com.bumptech.glide.c_2.v(new File(((android.content.Context) exporter.host).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ((String) exporter.packName)));
                ((CallbackResult) exporter.result).complete(false);
                return;
            }
            // This is the same folder that NorvaTraWriter later fills with its JSON and lang files
            // and then zips.
            File dir = new File(((Context) exporter.host).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ((String) exporter.packName));
            if (!dir.exists()) {
                dir.mkdir();
            }
            // Save skin images to the new dir.
            int i = 0;
            // i counts the iteration position, not getOrderInPack, so file names have no gaps.
            // Orders 4 and 9 give skin_0.png and skin_1.png.
            for (Skin skin: (Collection<Skin>) ((ArrayMap) exporter.skins).values()) {
                try {
                    FileOutputStream out = new FileOutputStream(new File(dir, "skin_" + i + ".png"));
                    try {
                        skin.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    // A write error marks the export as failed, but the loop goes on, so the other
                    // skins are still saved.
                    e.printStackTrace();
                    exporter.failed = true;
                }
                i++;
            }
            exporter.skins = null;
            ((CallbackResult) exporter.result).complete(!exporter.failed);
        }
    }

    /**
     * Skins are keyed by getOrderInPack, so a duplicate order keeps only the later skin. The map
     * size, which saveWhenReady counts against, is therefore the number of distinct orders.
     */
    public NorvaTraExporter(Context context, String packName, ArrayList<Skin> skins) {
        this.shareState = 0;
        host = context;
        this.packName = packName;
        this.skins = new ArrayMap<Integer, Skin>();
        int size = skins.size();
        for (int j = 0; j < size; j++) {
            Skin skin = skins.get(j);
            ((ArrayMap) this.skins).put(skin.getOrderInPack(), skin);
        }
        this.result = new CallbackResult();
        this.storage = new File(context.getFilesDir(), "saved_skins");
    }

    /**
     * Needs the no-argument or session constructor, whose host is an Intent. It adds, in this
     * order, the session binder, the instant-apps flag, any extras and colour schemes, the share
     * state and Accept-Language. It then builds the options.
     */
    public final k buildIntent() {
        Intent intent = (Intent) this.host;
        // A null binder is added only when no session extra exists, so a binder stored by the
        // session constructor is kept.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.failed);
        ((a2.b_2)this.skins).getClass();
        Bundle extras = new Bundle();
        intent.putExtras(extras);
        // Both intent constructors leave result and storage null, so these blocks add only extras
        // that a caller has set.
        Bundle result = (Bundle)this.result;
        if (result != null) {
            intent.putExtras(result);
        }
        if ((SparseArray)this.storage != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putSparseParcelableArray("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS", (SparseArray)this.storage);
            intent.putExtras(bundle2);
        }
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", this.shareState);
        // On API 24 and above, a non-empty string from i_2.a() goes into the headers bundle as
        // Accept-Language. If the intent already carries that header, the caller's value is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            String acceptLanguage = i_2.a();
            if (!TextUtils.isEmpty((CharSequence) acceptLanguage)) {
                Bundle bundleExtra;
                if (intent.hasExtra("com.android.browser.headers")) {
                    bundleExtra = intent.getBundleExtra("com.android.browser.headers");
                } else {
                    bundleExtra = new Bundle();
                }
                if (!bundleExtra.containsKey("Accept-Language")) {
                    bundleExtra.putString("Accept-Language", acceptLanguage);
                    intent.putExtra("com.android.browser.headers", bundleExtra);
                }
            }
        }
        // On API 34 and above, packName is created by h_2.a() when it is null. Below that, options
        // stay null unless a caller set packName, and k then gets a null bundle.
        if (Build.VERSION.SDK_INT >= 34) {
            if ((ActivityOptions)this.packName == null) {
                this.packName = h_2.a();
            }
            j_2.a((ActivityOptions)this.packName, false);
        }
        ActivityOptions options = (ActivityOptions) this.packName;
        return new k(intent, options != null ? options.toBundle() : null);
    }
    
    /**
     * Returns the CallbackResult at once, before any image is ready. An empty skin list starts no
     * request, so saveWhenReady is never reached.
     */
    public CallbackResult loadSkinImages() {
        Context mContext = ((Context) this.host);
        for (Skin skin : (Collection<Skin>) ((ArrayMap) skins).values()) {
            SkinBitmapListener listener = new SkinBitmapListener(this, skin);
            // Web skins load from their URL and keep the source data in the disk cache. Other
            // skins load storage/<skinUrl>.png with both caches bypassed, so a rewritten file is
            // read fresh.
            if (skin.getCategory().equals(SkinCategory.Web.getValue())) {
                Glide.with(mContext).asBitmap().load(skin.getSkinUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).listener(listener).submit();
            } else  {
                File skinFile = new File(((File) this.storage), skin.getSkinUrl() + ".png");
                Glide.with(mContext).asBitmap().load(skinFile).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .listener(listener).submit();
            }
        }
        return (CallbackResult) this.result;
    }
    
    // Reads an action description from its JSON form.
    public NorvaTraExporter(JSONObject json) {
        // packName gets id, host gets url, skins collects the outcomes and storage collects the
        // prompts. name, pageId and close are read but not kept.
        try {
            this.skins = new ArrayList();
            this.storage = new ArrayList();

            this.packName = json.optString("id", null);
            json.optString("name", null);
            this.host = json.optString("url", null);
            json.optString("pageId", null);

            // Candidates map 3 to replacement, 2 to browser and 1 to webview. The first
            // case-insensitive match wins, and any other value throws a NullPointerException.
            int target = 0;
            String targetName = json.optString("url_target", null);
            int[] targets = ConsentStatusResolver.resolve(3);
            for (int length = targets.length, i = 0; i < length; ++i) {
                final int candidate = targets[i];
                String name = null;
                switch (candidate) {
                    case 3: {
                        name = "replacement";
                        break;
                    }
                    case 2: {
                        name = "browser";
                        break;
                    }
                    case 1: {
                        name = "webview";
                        break;
                    }
                    default: {
                        throw null;
                    }
                }
                if (name.equalsIgnoreCase(targetName)) {
                    target = candidate;
                    break;
                }
            }

            // With no match, the code is 1. A missing url_target also gives 1, because
            // equalsIgnoreCase(null) is false. With candidates 3, 2, 1, "Browser" gives 2 and
            // "tab" gives 1.
            this.shareState = target;
            if (target == 0) {
                this.shareState = 1;
            }

            json.optBoolean("close", true);

            // Each outcome must have a name. weight defaults to 0.0 and is narrowed to float.
            if (json.has("outcomes")) {
                JSONArray outcomes = json.getJSONArray("outcomes");
                for (int j = 0; j < outcomes.length(); ++j) {
                    final ArrayList skins = (ArrayList)this.skins;
                    JSONObject outcomeJson = (JSONObject) outcomes.get(j);
                    final m0_2 outcome = new m0_2();
                    outcome.a = outcomeJson.getString("name");
                    outcome.b = (float)(outcomeJson.has("weight") ? outcomeJson.getDouble("weight") : 0.0);
                    outcome.c = (outcomeJson.has("unique") && outcomeJson.getBoolean("unique"));
                    skins.add(outcome);
                }
            }
            if (json.has("tags")) {
                JSONObject tags = json.getJSONObject("tags");
                B0_2 tagAction = new B0_2(6);
                tagAction.c = (tags.has("adds") ? tags.getJSONObject("adds") : null);
                tagAction.b = (tags.has("removes") ? tags.getJSONArray("removes") : null);
                this.result = tagAction;
            }
            // Only "push" and "location" add an entry, with codes 0 and 1. Other strings are
            // skipped.
            if (json.has("prompts")) {
                JSONArray prompts = json.getJSONArray("prompts");
                for (int j = 0; j < prompts.length(); ++j) {
                    final String string = prompts.getString(j);
                    string.getClass();
                    switch (string) {
                        case "push": {
                            ((ArrayList)this.storage).add(new o0_2(0));
                            break;
                        }
                        case "location": {
                            ((ArrayList)this.storage).add(new o0_2(1));
                            break;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // A JSONException from the get calls is rethrown unchanged, even though the
            // constructor declares no checked exception.
            throw rethrow(thrown);
        }
    }

    public NorvaTraExporter() {
        host = new Intent("android.intent.action.VIEW");
        skins = new a2.b_2(24);
        shareState = 0;
        failed = true;
    }

    /**
     * When session is null, this gives the same state as the no-argument constructor. Otherwise
     * the intent targets the package of session.d and stores session.c as the binder, which
     * buildIntent then keeps.
     */
    public NorvaTraExporter(n_2 session) {
        host = new Intent("android.intent.action.VIEW");
        skins = new a2.b_2(24);
        shareState = 0;
        failed = true;
        if (session != null) {
            ((Intent) host).setPackage(session.d.getPackageName());
            f_2 callback = session.c;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", callback);
            ((Intent) host).putExtras(bundle);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as it is. The return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
