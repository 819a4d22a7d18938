/*
 * Packs many unrelated callbacks into one class: each instance pairs an int kind with a target
 * object, and each interface method casts target to the type it needs. accept, createInstance,
 * onComplete and onHeightChanged switch on kind, covering list row binding, a dialog result,
 * reflective instance creation, task completion and banner layout, while the other methods ignore
 * kind and use only target. The constructor checks nothing, so the creator must pair kind and
 * target correctly; a mismatch surfaces as a ClassCastException at the first callback. onResponse
 * fills AppConfig from the remote config requested by AppConfig.fetchConfig.
 */
package app.ads;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.ViewGroup;

import app.async.CompletionHook;
import app.async.DeferredTask;
import app.async.TaskJob;
import app.bridge.CompletionRelay;
import app.dispatch.IntentTracker;
import app.dispatch.PendingRequest;
import app.events.SkinCallback;
import app.functional.Mapper;
import app.future.FutureCompleter;
import app.future.FutureResolver;
import app.gallery.BitmapThumbHolder;
import app.gallery.DrawableThumbHolder;
import app.gallery.GalleryAdapter;
import app.gallery.SkinItemHolder;
import app.gallery.SkinPreviewHolder;
import app.handlers.ValueHandler;
import app.json.InstanceAllocator;
import app.json.InstanceFactory;
import app.layout.HeightChangeListener;
import app.loading.LoadRequest;
import app.messaging.RegistrationClient;
import app.navigation.ListEventListener;
import app.net.SkinDownloadListener;
import app.reflection.ReflectionUtil;
import app.results.ActivityResultListener;
import app.skin.model.SkinItem;
import app.source.TargetSource;
import app.ui.binding.AltItemBindingBase;
import app.ui.binding.AltItemBindingImpl;
import app.ui.binding.BaseItemBinding;
import app.ui.binding.GalleryItemBinding;
import app.ui.binding.ItemBaseBinding2;
import app.ui.binding.ItemSkinLatestBinding;
import app.ui.binding.ListItemBindingBase;
import app.ui.binding.ListItemBindingImpl;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.impl.h5_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welrator.skinland.App;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.activity_pick.QuariRoActivity;
import com.welrator.skinland.activity_norvatra.SkinPacksListActivity;
import com.welrator.skinland.models.RemoteConfig;
import com.welrator.skinland.view_models.SkinListViewModel;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

// Shared callback object; kind selects what the shared methods do with target
public final class CallbackHandler implements Response.Listener, FutureResolver, Continuation, OnCompleteListener, InstanceFactory,
        Response.ErrorListener, ActivityResultListener, HeightChangeListener, Mapper, com.applovin.impl.sdk.c_2.b_2, TargetSource,
        InputConnectionCompat.OnCommitContentListener {
    /**
     * Read only by accept, createInstance, onComplete and onHeightChanged; every other method acts
     * on target alone.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the method that fires; for example
     * AppConfig.fetchConfig passes SharedPreferences for onResponse.
     */
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 25: binds a DrawableThumbHolder row, where value is the selected flag as a Boolean; it
     * is unboxed by the assignment to holder.selected, so null would throw. With no item bound it
     * returns at once and holder.loaded is left as it was.
     */
    private final void bindItemView(Object value) {
        DrawableThumbHolder holder = (DrawableThumbHolder) this.target;
        Boolean selectedValue = (Boolean) value;
        SkinItem item = holder.item;
        if (item == null) {
            return;
        }
        ItemBaseBinding2 binding = holder.binding;
        int counter;
        int visibility;
        // The badge is visible (0, View.VISIBLE) only when the adapter enables badges and
        // App.adCounter is nonzero and below the item's web id; for example adCounter 120 with web
        // id 125 shows it, while web id 120 hides it (8, View.GONE).
        if (((GalleryAdapter) holder.owner.adapter).badgeEnabled && (counter = App.adCounter) != 0 && counter < item.getWebId()) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        Integer integer = visibility;
        ItemSkinLatestBinding latestBinding = (ItemSkinLatestBinding) binding;
        // The badge goes straight into the binding field, so the dirty bit, set under the
        // binding's lock, the change notice and the rebind request must follow for the view to
        // pick it up.
        latestBinding.badgeVisibility = integer;
        synchronized (latestBinding) {
            latestBinding.dirtyFlags |= 0x40L;
        }
        latestBinding.notifyPropertyChanged(19);
        latestBinding.requestRebind();
        // Assigns and tests in one step: the holder records the selection and the adapter's
        // selected or normal drawable pair is applied.
        if (holder.selected = selectedValue) {
            binding.setBackgroundDrawable(((GalleryAdapter) holder.owner.adapter).selectedPrimary);
            binding.setIconDrawable(((GalleryAdapter) holder.owner.adapter).selectedSecondary);
        } else {
            binding.setBackgroundDrawable(((GalleryAdapter) holder.owner.adapter).normalPrimary);
            binding.setIconDrawable(((GalleryAdapter) holder.owner.adapter).normalSecondary);
        }
        // A non-empty tag that differs from the name, with a tag icon available, becomes the title
        // as a space plus the tag; the ImageSpan over positions 0 to 1 draws the icon in place of
        // that space. Otherwise the plain name is shown.
        if (!TextUtils.isEmpty(item.getTag()) && !item.getTag().equals(item.getName()) && ((GalleryAdapter) holder.owner.adapter).tagIcon != null) {
            SpannableString string = new SpannableString(" " + item.getTag());
            string.setSpan(new ImageSpan(((GalleryAdapter) holder.owner.adapter).tagIcon, 0), 0, 1, 17);
            binding.setTitleText(string);
        } else {
            binding.setTitleText(item.getName());
        }
        // The checked state mirrors the item's HD flag.
        binding.setCheckedState(item.isHd());
        holder.loaded = true;
    }

    /**
     * Kind 26: the same steps as bindItemView for a BitmapThumbHolder and its GalleryItemBinding,
     * except that no checked state is set from the HD flag.
     */
    private final void bindDetailView(Object value) {
        BitmapThumbHolder holder = (BitmapThumbHolder) this.target;
        Boolean selectedValue = (Boolean) value;
        SkinItem item = holder.item;
        if (item == null) {
            return;
        }
        BaseItemBinding binding = holder.binding;
        int counter;
        int visibility;
        if (((GalleryAdapter) holder.owner.adapter).badgeEnabled && (counter = App.adCounter) != 0 && counter < item.getWebId()) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        Integer integer = visibility;
        GalleryItemBinding galleryBinding = (GalleryItemBinding) binding;
        galleryBinding.badgeCount = integer;
        synchronized (galleryBinding) {
            galleryBinding.dirtyFlags |= 0x40L;
        }
        galleryBinding.notifyPropertyChanged(19);
        galleryBinding.requestRebind();
        if (holder.selected = selectedValue) {
            binding.setBackgroundDrawable(((GalleryAdapter) holder.owner.adapter).selectedPrimary);
            binding.setIconDrawable(((GalleryAdapter) holder.owner.adapter).selectedSecondary);
        } else {
            binding.setBackgroundDrawable(((GalleryAdapter) holder.owner.adapter).normalPrimary);
            binding.setIconDrawable(((GalleryAdapter) holder.owner.adapter).normalSecondary);
        }
        if (!TextUtils.isEmpty(item.getTag()) && !item.getTag().equals(item.getName()) && ((GalleryAdapter) holder.owner.adapter).tagIcon != null) {
            SpannableString string = new SpannableString(" " + item.getTag());
            string.setSpan(new ImageSpan(((GalleryAdapter) holder.owner.adapter).tagIcon, 0), 0, 1, 17);
            binding.setTitleText(string);
        } else {
            binding.setTitleText(item.getName());
        }
        holder.loaded = true;
    }

    /**
     * Kind 27: binds a SkinPreviewHolder stats row from pendingItem and does nothing if it is
     * null. The adapter's displayMode picks the visible stats: 0 shows caption and label, 1
     * caption only, 2 label only, 3 detail only. For any other mode no visibility or badge is set,
     * but texts, drawables, title and HD flag are still written.
     */
    private final void bindStatsView(Object value) {
        SkinPreviewHolder holder = (SkinPreviewHolder) this.target;
        Boolean selectedValue = (Boolean) value;
        // integer (0) and integer1 (8) are the visible and gone values reused by every branch;
        // visibility starts gone and only the badge test can make it visible.
        Integer integer = 0;
        int visibility = 8;
        Integer integer1 = 8;
        if (holder.pendingItem == null) {
            return;
        }
        int mode = ((GalleryAdapter) holder.owner.adapter).displayMode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode == 3) {
                        AltItemBindingBase binding = holder.itemBinding;
                        binding.setCaptionVisibility(integer1);
                        binding.setLabelVisibility(integer1);
                        binding.setDetailVisibility(integer);
                        if (((GalleryAdapter) holder.owner.adapter).badgeEnabled) {
                            int counter = App.adCounter;
                            // Same badge rule as bindItemView, compared against the int web id.
                            if (counter != 0 && counter < holder.pendingItem.getWebIdInt()) {
                                visibility = 0;
                            }
                        }
                        binding.setBadgeVisibility(visibility);
                    }
                } else {
                    AltItemBindingBase binding = holder.itemBinding;
                    binding.setCaptionVisibility(integer1);
                    binding.setLabelVisibility(integer);
                    binding.setDetailVisibility(integer1);
                    if (((GalleryAdapter) holder.owner.adapter).badgeEnabled) {
                        int counter = App.adCounter;
                        if (counter != 0 && counter < holder.pendingItem.getWebIdInt()) {
                            visibility = 0;
                        }
                    }
                    binding.setBadgeVisibility(visibility);
                }
            } else {
                AltItemBindingBase binding = holder.itemBinding;
                binding.setCaptionVisibility(integer);
                binding.setLabelVisibility(integer1);
                binding.setDetailVisibility(integer1);
                if (((GalleryAdapter) holder.owner.adapter).badgeEnabled) {
                    int counter = App.adCounter;
                    if (counter != 0 && counter < holder.pendingItem.getWebIdInt()) {
                        visibility = 0;
                    }
                }
                binding.setBadgeVisibility(visibility);
            }
        } else {
            AltItemBindingBase binding = holder.itemBinding;
            binding.setCaptionVisibility(integer);
            binding.setLabelVisibility(integer);
            binding.setDetailVisibility(integer1);
            if (((GalleryAdapter) holder.owner.adapter).badgeEnabled) {
                int counter = App.adCounter;
                if (counter != 0 && counter < holder.pendingItem.getWebIdInt()) {
                    visibility = 0;
                }
            }
            binding.setBadgeVisibility(visibility);
        }
        AltItemBindingBase binding = holder.itemBinding;
        // Caption, label and detail carry views, uploads and favorites in that order, matching the
        // visibility pattern above.
        binding.setCaption(holder.pendingItem.getViews());
        binding.setLabel(holder.pendingItem.getUploads());
        binding.setDetail(holder.pendingItem.getFavorites());
        if (holder.selected = selectedValue) {
            binding.setImage(((GalleryAdapter) holder.owner.adapter).selectedPrimary);
            binding.setBackground(((GalleryAdapter) holder.owner.adapter).selectedSecondary);
        } else {
            binding.setImage(((GalleryAdapter) holder.owner.adapter).normalPrimary);
            binding.setBackground(((GalleryAdapter) holder.owner.adapter).normalSecondary);
        }
        if (!TextUtils.isEmpty(holder.pendingItem.getTag()) && !holder.pendingItem.getTag().equals(holder.pendingItem.getName())
                && ((GalleryAdapter) holder.owner.adapter).tagIcon != null) {
            SpannableString string = new SpannableString(" " + holder.pendingItem.getTag());
            string.setSpan(new ImageSpan(((GalleryAdapter) holder.owner.adapter).tagIcon, 0), 0, 1, 17);
            binding.setTitle(string);
        } else {
            binding.setTitle(holder.pendingItem.getName());
        }
        // The HD flag is written into the implementation's field, so the dirty bit, change notice
        // and rebind follow as for the badge in bindItemView.
        AltItemBindingBase altBase = holder.itemBinding;
        Boolean hd = holder.pendingItem.isHd();
        AltItemBindingImpl altBinding = (AltItemBindingImpl) altBase;
        altBinding.mVisible = hd;
        synchronized (altBinding) {
            altBinding.dirtyFlags |= 0x80L;
        }
        altBinding.notifyPropertyChanged(16);
        altBinding.requestRebind();
        holder.loaded = true;
    }

    /**
     * Hands the event, with target cast to d_2, to the static d_2.b; kind is not consulted.
     */
    @Override
    public void a(com.applovin.impl.sdk.c_2.a event) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) target, event);
    }

    /**
     * Routes a value by kind. Any kind not listed, including those meant for other methods, falls
     * to default, which needs a SkinItemHolder target.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            // Kinds 10 to 13 all pass the value on unchanged to a SkinCallback target.
            case 10:
                ((SkinCallback) this.target).invoke(value);
                return;
            case 11:
                ((SkinCallback) this.target).invoke(value);
                return;
            case 12:
                ((SkinCallback) this.target).invoke(value);
                return;
            case 13:
                ((SkinCallback) this.target).invoke(value);
                return;
            case 18:
                ((ValueHandler) this.target).invoke(value);
                return;
            case 23:
                // Kinds 23 and 24 pass the value to a SkinCheckViewModel through separate
                // ResultDispatch handlers.
                com.welrator.skinland.view_models.ResultDispatch.dispatchCheckResult((com.welrator.skinland.view_models.SkinCheckViewModel) this.target, value);
                return;
            case 24:
                com.welrator.skinland.view_models.ResultDispatch.dispatchStartResult((com.welrator.skinland.view_models.SkinCheckViewModel) this.target, value);
                return;
            case 25:
                bindItemView(value);
                return;
            case 26:
                bindDetailView(value);
                return;
            case 27:
                bindStatsView(value);
                return;
            // A swatch of ColorsDialog's grid: the chosen colour goes back as the dialog's result,
            // as the clear button sends null.
            case 17: {
                app.dialogs.ColorsDialog dialog = (app.dialogs.ColorsDialog) this.target;
                Bundle result = new Bundle();
                // A null colour is stored as a null "color" entry, so the parent reads null from
                // it.
                result.putSerializable("color", (java.io.Serializable) value);
                // Set before dismiss, under the "ColorsDialog" key, on the parent fragment
                // manager, where a listener registered with that key receives it.
                dialog.getParentFragmentManager().setFragmentResult("ColorsDialog", result);
                dialog.dismiss();
                return;
            }
            default:
                // The same stats binding as bindStatsView, for a SkinItemHolder and
                // ListItemBindingBase; it differs in the ListItemBindingImpl cast for HD and in
                // setting holder.loading instead of loaded.
                SkinItemHolder holder = (SkinItemHolder) this.target;
                Boolean selectedValue = (Boolean) value;
                Integer integer = 0;
                int visibility = 8;
                Integer integer1 = 8;
                // With no pending item nothing is bound and loading keeps its value.
                if (holder.pendingItem != null) {
                    int mode = ((GalleryAdapter) holder.owner.adapter).displayMode;
                    if (mode != 0) {
                        if (mode != 1) {
                            if (mode != 2) {
                                if (mode == 3) {
                                    ListItemBindingBase binding = holder.itemBinding;
                                    binding.setCaptionVisibility(integer1);
                                    binding.setLabelVisibility(integer1);
                                    binding.setDetailVisibility(integer);
                                    if (((GalleryAdapter) holder.owner.adapter).badgeEnabled) {
                                        int counter = App.adCounter;
                                        if (counter != 0 && counter < holder.pendingItem.getWebIdInt()) {
                                            visibility = 0;
                                        }
                                    }
                                    binding.setBadgeVisibility(visibility);
                                }
                            } else {
                                ListItemBindingBase binding = holder.itemBinding;
                                binding.setCaptionVisibility(integer1);
                                binding.setLabelVisibility(integer);
                                binding.setDetailVisibility(integer1);
                                if (((GalleryAdapter) holder.owner.adapter).badgeEnabled) {
                                    int counter = App.adCounter;
                                    if (counter != 0 && counter < holder.pendingItem.getWebIdInt()) {
                                        visibility = 0;
                                    }
                                }
                                binding.setBadgeVisibility(visibility);
                            }
                        } else {
                            ListItemBindingBase binding = holder.itemBinding;
                            binding.setCaptionVisibility(integer);
                            binding.setLabelVisibility(integer1);
                            binding.setDetailVisibility(integer1);
                            if (((GalleryAdapter) holder.owner.adapter).badgeEnabled) {
                                int counter = App.adCounter;
                                if (counter != 0 && counter < holder.pendingItem.getWebIdInt()) {
                                    visibility = 0;
                                }
                            }
                            binding.setBadgeVisibility(visibility);
                        }
                    } else {
                        ListItemBindingBase binding = holder.itemBinding;
                        binding.setCaptionVisibility(integer);
                        binding.setLabelVisibility(integer);
                        binding.setDetailVisibility(integer1);
                        if (((GalleryAdapter) holder.owner.adapter).badgeEnabled) {
                            int counter = App.adCounter;
                            if (counter != 0 && counter < holder.pendingItem.getWebIdInt()) {
                                visibility = 0;
                            }
                        }
                        binding.setBadgeVisibility(visibility);
                    }
                    ListItemBindingBase binding = holder.itemBinding;
                    binding.setCaption(holder.pendingItem.getViews());
                    binding.setLabel(holder.pendingItem.getUploads());
                    binding.setDetail(holder.pendingItem.getFavorites());
                    if (holder.selected = selectedValue) {
                        binding.setImage(((GalleryAdapter) holder.owner.adapter).selectedPrimary);
                        binding.setBackground(((GalleryAdapter) holder.owner.adapter).selectedSecondary);
                    } else {
                        binding.setImage(((GalleryAdapter) holder.owner.adapter).normalPrimary);
                        binding.setBackground(((GalleryAdapter) holder.owner.adapter).normalSecondary);
                    }
                    if (!TextUtils.isEmpty(holder.pendingItem.getTag()) && !holder.pendingItem.getTag().equals(holder.pendingItem.getName())
                            && ((GalleryAdapter) holder.owner.adapter).tagIcon != null) {
                        SpannableString string = new SpannableString(" " + holder.pendingItem.getTag());
                        string.setSpan(new ImageSpan(((GalleryAdapter) holder.owner.adapter).tagIcon, 0), 0, 1, 17);
                        binding.setTitle(string);
                    } else {
                        binding.setTitle(holder.pendingItem.getName());
                    }
                    ListItemBindingBase listBase = holder.itemBinding;
                    Boolean hd = holder.pendingItem.isHd();
                    ListItemBindingImpl listBinding = (ListItemBindingImpl) listBase;
                    listBinding.mVisible = hd;
                    synchronized (listBinding) {
                        listBinding.dirtyFlags |= 0x80L;
                    }
                    listBinding.notifyPropertyChanged(16);
                    listBinding.requestRebind();
                    holder.loading = true;
                }
                return;
        }
    }

    /**
     * Passes target cast to e_2 and value cast to h5_2 to the static b_2.a and returns its result;
     * kind is not used.
     */
    @Override
    public Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b_2.a((com.applovin.impl.sdk.ad.e_2) target, (h5_2) value);
    }

    /**
     * Ignores request and always returns the stored target.
     */
    @Override
    public Object getTarget(LoadRequest request) {
        return target;
    }

    /**
     * Kind 7 calls the no-argument Constructor held in target; every other kind treats target as a
     * Class and allocates it without a constructor through InstanceAllocator.shared. Failures
     * become RuntimeExceptions whose messages name the constructor or type.
     */
    @Override
    public Object createInstance() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7:
                Constructor constructor = (Constructor) target;
                try {
                    // Passing null as the varargs array means no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describe(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception is reported as the cause, not the reflection
                    // wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describe(constructor)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    com.bumptech.glide.f_2 reflectionFilter = ReflectionUtil.accessFilter;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            default:
                Class type = (Class) target;
                try {
                    return InstanceAllocator.shared.allocate(type);
                } catch (Exception e) {
                    // Any allocation failure, checked or not, is wrapped with the type name.
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
        }
    }

    /**
     * Target is the SharedPreferences and value the response body string. The JSON becomes a
     * RemoteConfig, its values are copied into AppConfig's statics, and the same values are then
     * saved under fixed keys; latestVersion is kept only in memory.
     */
    @Override
    public void onResponse(Object value) {
        SharedPreferences prefs = (SharedPreferences) this.target;
        String json = (String) value;
        try {
            // A JSONException from parsing or from building the RemoteConfig reaches the empty
            // catch before any field or preference has changed.
            JSONObject jsonObject = new JSONObject(json);
            RemoteConfig config = new RemoteConfig(jsonObject);
            AppConfig.adCount = config.getAdCount();
            AppConfig.adShowAt = config.getAdShowAt();
            AppConfig.svAdCount = config.getSvAdCount();
            AppConfig.svAdShowAt = config.getSvAdShowAt();
            AppConfig.latestVersion = config.isLatestV();
            AppConfig.maxVideos = config.getMaxVideos();
            AppConfig.cooldownSec = config.getvTimer();
            AppConfig.allowUpload = config.isAllowUpload();
            AppConfig.aiUpload = config.getAiUpload();
            // postValue may be called from any thread; observers of allowUploadData get the new
            // flag on the main thread.
            AppConfig.allowUploadData.postValue(AppConfig.allowUpload);
            // One editor collects every key; each apply() writes the edits made so far
            // asynchronously, and the last one includes all eight values.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("AD_COUNT", AppConfig.adCount).apply();
            editor.putInt("AD_SHOW_AT", AppConfig.adShowAt).apply();
            editor.putInt("SV_AD_COUNT", AppConfig.svAdCount).apply();
            editor.putInt("SV_AD_SHOW_AT", AppConfig.svAdShowAt).apply();
            editor.putInt("MAX_VIDEOS", AppConfig.maxVideos).apply();
            editor.putInt("COOLDOWN_SEC", AppConfig.cooldownSec).apply();
            editor.putBoolean("allowUpload", AppConfig.allowUpload).apply();
            editor.putInt("aiUpload", AppConfig.aiUpload).apply();
        } catch (JSONException e) {
        }
    }

    /**
     * Bridges the DeferredTask in target to a future: a CompletionRelay holding completer and the
     * task is registered as a completion hook, and that relay is what later settles completer. The
     * returned string only labels the future.
     */
    @Override
    public Object toListenableFuture(FutureCompleter completer) {
        TaskJob deferred = (DeferredTask) this.target;
        CompletionRelay callback = new CompletionRelay(completer, 0, deferred);
        deferred.addCompletionHook(true, new CompletionHook(1, callback));
        return "Deferred.asListenableFuture";
    }

    /**
     * A null error is dropped without notifying the listener.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        SkinDownloadListener listener = (SkinDownloadListener) this.target;
        if (error != null) {
            listener.onError(error);
        }
    }

    /**
     * Receives content committed by an input method into the View held in target. On API 25 and up
     * with bit 0x1 of flags set, read permission is requested first and false is returned if that
     * fails; the caller's bundle is then copied rather than changed, and the unwrapped platform
     * content info is added to the copy.
     */
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View connection = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25) {
            if ((flags & 1) != 0) {
                try {
                    contentInfo.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                Parcelable parcelable = (Parcelable) contentInfo.unwrap();
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    bundle = new Bundle(bundle);
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            }
        }
        InputContentInfoCompat payload;
        // The clip holds the content URI as its only item, labelled with the input method's
        // description.
        ClipData data = new ClipData((payload = contentInfo).getDescription(), new ClipData.Item(payload.getContentUri()));
        ContentInfoCompat.Builder builder;
        // ContentInfoCompat.Builder uses the platform form on API 31 and up and its own fields
        // before; source 2 (input method) is the same in both branches.
        if (sdkInt >= 31) {
            builder = new ContentInfoCompat.Builder(data, 2);
        } else {
            ContentInfoCompat.Builder compat = new ContentInfoCompat.Builder(data, 2);
            builder = compat;
        }
        builder.setLinkUri(payload.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever the view did not consume, so true means all of it
        // was taken.
        return ViewCompat.performReceiveContent(connection, builder.build()) == null;
    }

    /**
     * Kind 3 finishes tracking of the Intent in target, kind 4 completes the PendingRequest's
     * result source with null, and any other kind cancels a ScheduledFuture without interrupting
     * it if it is running.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 3:
                IntentTracker.finish((Intent) target);
                return;
            case 4:
                ((PendingRequest) target).resultSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    /**
     * Turns the Bundle from a registration task into a token string or an IOException.
     * registration_id is checked first, then unregistered, then error, where RST maps to
     * INSTANCE_ID_RESET and any other error string becomes the message; a missing bundle, or one
     * with none of these keys, gives SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object then(Task task) {
        try {
            ((RegistrationClient) target).getClass();
            // getResult(IOException.class) rethrows a task failure of that type as it is.
            BaseBundle result = (Bundle) task.getResult(IOException.class);
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = result.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = result.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = result.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // Every throwable, including the IOExceptions above, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs when the banner height changes, and kind picks the activity in target. Each branch
     * stores the banner height on the activity and, if the fragment in the container is a
     * ListEventListener, passes the height to it.
     */
    @Override
    public void onHeightChanged() {
        switch (kind) {
            case 15:
                {
                    MainActivity activity = (MainActivity) this.target;
                    activity.homeFragmentArgs = activity.bannerLayout.getHeight();
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(2131296563);
                    if (fragment instanceof ListEventListener) {
                        ((ListEventListener) fragment).setBannerHeight(activity.homeFragmentArgs);
                    }
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.secondaryUploadFab.getLayoutParams();
                    // The bottom margin is the dimension resource plus the banner height plus
                    // activity.adCounter; for example 48 + 150 + 0 gives 198 px.
                    layoutParams.bottomMargin = activity.getResources().getDimensionPixelSize(2131165362) + activity.homeFragmentArgs + activity.adCounter;
                    activity.secondaryUploadFab.setLayoutParams(layoutParams);
                    // Both floating buttons get the same LayoutParams object, so they share one
                    // margin.
                    activity.uploadFab.setLayoutParams(layoutParams);
                    return;
                }
            case 19:
                {
                    QuariRoActivity activity = (QuariRoActivity) this.target;
                    activity.skinPosition = activity.bannerLayout.getHeight();
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(2131296563);
                    if (fragment instanceof ListEventListener) {
                        ((ListEventListener) fragment).setBannerHeight(activity.skinPosition);
                    }
                    return;
                }
            // Any kind other than 15 and 19 lands here.
            default:
                {
                    SkinPacksListActivity activity = (SkinPacksListActivity) this.target;
                    activity.packId = activity.bannerLayout.getHeight();
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(2131296563);
                    if (fragment instanceof ListEventListener) {
                        ((ListEventListener) fragment).setBannerHeight(activity.packId);
                    }
                    return;
                }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as is; the
        // return type only lets callers write throw rethrow(...) to end a path.
        throw (T) thrown;
    }
}
