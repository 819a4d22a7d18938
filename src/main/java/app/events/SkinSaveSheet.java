/*
 * Bottom sheet for saving one skin, passed in the "skinItem" argument, to the gallery or to a
 * pack. onCreate builds a sheet-scoped SkinDetailViewModel for that skin. onCreateView fetches the
 * parent fragment's SkinItemViewModel and the activity's SkinStatsViewModel, wires buttons and a
 * pack spinner, and observes Room flows and app-wide LiveData. The save methods check view-model
 * flags and permission, then either run the work on App.executor or, when ads are on, ask the
 * parent through the "BottomDialogSaveSkin" fragment result. The getters throw until their fields
 * are set, so onCreate and onCreateView must run before any save action.
 */
package app.events;

import com.google.android.gms.internal.measurement.I1_2;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.coroutines.FlowUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welrator.skinland.App;
import com.welrator.skinland.view_models.SkinDetailViewModel;
import com.welrator.skinland.view_models.SkinItemViewModel;
import com.welrator.skinland.view_models.SkinStatsViewModel;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.CallbackHandler;
import app.dispatch.SkinTaskRunner;
import app.dispatch.SwitchRunnable;
import app.skin.data.SkinQuery;
import app.skin.model.SkinItem;
import app.skin.storage.SkinImageStorage;
import app.ui.FunctionObserver;
import app.ui.binding.SkinPanelBinding;
import app.ui.binding.SkinPanelBinding2;
import app.ui.skin.ViewActionListener;
import app.viewmodel.ItemViewModelFactory;
import app.skins.SkinQueryFunction;
import callback.CallbackResult;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import d0.g_2;

public final class SkinSaveSheet extends BottomSheetDialogFragment {
    /**
     * Application context, set in onCreateView; saveToGallery passes it to its background runner.
     */
    public Context context;
    public SkinPanelBinding2 binding;
    public SkinItem skinItem;
    public SkinStatsViewModel activityViewModel;
    public SkinDetailViewModel dialogViewModel;
    public SkinItemViewModel fragmentViewModel;
    public final Handler handler = I1_2.g(Looper.getMainLooper());
    /**
     * Holds the last toast shown, so showToast can cancel it before showing the next one.
     */
    public Toast toast;
    public Spinner spinner;
    public int mode = 1;
    public String query = "";
    /**
     * A single instance is attached to all seven clickable views in onCreateView.
     */
    public final ViewActionListener clickListener = new ViewActionListener(1, this);
    public SkinSpinnerAdapter spinnerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // checkNotNull throws if arguments exist but lack "skinItem". When there are no
            // arguments at all, skinItem stays unset and getSkinItem below throws instead.
            Parcelable skinItem = args.getParcelable("skinItem");
            Intrinsics.checkNotNull(skinItem);
            this.skinItem = (SkinItem) skinItem;
            // Queued only when arguments are present.
            App.executor.execute(new SkinTask(this, 9));
        }

        Activity lActivity = getActivity();
        Intrinsics.checkNotNull(lActivity);
        Application application = lActivity.getApplication();
        // The factory receives the skin, so the detail view model is built for this item.
        ItemViewModelFactory factory = new ItemViewModelFactory(application, getSkinItem());

        Fragment fragment = this;
        ViewModelStore viewModelStore = fragment.getViewModelStore();
        CreationExtras defaultExtras = fragment.getDefaultViewModelCreationExtras();
        // Uses the sheet's own store, so this view model lives as long as the sheet and is
        // separate from the page's models.
        ViewModelProvider dialogProvider = new ViewModelProvider(viewModelStore, factory, defaultExtras);
        KClass dialogModelClass = Reflection.getOrCreateKotlinClass(SkinDetailViewModel.class);
        String dialogModelName = dialogModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so there would be no key to store
        // them under.
        if (dialogModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key matches the one ViewModelProvider.get(Class) builds, so other code asking this
        // store for the class gets the same instance.
        dialogViewModel = dialogProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(dialogModelName), SkinDetailViewModel.class);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = (SkinPanelBinding2) g_2.a(2131492904, inflater, container);

        if (getActivity() == null || getActivity().isFinishing()) {
            return null;
        }

        Context lContext = getActivity();
        Intrinsics.checkNotNull(lContext);
        context = lContext.getApplicationContext();
        Intrinsics.checkNotNull(context);

        // smallestScreenWidthDp does not change with rotation. For example, a 411 dp device in
        // landscape hides the actions row, while a 600 dp device keeps it.
        int sw = context.getResources().getConfiguration().smallestScreenWidthDp;
        int currentoOrientation = getResources().getConfiguration().orientation;

        if (sw < 460 && currentoOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            getBinding().actionsLayout.setVisibility(View.GONE);
        }

        // The sheet must be shown from a fragment; checkNotNull throws if there is no parent
        // fragment.
        Fragment fragment = getParentFragment();
        Intrinsics.checkNotNull(fragment);
        ViewModelStore viewModelStore = fragment.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        CreationExtras defaultExtras = fragment.getDefaultViewModelCreationExtras();
        // Scoped to the parent fragment's store with its default factory. showAd and rewardAdFor,
        // used by the save methods, therefore belong to the instance the page holds.
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultExtras);
        KClass fragmentModelClass = Reflection.getOrCreateKotlinClass(SkinItemViewModel.class);
        String fragmentModelName = fragmentModelClass.getQualifiedName();
        if (fragmentModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        fragmentViewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(fragmentModelName), SkinItemViewModel.class);

        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        viewModelStore = activity.getViewModelStore();
        defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        defaultExtras = activity.getDefaultViewModelCreationExtras();
        // Activity scope: this instance is shared with every fragment of the activity that asks
        // for the same class.
        ViewModelProvider actProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultExtras);
        KClass activityModelClass = Reflection.getOrCreateKotlinClass(SkinStatsViewModel.class);
        String activityModelName = activityModelClass.getQualifiedName();
        if (activityModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        activityViewModel = actProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(activityModelName), SkinStatsViewModel.class);

        SkinPanelBinding2 binding = getBinding();
        SkinDetailViewModel viewModel = getDialogViewModel();
        // Binds the dialog view model and schedules a rebind
        binding.setViewModel(viewModel);
        // Setting the lifecycle owner lets the binding observe the view model's LiveData while the
        // sheet is started.
        getBinding().setLifecycleOwner(this);

        getBinding().menuButton.setOnClickListener(this.clickListener);
        getBinding().closeButton.setOnClickListener(this.clickListener);
        getBinding().primaryButton.setOnClickListener(this.clickListener);
        getBinding().shareButton.setOnClickListener(this.clickListener);
        getBinding().secondaryButton.setOnClickListener(this.clickListener);
        getBinding().tertiaryButton.setOnClickListener(this.clickListener);
        getBinding().titleView.setOnClickListener(this.clickListener);
        // Kept in a field; the null checks below throw with the property name if it was never set.
        Spinner spinner = getBinding().spinner;
        this.spinner = spinner;

        FragmentActivity appCompatActivity = getActivity();
        Intrinsics.checkNotNull(appCompatActivity);

        ArrayList list = new ArrayList();
        this.spinnerAdapter = new SkinSpinnerAdapter(appCompatActivity, list);
        getSpinnerAdapter().setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner mSpinner = this.spinner;
        if (mSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinner");
            throw null;
        }

        mSpinner.setAdapter(getSpinnerAdapter());
        AdapterView mSpinner1 = this.spinner;
        if (mSpinner1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinner");
            throw null;
        }

        // Item selections on the spinner go to SelectionListener mode 0, which is given this
        // sheet.
        SelectionListener listener = new SelectionListener(0, this);

        mSpinner1.setOnItemSelectedListener(listener);
        // createFlow reruns the query whenever the "skinPacks" table changes, and asLiveData
        // collects only while an observer is active.
        LiveData packs = FlowLiveDataConversions.asLiveData(FlowUtil.createFlow(App.roomDb, false,
                new String[]{"skinPacks"}, new SkinQueryFunction(17)));
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed even
        // if the fragment lives on.
        packs.observe(getViewLifecycleOwner(), new SkinObserver(this, 0));

        // switchMap over the current pack id
        LiveData currentPackId = App.norvaTraId;
        SkinCallback callback = new SkinCallback(this, 6);
        // Each new pack id swaps in a new inner LiveData from SkinCallback mode 6, and the
        // previous source is no longer observed.
        LiveData movered = Transformations.switchMap(currentPackId, callback);

        movered.observe(getViewLifecycleOwner(), new FunctionObserver(new SkinCallback(this, 7), 1));

        int webId = getSkinItem().getWebIdInt();
        String category = getSkinItem().getCategory();
        // Watches the "skinItems" table for this skin's web id and category.
        Flow itemFlow = FlowUtil.createFlow(App.roomDb, false,
                new String[]{"skinItems"}, new SkinQuery(webId, 1, category));
        // Only distinct updates, unless the flow already is a state flow
        Flow flow = itemFlow;
        LiveData skinWithPacks = FlowLiveDataConversions.asLiveData(!(flow instanceof StateFlow) ? FlowKt.distinctUntilChanged(itemFlow) : flow);
        skinWithPacks.observe(getViewLifecycleOwner(), new SkinObserver(this, 1));

        LiveData uploadData = App.uploadVisible;
        uploadData.observe(getViewLifecycleOwner(), new FunctionObserver(new SkinCallback(this, 8), 1));

        return getBinding().getRoot();
    }

    @Override
    public final int getTheme() {
        return 2131951918;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (!isAdded() || getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (getActivity().isDestroyed()) return;

        // Posted to the view's queue, so it runs after this method has returned.
        view.post(new SwitchRunnable(this, 7, view));

        Resources resources = Resources.getSystem();
        // A third of the full display height from the system-wide metrics; for example, a
        // 2400-pixel-tall screen gives an 800 px peek height.
        int width = resources.getDisplayMetrics().heightPixels / 3;

        Dialog dialog = getDialog();
        // Any other dialog type skips the behavior setup.
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;

        if (bottomSheetDialog != null) {
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {

                behavior.setFitToContents(true);
                behavior.setPeekHeight(width);
                behavior.setHideable(true);
                behavior.setExpandedOffset(0);
                behavior.setSkipCollapsed(true);
                behavior.setHalfExpandedRatio(0.1F);
                // 3 is STATE_EXPANDED. With skipCollapsed, a downward drag hides the sheet instead
                // of stopping at the peek height.
                behavior.setState(3);
            }
        }

        LiveData loadingState = AdManager.loadingState;
        // These two observers are added here rather than in onCreateView, but they are also bound
        // to the view lifecycle.
        loadingState.observe(getViewLifecycleOwner(), new FunctionObserver(new SkinCallback(this, 2), 1));

        LiveData resultLiveData = SkinImageStorage.resultLiveData;
        SkinCallback observer = new SkinCallback(this, 5);
        resultLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(observer, 1));
    }

    @Override
    public final void onDismiss(DialogInterface mDialog) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("callback", 2);
        // Callback 2 is sent on every dismissal, whether from onPrimaryAction, a back press or a
        // drag, and before super.onDismiss runs.
        getParentFragmentManager().setFragmentResult("BottomDialogSaveSkin", mBundle);
        super.onDismiss(mDialog);
    }

    public final void saveToGallery() {
        // An already saved skin goes to SkinTask mode 5, and a tap while loading is ignored. Both
        // return before any analytics event is logged.
        if (getDialogViewModel().skinSaved.get()) {
            App.executor.execute(new SkinTask(this, 5));
            return;
        }
        if (getDialogViewModel().loading.get()) {
            return;
        }

        // Without permission, the method only shows a toast.
        if (!App.prefsManager.granted) {
            String string = getString(2131886416);
            showToast(string);
            return;
        }

        // With ads on, nothing is saved here. rewardAdFor records the target in the shared page
        // view model, and callback 1 hands control to the parent.
        if (getFragmentViewModel().showAd) {
            getFragmentViewModel().rewardAdFor = SkinItemViewModel.RewardAdType.Gallery;
            Bundle bundle = new Bundle();
            bundle.putInt("callback", 1);
            getParentFragmentManager().setFragmentResult("BottomDialogSaveSkin", bundle);
        } else {
            Context activity = this.context;
            SkinItem mSkinItem = getSkinItem();
            String tempFolder = SkinImageStorage.TEMP_FOLDER_PATH;
            CallbackResult result = new CallbackResult();

            // The runner reports into CallbackResult, whose observer wraps SkinCallback mode 0 in
            // CallbackHandler mode 10.
            App.executor.execute(new SkinTaskRunner(mSkinItem, activity, result, 1));
            result.observe(new CallbackHandler(10, new SkinCallback(this, 0)));
        }

        // Logged on both the ad branch and the direct branch.
        Bundle bundle = BundleKt.bundleOf(
                new Pair("item_name", "gallery"));
        App.analytics.logEvent(bundle, "save_to_gallery");
    }

    public final void saveToNorvaTra() {
        // A skin already in the pack goes to SkinTask mode 3 and returns without logging.
        if (getDialogViewModel().inNorvaTra.get()) {
            App.executor.execute(new SkinTask(this, 3));
            return;
        }

        // 200 is the cap. At a count of 200 the toast reads the message followed by " (200/200)",
        // and the open button is shown.
        if (getDialogViewModel().norvaTraCount >= 200) {
            String str = getString(2131886263);
            int i = getDialogViewModel().norvaTraCount;
            showToast(str + " (" + i + "/200)");
            this.getDialogViewModel().showNorvaTraOpenBtn.set(true);
            return;
        }

        if (!App.prefsManager.granted) {
            String string = getString(2131886416);
            showToast(string);
            return;
        }

        // Same ad gating as saveToGallery, but with the NorvaTra target.
        if (getFragmentViewModel().showAd) {
            getFragmentViewModel().rewardAdFor = SkinItemViewModel.RewardAdType.NorvaTra;
            Bundle bundle = new Bundle();
            bundle.putInt("callback", 1);
            getParentFragmentManager().setFragmentResult("BottomDialogSaveSkin", bundle);
        } else {
            App.executor.execute(new SkinTask(this, 4));
        }
        Bundle bundle = BundleKt.bundleOf(new Pair("item_name", "skin_pack"));
        App.analytics.logEvent(bundle, "save_to_pack");
    }

    /**
     * The sheet's own button: the sheet closes, and onDismiss reports callback 2 to the page.
     */
    public final void onPrimaryAction() {
        dismiss();
    }

    public final void showToast(String text) {
        if (getActivity() == null || ((getActivity().isFinishing()))) return;

        // Cancelling first makes a new message replace the current one at once instead of waiting
        // behind it.
        if (this.toast != null) {
            Toast toast = this.toast;
            toast.cancel();
        }
        Context context = getActivity();
        // Duration 0 is Toast.LENGTH_SHORT; the toast uses the application context.
        this.toast = Toast.makeText(context != null ? context.getApplicationContext() : null, text, 0);

        if (this.toast != null) {
            Toast mt = this.toast;
            mt.show();
        }
    }

    /**
     * throwUninitializedPropertyAccessException always throws. The throw null that follows only
     * lets the method end without a return value.
     */
    public final SkinPanelBinding2 getBinding() {
        SkinPanelBinding2 panelBinding = this.binding;
        if (panelBinding != null) {
            return panelBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Set in onCreate, so it is available from then on.
     */
    public final SkinDetailViewModel getDialogViewModel() {
        SkinDetailViewModel model = this.dialogViewModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogViewModel");
        throw null;
    }

    /**
     * Set in onCreateView; calling a save method before the view exists fails here.
     */
    public final SkinItemViewModel getFragmentViewModel() {
        SkinItemViewModel model = this.fragmentViewModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
        throw null;
    }

    public final SkinItem getSkinItem() {
        SkinItem skinItem = this.skinItem;
        if (skinItem != null) {
            return skinItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("skinItem");
        throw null;
    }

    /**
     * Set in onCreateView together with the spinner.
     */
    public final SkinSpinnerAdapter getSpinnerAdapter() {
        SkinSpinnerAdapter spinnerAdapter = this.spinnerAdapter;
        if (spinnerAdapter != null) {
            return spinnerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
        throw null;
    }
}
