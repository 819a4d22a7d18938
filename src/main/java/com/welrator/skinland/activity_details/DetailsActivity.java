/*
 * Shows a swipeable pager of skins passed in the launching intent, with adapterPosition tracking
 * which skin's header, menu and actions are active, and keeping it across recreation. onCreate
 * reads the skin list, start position and a hide-download flag from the intent. It registers
 * result listeners for the complaint and edit dialogs, gets the stats view model and counts a view
 * for the opened skin before building the pager. showSkinDetails refreshes the header name and
 * tag, and the options menu hides actions by the current skin's category. Leaving through the home
 * item returns the view model's updated items as the activity result.
 */
package com.welrator.skinland.activity_details;

import databinding.DataBindingUtil;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.binding.MainPagerBinding;
import app.dispatch.MultiCallback;
import complaints.ComplaintCheckTask;
import details.DialogResultListener;
import details.DispatchingObserver;
import details.PageChangeListener;
import details.SkinPagerAdapter;
import app.events.SkinEditDialog;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import callback.CallbackResult;
import app.ui.CallbackHolder;
import app.ui.InsetsListener;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.view_models.SkinStatsViewModel;

import java.util.ArrayList;

public class DetailsActivity extends AppCompatActivity {
    /**
     * Start index used when the intent has no "position" extra.
     */
    public static final int DEFAULT_POSITION = 0;
    public MainPagerBinding binding;
    public ViewPager2 viewPager;
    public Toolbar toolbar;
    public boolean hideDownloadButton = false;
    /**
     * Raw list of SkinItem parcelables from the "listOfSkins" extra; every read casts to SkinItem
     * and indexes it directly, so the list must be non-null and hold the indices used.
     */
    public ArrayList skins;
    public SkinStatsViewModel viewModel;
    /**
     * Saved and restored under "natAdCounter" so it survives recreation.
     */
    public int natAdCounter = 0;
    public AdManager lifecycleHelper;
    /**
     * Index of the skin whose details, menu and actions are shown; equals the intent position on a
     * fresh launch and comes from saved state after recreation.
     */
    public int adapterPosition;
    /**
     * Last toast shown by showToast, kept so the next call can cancel it.
     */
    public Toast toast;


    /**
     * Both listeners share one class and are told apart only by the second argument; each is
     * registered under its own result key in onCreate.
     */
    public final DialogResultListener complaintListener = new DialogResultListener(this, 0);
    public final DialogResultListener editListener = new DialogResultListener(this, 1);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.main_pager);

        // Registering with this activity as lifecycle owner delivers results only while it is at
        // least started, and drops the listener when it is destroyed.
        getSupportFragmentManager().setFragmentResultListener("DialogComplaint", this, complaintListener);
        getSupportFragmentManager().setFragmentResultListener("EditDialog", this, editListener);

        //Обработчик системной кнопки "Назад"
        getOnBackPressedDispatcher().addCallback(this, new CallbackHolder(this, 1));

        // Held in a field so onDestroy can clear its references.
        lifecycleHelper = new AdManager(this);

        Intent intent = getIntent();
        skins = intent.getParcelableArrayListExtra("listOfSkins");
        int position = intent.getIntExtra("position", DEFAULT_POSITION);

        hideDownloadButton = intent.getBooleanExtra("hide_download_btn", false);
        // A null bundle means a fresh launch, so the intent position is used; otherwise the saved
        // index is taken.
        if (savedInstanceState == null) adapterPosition = position;
        else adapterPosition = savedInstanceState.getInt("adapterPosition");


        // The provider is built by hand from the activity's store, default factory and creation
        // extras.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(),
                getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(SkinStatsViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be formed for them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The "DefaultKey:" prefix plus the qualified class name matches the key the default
        // ViewModelProvider lookup uses, so this returns the same instance that other default
        // lookups of SkinStatsViewModel on this activity's store would get.
        viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SkinStatsViewModel.class);
        viewModel.getActivityShowVideo().observe(this, new DispatchingObserver(0, this));

        //Увеличение счетчика "просмотры"
        viewModel.incrementViewsForSkin(((SkinItem) skins.get(position)).getWebIdInt());

        toolbar = binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.material_arrow_back);
        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar support = getSupportActionBar();
        if (support != null) {
            support.setDisplayShowTitleEnabled(false);
        }

        // Fills the header before the pager exists, using the restored index rather than the start
        // position.
        showSkinDetails((SkinItem) skins.get(adapterPosition));

        SkinPagerAdapter adapter = new SkinPagerAdapter(this, getSupportFragmentManager(), getLifecycle());
        viewPager = binding.pager;
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one created offscreen.
        viewPager.setOffscreenPageLimit(1);
        // Passing false jumps straight to the page without a smooth-scroll animation.
        viewPager.setCurrentItem(position, false);
        viewPager.registerOnPageChangeCallback(new PageChangeListener(0, this));

        // Insets are handled by hand only on API 35 and above, where edge-to-edge display applies.
        if (Build.VERSION.SDK_INT >= 35) {
            AppBarLayout appBarLayout = binding.appBarLayout;//getting appBarLayout
            binding.root.setOnApplyWindowInsetsListener(new InsetsListener(appBarLayout, 1));
        }
    }

    public final void showSkinDetails(SkinItem skinItem) {
        // The generated setter marks the name dirty, notifies and rebinds.
        binding.setName(skinItem.getName());
        CharSequence tag = null;
        // A tag is shown only when present and different from the name; for example name "Knight"
        // with tag "Knight" gives no title.
        if (skinItem.getTag() != null && !skinItem.getName().equals(skinItem.getTag())) {
            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = getApplication().getDrawable(R.drawable.ic_favorite_chip_24);
            if (drawable != null) {
                int size = getApplication().getResources().getDimensionPixelSize(R.dimen.favicon_chip_size);
                // ImageSpan sizes the icon from the drawable's bounds, so both sides are set to
                // the chip dimension.
                drawable.setBounds(0, 0, size, size);

                // The leading space is the placeholder that the ImageSpan over range 0 to 1 draws
                // over; tag "Pro" becomes " Pro" with the icon in place of the space.
                SpannableString spannableString = new SpannableString(
                        " " + skinItem.getTag());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tag = spannableString;
            }else{
                tag = skinItem.getTag();
            }
        }

        // The loading flag follows whether a title exists, so both are set together.
        if (tag != null) {
            binding.setTitle(tag);
            binding.setShowLoading(true);
        } else {
            binding.setTitle(null);
            binding.setShowLoading(false);
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sendcopy, menu);
        // Custom skins hide the complaint item and Web skins hide the edit item; any other
        // category keeps both.
        SkinItem skinItem = (SkinItem) skins.get(adapterPosition);
        if (skinItem != null) {
            if (skinItem.getCategory().equals(SkinCategory.Custom.getValue())) {
                menu.findItem(R.id.complaint).setVisible(false);
            } else if (skinItem.getCategory().equals(SkinCategory.Web.getValue())) {
                menu.findItem(R.id.edit).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        if (lifecycleHelper != null) {
            lifecycleHelper.clearReferences();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        SkinItem skinItem;
        int id = item.getItemId();
        // Home returns the view model's updated items, finishes, then applies the slide
        // animations, which must follow finish to affect this exit.
        if (id == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("updated_items", viewModel.getUpdatedItems());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.left_slide_out, R.anim.right_slide_in);
            return true;
        } else if (id == R.id.complaint) {
            skinItem = (SkinItem) skins.get(adapterPosition);
            int webId = skinItem.getWebIdInt();
            String complaintName = skinItem.getComplaintName();
            CallbackResult result = new CallbackResult();
            // The complaint check runs on App.executor; its outcome arrives through
            // CallbackResult, observed with a MultiCallback that carries the skin.
            App.executor.execute(new ComplaintCheckTask(webId, result, complaintName));
            result.observe(new MultiCallback(this, 7, skinItem));
            return true;
        } else if (id == R.id.edit) {
            skinItem = (SkinItem) skins.get(adapterPosition);
            Bundle args = new Bundle();
            args.putParcelable("skinItem", skinItem);
            SkinEditDialog skinEditDialog = new SkinEditDialog();
            skinEditDialog.setArguments(args);
            skinEditDialog.setCancelable(true);
            // Shown with the tag "EditDialog", the same string as the result key registered in
            // onCreate.
            skinEditDialog.show(getSupportFragmentManager(), "EditDialog");
            return true;
        }
        return true;
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        natAdCounter = savedInstanceState.getInt("natAdCounter");
        adapterPosition = savedInstanceState.getInt("adapterPosition");
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("natAdCounter", natAdCounter);
        outState.putInt("adapterPosition", adapterPosition);
    }

    @Override
    public final void onStop() {
        SharedPreferences.Editor pref = com.bumptech.glide.e_2.f(getApplicationContext()).edit();

        Integer norvaTraId = (Integer) App.norvaTraId.getValue();
        // Falls back to pack 1 when App.norvaTraId holds no value. apply() writes asynchronously,
        // so onStop is not blocked.
        pref.putInt("skin_pack_id",
                norvaTraId == null ? 1 : norvaTraId).apply();
        super.onStop();
    }

    /**
     * Cancels any toast still showing so rapid calls replace it instead of queuing.
     */
    public final void showToast(int messageResId) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), messageResId, Toast.LENGTH_SHORT);
        toast.show();
    }
}
