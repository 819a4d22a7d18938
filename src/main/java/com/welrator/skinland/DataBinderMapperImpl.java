/*
 * Maps a layout id and its root view to a binding object. The static table turns the id into a
 * case number from 1 to 46, and b() then reads the root view's plain tag string to choose and
 * build the matching binding class. An unknown id gives null, a null tag throws RuntimeException,
 * and a tag that matches none of a case's expected strings throws IllegalArgumentException naming
 * the layout. Some cases pass the view straight to a binding constructor; the rest read views out
 * of r_2.l, construct the binding with them, set its dirty flags to -1, clear view tags and call
 * j() last. a() returns one other mapper from the androidx data binding library, and c() only
 * checks the first root's tag and returns null.
 */
package com.welrator.skinland;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.utils.ui.FrameBannerLayout;
import com.welrator.skinland.utils.ui.view.MoveUpFab;
import com.welrator.skinland.utils.ui.view.UploadFab;

import d0.e_2;
import d0.r_2;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AiPreviewBinding;
import app.ui.binding.AiPreviewCompactBinding;
import app.ui.binding.ActionItemContentBinding;
import app.ui.binding.ActivityMainBinding;
import app.ui.binding.AltItemBindingImpl;
import app.ui.binding.AppBarBinding2;
import app.ui.binding.BmListLayoutBinding;
import app.ui.binding.BottomSheetPromptsHistoryBinding;
import app.ui.binding.CardItemAltBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CheckBoxBindingImpl;
import app.ui.binding.FallbackPlaceholderBinding;
import app.ui.binding.GalleryItemBinding;
import app.ui.binding.GlRefreshBindingImpl;
import app.ui.binding.IconBackgroundBindingImpl;
import app.ui.binding.IconButtonContentBinding;
import app.ui.binding.ItemActionBinding;
import app.ui.binding.ItemSkinLatestBinding;
import app.ui.binding.ListItemBindingImpl;
import app.ui.binding.ListPanelContentBinding;
import app.ui.binding.LoadingButtonBindingImpl;
import app.ui.binding.MainScreenContentBinding;
import app.ui.binding.PageHeaderBinding;
import app.ui.binding.PhotoGridItemBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.ProgressOverlayBinding;
import app.ui.binding.PromptCardBindingBase;
import app.ui.binding.PromptCardBindingImpl;
import app.ui.binding.RatingItemBindingImpl;
import app.ui.binding.RecyclerRendererBinding;
import app.ui.binding.SelectorItemBinding;
import app.ui.binding.SettingsToggleBindingImpl;
import app.ui.binding.SimpleToolbarBinding;
import app.ui.binding.SingleTextBindingImpl;
import app.ui.binding.SkinDetailBinding;
import app.ui.binding.SkinDetailBinding2;
import app.ui.binding.SkinListBinding;
import app.ui.binding.NorvaTraButtonsBinding;
import app.ui.binding.NorvaTraItemBinding;
import app.ui.binding.SpinnerFormContentBinding;
import app.ui.binding.SwipeRendererBinding;
import app.ui.binding.SwitchSettingsBindingImpl;
import app.ui.binding.TitleFieldBinding;
import app.ui.binding.ToggleFormBinding;
import app.ui.binding.ToggleIconAltBinding;
import app.ui.binding.ToggleIconBinding;
import app.ui.binding.ToolbarTitleBinding;
import app.ui.binding.WebPageBindingImpl;

/**
 * Extends e_2 and overrides a, b and c; the only state is the static layoutIds table, filled once
 * at class load and read by both b and c.
 */
public class DataBinderMapperImpl extends e_2 {
    /**
     * Keys are the layout ids that b and c receive, and values are the case numbers 1 to 46 that b
     * switches on; the initial capacity of 46 equals the number of puts below. The keys are not
     * contiguous: nothing is stored for 2131492901, for example, so get returns SparseIntArray's
     * default of 0 for it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(46);

    static {
        // Entries are put in ascending key order with case numbers rising by one, so the case
        // number is the entry's position in this list, not anything computed from the key.
        layoutIds.put(2131492892, 1);
        layoutIds.put(2131492893, 2);
        layoutIds.put(2131492894, 3);
        layoutIds.put(2131492895, 4);
        layoutIds.put(2131492896, 5);
        layoutIds.put(2131492897, 6);
        layoutIds.put(2131492898, 7);
        layoutIds.put(2131492899, 8);
        layoutIds.put(2131492900, 9);
        // Here the keys jump by four, from 2131492900 to 2131492904, while the case number goes on
        // from 9 to 10. Subtracting a base from the key would therefore give the wrong case.
        layoutIds.put(2131492904, 10);
        layoutIds.put(2131492905, 11);
        layoutIds.put(2131492906, 12);
        layoutIds.put(2131492909, 13);
        layoutIds.put(2131492912, 14);
        // 2131492930 maps to 15; every key from 2131492913 to 2131492929, between this entry and
        // case 14, is absent and maps to 0.
        layoutIds.put(2131492930, 15);
        layoutIds.put(2131492931, 16);
        layoutIds.put(2131492932, 17);
        layoutIds.put(2131492933, 18);
        layoutIds.put(2131492934, 19);
        layoutIds.put(2131492935, 20);
        layoutIds.put(2131492936, 21);
        layoutIds.put(2131492937, 22);
        layoutIds.put(2131492938, 23);
        layoutIds.put(2131492939, 24);
        layoutIds.put(2131492941, 25);
        layoutIds.put(2131492942, 26);
        layoutIds.put(2131492943, 27);
        layoutIds.put(2131492944, 28);
        layoutIds.put(2131492945, 29);
        layoutIds.put(2131492946, 30);
        layoutIds.put(2131492950, 31);
        layoutIds.put(2131492951, 32);
        layoutIds.put(2131492952, 33);
        layoutIds.put(2131492953, 34);
        layoutIds.put(2131492954, 35);
        layoutIds.put(2131492955, 36);
        layoutIds.put(2131492956, 37);
        layoutIds.put(2131492957, 38);
        layoutIds.put(2131492958, 39);
        layoutIds.put(2131492959, 40);
        // The keys jump from 2131492959 to 2131493066 here; any id in that gap maps to 0 and makes
        // b and c return null.
        layoutIds.put(2131493066, 41);
        layoutIds.put(2131493067, 42);
        layoutIds.put(2131493068, 43);
        layoutIds.put(2131493069, 44);
        layoutIds.put(2131493073, 45);
        layoutIds.put(2131493074, 46);
    }

    /**
     * Returns a new one-element list holding the base-adapters mapper from the androidx data
     * binding library; a fresh list and a fresh mapper are created on every call.
     */
    @Override
    public final List<e_2> a() {
        ArrayList<e_2> result = new ArrayList<e_2>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks up layoutId, then dispatches on the case number, and the view's plain tag picks
     * between variants where a layout has two, as in cases 1, 9 and 29. For example, layoutId
     * 2131492909 gives 13, so a root tagged "layout/content_main_0" yields a
     * PromptCardBindingImpl, while the same root with any other non-null tag throws
     * IllegalArgumentException.
     */
    @Override
    public final r_2 b(int layoutId, View view) {
        // get returns 0 for an absent key, and 0 is never stored, so the test below separates
        // unknown ids from known ones.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown ids skip every check, including the null-tag check, and go straight to the
        // return null at the end.
        if (localizedLayoutId > 0) {
            // The tag is checked for null once, before the switch, so a missing tag fails with one
            // message for every layout instead of reaching a case's invalid-tag message.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so no case falls through into the
            // next; the table holds only the values 1 to 46, and each of them has a case.
            switch (localizedLayoutId) {
                case  1:
                    // Each comparison calls equals on the string literal, so a tag of another type
                    // simply fails to match and reaches the throw, with no ClassCastException. The
                    // landscape string is tested first, but the two strings differ, so the order
                    // does not change which class is chosen.
                    if ("layout-land/activity_ai_0".equals(tag)) {
                        return new AiPreviewCompactBinding(view);
                    }
                    if ("layout/activity_ai_0".equals(tag)) {
                        return new AiPreviewBinding(view);
                    }
                    // The message includes the received tag, so a mismatched root reports what it
                    // was actually tagged with.
                    throw new IllegalArgumentException("The tag for activity_ai is invalid. Received: " + tag);
                case  2:
                    // Layouts handled this way do all their setup in the binding's own
                    // constructor; this method only validates the tag.
                    if ("layout/activity_help_0".equals(tag)) {
                        return new ToolbarTitleBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                case  3:
                    {
                        if ("layout/activity_main_0".equals(tag)) {
                            // Case 3 is the only case that passes a non-null third argument to
                            // r_2.l, the included-layouts table of ActivityMainBinding. The count
                            // 11 is one more than the highest index read, bindings[10], and the
                            // same relation holds in every case that calls r_2.l.
                            Object[] bindings = r_2.l(view, 11, ActivityMainBinding.includedLayouts, ActivityMainBinding.viewsWithIds);
                            // Arguments follow the constructor's parameter order, not slot order,
                            // so each index must match the slot its parameter expects; slot 2 is
                            // cast to a binding type rather than a view, and the two UploadFab
                            // arguments come from slots 8 and 7.
                            ActivityMainBinding binding = new ActivityMainBinding(null, view, (UploadFab) bindings[8], (FrameBannerLayout) bindings[6], (PromptCardBindingBase) bindings[2], (DrawerLayout) bindings[0], (AppBarLayout) bindings[3], (CoordinatorLayout) bindings[1], (MoveUpFab) bindings[9], (NavigationView) bindings[10], (Spinner) bindings[5], (Toolbar) bindings[4], (UploadFab) bindings[7]);
                            // -1 marks every binding as dirty so the first pass evaluates all of them
                            binding.dirtyFlags = -1L;
                            // the included layout's binding points back to its containing binding
                            r_2 promptCard = binding.mainView;
                            // The back-link is set only when the slot-2 binding is non-null, so an
                            // absent included binding does not cause a NullPointerException here.
                            if (promptCard != null) {
                                promptCard.l = binding;
                            }
                            // This method clears the tags on these two views but not on the root,
                            // which instead receives the binding under the keyed tag below.
                            binding.mainViewContainer.setTag(null);
                            binding.navigationView.setTag(null);
                            // 2131296484 is the tag key under which the root keeps its binding
                            view.setTag(2131296484, binding);
                            // j() is called only after the flags, the back-link, the cleared tags
                            // and the keyed tag are all in place, and every inline case keeps j()
                            // as its last step before returning.
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                case  4:
                    {
                        if ("layout/activity_pick_skin_0".equals(tag)) {
                            // Here the root in slot 0 is not handed to the constructor; the code
                            // clears its tag and calls s(view) instead of the keyed setTag used in
                            // case 3.
                            Object[] bindings = r_2.l(view, 5, null, AppBarBinding2.sViewsWithIds);
                            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
                            AppBarBinding2 binding = new AppBarBinding2(null, view, (AppBarLayout) bindings[1], (FrameBannerLayout) bindings[4], (Toolbar) bindings[2]);
                            binding.mDirtyFlags = -1L;
                            ((CoordinatorLayout) bindings[0]).setTag(null);
                            // Cases whose root is not a constructor argument end with s(view) and
                            // then j(). Cases whose root is one, namely 3, 9, 26, 27 and 41 to 43,
                            // store the binding with the keyed setTag instead.
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for activity_pick_skin is invalid. Received: " + tag);
                    }
                case  5:
                    {
                        if ("layout/activity_privacy_0".equals(tag)) {
                            // If the root in slot 0 is not a CoordinatorLayout, the cast two lines
                            // down throws ClassCastException, so the layout's root type and that
                            // cast must change together; slot 5 is the WebView and slot 6 the
                            // ProgressBar.
                            Object[] bindings = r_2.l(view, 7, null, WebPageBindingImpl.viewIdToIndex);
                            WebPageBindingImpl binding = new WebPageBindingImpl(null, view, (AppBarLayout) bindings[1], (CardView) bindings[4], (ProgressBar) bindings[6], (ScrollView) bindings[3], (Toolbar) bindings[2], (WebView) bindings[5]);
                            binding.dirtyFlags = -1L;
                            ((CoordinatorLayout) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
                    }
                case  6:
                    if ("layout/activity_skin_details_0".equals(tag)) {
                        return new PageHeaderBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_skin_details is invalid. Received: " + tag);
                case  7:
                    if ("layout/activity_skin_pack_0".equals(tag)) {
                        return new MainScreenContentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_skin_pack is invalid. Received: " + tag);
                case  8:
                    {
                        if ("layout/activity_skin_packs_list_0".equals(tag)) {
                            // This case has the same shape as case 4, with five slots and the same
                            // indices for app bar, banner and toolbar, but it builds
                            // SimpleToolbarBinding from its own id table.
                            Object[] bindings = r_2.l(view, 5, null, SimpleToolbarBinding.sViewIds);
                            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
                            SimpleToolbarBinding binding = new SimpleToolbarBinding(null, view, (AppBarLayout) bindings[1], (FrameBannerLayout) bindings[4], (Toolbar) bindings[2]);
                            binding.dirtyFlags = -1L;
                            ((CoordinatorLayout) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for activity_skin_packs_list is invalid. Received: " + tag);
                    }
                case  9:
                    {
                        // Both variants of this layout use the same slot indices but distinct
                        // binding classes, ToggleIconBinding and ToggleIconAltBinding; the
                        // portrait string is tested first.
                        if ("layout/activity_skin_view_gl_0".equals(tag)) {
                            Object[] bindings = r_2.l(view, 10, null, ToggleIconBinding.VIEW_ID_INDEX);
                            Space space = (Space) bindings[6];
                            TextView textView = (TextView) bindings[3];
                            ToggleIconBinding binding = new ToggleIconBinding(null, view, (LinearLayout) bindings[7], (TextView) bindings[8], (FloatingActionButton) bindings[5], (FloatingActionButton) bindings[4], (FloatingActionButton) bindings[1], (SkinGLSurfaceView) bindings[2], (ProgressBar) bindings[9], (ConstraintLayout) bindings[0]);
                            binding.mDirtyFlags = -1L;
                            // Of the constructor's views, only these two have their tags cleared
                            // before the binding is stored under the keyed tag.
                            binding.shareButton.setTag(null);
                            binding.container.setTag(null);
                            view.setTag(2131296484, binding);
                            binding.j();
                            return binding;
                        }
                        // This landscape branch repeats the portrait steps with the Alt class and
                        // its own VIEW_ID_INDEX, so the two branches must be edited together to
                        // stay alike.
                        if ("layout-land/activity_skin_view_gl_0".equals(tag)) {
                            Object[] bindings = r_2.l(view, 10, null, ToggleIconAltBinding.VIEW_ID_INDEX);
                            Space space = (Space) bindings[6];
                            TextView textView = (TextView) bindings[3];
                            ToggleIconAltBinding binding = new ToggleIconAltBinding(null, view, (LinearLayout) bindings[7], (TextView) bindings[8], (FloatingActionButton) bindings[5], (FloatingActionButton) bindings[4], (FloatingActionButton) bindings[1], (SkinGLSurfaceView) bindings[2], (ProgressBar) bindings[9], (ConstraintLayout) bindings[0]);
                            binding.mDirtyFlags = -1L;
                            binding.shareButton.setTag(null);
                            binding.container.setTag(null);
                            view.setTag(2131296484, binding);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for activity_skin_view_gl is invalid. Received: " + tag);
                    }
                case  10:
                    {
                        if ("layout/bottom_dialog_save_skin_0".equals(tag)) {
                            // Fourteen slots, the most of any case here, and the argument list
                            // does not follow slot order: the ImageButton comes from slot 10, the
                            // Spinner from slot 13 and the ShimmerFrameLayout from slot 4.
                            Object[] bindings = r_2.l(view, 14, null, NorvaTraItemBinding.viewIdMap);
                            LinearLayout linearLayout = (LinearLayout) bindings[12];
                            NorvaTraItemBinding binding = new NorvaTraItemBinding(null, view, (ImageButton) bindings[10], (AppCompatButton) bindings[3], (AppCompatButton) bindings[7], (AppCompatButton) bindings[8], (AppCompatButton) bindings[1], (AppCompatButton) bindings[6], (View) bindings[5], (LinearLayout) bindings[9], (ProgressBar) bindings[2], (Spinner) bindings[13], (TextView) bindings[11], (ShimmerFrameLayout) bindings[4]);
                            binding.dirtyFlags = -1L;
                            // Seven fields plus the root have their tags cleared here, more than
                            // in any other case.
                            binding.primaryButton.setTag(null);
                            binding.secondaryButton.setTag(null);
                            binding.tertiaryButton.setTag(null);
                            binding.closeButton.setTag(null);
                            binding.shareButton.setTag(null);
                            binding.divider.setTag(null);
                            binding.progressBar.setTag(null);
                            ((NestedScrollView) bindings[0]).setTag(null);
                            binding.shimmerLayout.setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for bottom_dialog_save_skin is invalid. Received: " + tag);
                    }
                case  11:
                    {
                        if ("layout/bottom_sheet_0".equals(tag)) {
                            // Only two buttons reach the constructor, from slots 2 and 1, passed
                            // in that reversed order.
                            Object[] bindings = r_2.l(view, 3, null, NorvaTraButtonsBinding.viewIdMap);
                            NorvaTraButtonsBinding binding = new NorvaTraButtonsBinding(null, view, (AppCompatButton) bindings[2], (AppCompatButton) bindings[1]);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
                    }
                case  12:
                    {
                        if ("layout/bottom_sheet_prompts_history_0".equals(tag)) {
                            // This is the smallest s(view) case: a LinearLayout root in slot 0 and
                            // one RecyclerView in slot 1.
                            Object[] bindings = r_2.l(view, 2, null, BottomSheetPromptsHistoryBinding.sViewsWithIds);
                            BottomSheetPromptsHistoryBinding binding = new BottomSheetPromptsHistoryBinding(null, view, (RecyclerView) bindings[1]);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_prompts_history is invalid. Received: " + tag);
                    }
                case  13:
                    {
                        if ("layout/content_main_0".equals(tag)) {
                            // Four slots; the constructor receives the CardView from slot 1 and
                            // the prompt view from the amplify library in slot 2.
                            Object[] bindings = r_2.l(view, 4, null, PromptCardBindingImpl.sViewsWithIds);
                            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
                            PromptCardBindingImpl binding = new PromptCardBindingImpl(null, view, (CardView) bindings[1], (DefaultLayoutPromptView) bindings[2]);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                    }
                case  14:
                    {
                        if ("layout/custom_native_ad_0".equals(tag)) {
                            // The root in slot 0 is cast to NativeAdView from Google Mobile Ads,
                            // so this layout's root must be that type or the cast throws.
                            Object[] bindings = r_2.l(view, 7, null, RatingItemBindingImpl.sViewsWithIds);
                            RatingItemBindingImpl binding = new RatingItemBindingImpl(null, view, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[5], (AppCompatButton) bindings[6], (TextView) bindings[2], (RatingBar) bindings[3]);
                            binding.dirtyFlags = -1L;
                            ((NativeAdView) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for custom_native_ad is invalid. Received: " + tag);
                    }
                case  15:
                    {
                        if ("layout/dialog_add_my_skin_0".equals(tag)) {
                            // Nine slots; the two ToggleButtons come from slots 3 and 2, and three
                            // fields plus the root have their tags cleared before s(view).
                            Object[] bindings = r_2.l(view, 9, null, ToggleFormBinding.viewIdIndex);
                            ToggleFormBinding binding = new ToggleFormBinding(null, view, (ToggleButton) bindings[3], (ToggleButton) bindings[2], (AppCompatButton) bindings[8], (ImageButton) bindings[4], (EditText) bindings[6], (ImageView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[7]);
                            binding.dirtyFlags = -1L;
                            binding.leftToggle.setTag(null);
                            binding.rightToggle.setTag(null);
                            ((ScrollView) bindings[0]).setTag(null);
                            binding.container.setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for dialog_add_my_skin is invalid. Received: " + tag);
                    }
                case  16:
                    if ("layout/dialog_add_norvatra_0".equals(tag)) {
                        return new TitleFieldBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_norvatra is invalid. Received: " + tag);
                case  17:
                    {
                        if ("layout/dialog_colors_0".equals(tag)) {
                            // Six slots, with slot 3 passed as a plain View; only the root's tag
                            // is cleared before s(view).
                            Object[] bindings = r_2.l(view, 6, null, ListPanelContentBinding.viewIdIndex);
                            ListPanelContentBinding binding = new ListPanelContentBinding(null, view, (ImageButton) bindings[4], (ImageButton) bindings[1], (RecyclerView) bindings[5], (LinearLayout) bindings[2], (View) bindings[3]);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for dialog_colors is invalid. Received: " + tag);
                    }
                case  18:
                    {
                        if ("layout/dialog_complaint_0".equals(tag)) {
                            // Seven slots; as in case 17, only the root's tag is cleared before
                            // s(view).
                            Object[] bindings = r_2.l(view, 7, null, SpinnerFormContentBinding.viewIdIndex);
                            SpinnerFormContentBinding binding = new SpinnerFormContentBinding(null, view, (AppCompatButton) bindings[6], (EditText) bindings[4], (ImageButton) bindings[1], (ImageView) bindings[2], (ProgressBar) bindings[5], (Spinner) bindings[3]);
                            binding.dirtyFlags = -1L;
                            ((ScrollView) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for dialog_complaint is invalid. Received: " + tag);
                    }
                case  19:
                    {
                        if ("layout/dialog_demo_mode_0".equals(tag)) {
                            // Two views reach the constructor, the ImageButton from slot 2 and the
                            // button from slot 3.
                            Object[] bindings = r_2.l(view, 4, null, IconButtonContentBinding.viewIdIndex);
                            LinearLayout linearLayout = (LinearLayout) bindings[1];
                            IconButtonContentBinding binding = new IconButtonContentBinding(null, view, (ImageButton) bindings[2], (AppCompatButton) bindings[3]);
                            binding.dirtyFlags = -1L;
                            ((ScrollView) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for dialog_demo_mode is invalid. Received: " + tag);
                    }
                case  20:
                    {
                        if ("layout/dialog_edit_0".equals(tag)) {
                            // This is close to case 15, but the AppCompatButton sits in slot 7
                            // instead of 8 and there is no TextView, so the count is 8 instead of
                            // 9.
                            Object[] bindings = r_2.l(view, 8, null, SettingsToggleBindingImpl.sViewsWithIds);
                            SettingsToggleBindingImpl binding = new SettingsToggleBindingImpl(null, view, (ToggleButton) bindings[3], (ToggleButton) bindings[2], (AppCompatButton) bindings[7], (ImageButton) bindings[4], (EditText) bindings[6], (ImageView) bindings[5], (LinearLayout) bindings[1]);
                            binding.dirtyFlags = -1L;
                            binding.firstToggle.setTag(null);
                            binding.secondToggle.setTag(null);
                            ((ScrollView) bindings[0]).setTag(null);
                            binding.panel.setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
                    }
                case  21:
                    {
                        if ("layout/dialog_settings_0".equals(tag)) {
                            // Three SwitchCompat views sit in slots 2 to 4. This class's flag
                            // field is named mDirtyFlags, as in cases 4, 9 and 24, while the other
                            // inline cases use dirtyFlags.
                            Object[] bindings = r_2.l(view, 5, null, SwitchSettingsBindingImpl.sViewsWithIds);
                            SwitchSettingsBindingImpl binding = new SwitchSettingsBindingImpl(null, view, (ImageButton) bindings[1], (SwitchCompat) bindings[2], (SwitchCompat) bindings[3], (SwitchCompat) bindings[4]);
                            binding.mDirtyFlags = -1L;
                            ((ScrollView) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for dialog_settings is invalid. Received: " + tag);
                    }
                case  22:
                    if ("layout/dialog_share_skin_0".equals(tag)) {
                        return new LoadingButtonBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share_skin is invalid. Received: " + tag);
                case  23:
                    if ("layout/dialog_upload_0".equals(tag)) {
                        return new ProfileBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_upload is invalid. Received: " + tag);
                case  24:
                    {
                        if ("layout/dialog_upload_rules_0".equals(tag)) {
                            // Three slots: the ScrollView root, the CheckBox in slot 1 and the
                            // button in slot 2.
                            Object[] bindings = r_2.l(view, 3, null, CheckBoxBindingImpl.sViewsWithIds);
                            CheckBoxBindingImpl binding = new CheckBoxBindingImpl(null, view, (AppCompatButton) bindings[2], (CheckBox) bindings[1]);
                            binding.mDirtyFlags = -1L;
                            ((ScrollView) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for dialog_upload_rules is invalid. Received: " + tag);
                    }
                case  25:
                    if ("layout/fragment_favorite_0".equals(tag)) {
                        return new GlRefreshBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
                case  26:
                    {
                        if ("layout/fragment_home_0".equals(tag)) {
                            // The root FrameLayout in slot 0 is a constructor argument, so this
                            // case stores the binding under the keyed tag instead of calling
                            // s(view); only the frameLayout field has its tag cleared.
                            Object[] bindings = r_2.l(view, 5, null, SkinListBinding.viewIdIndexes);
                            SkinListBinding binding = new SkinListBinding(null, view, (BmSurfaceView) bindings[1], (FrameLayout) bindings[0], (ProgressBar) bindings[4], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
                            binding.dirtyFlags = -1L;
                            binding.frameLayout.setTag(null);
                            view.setTag(2131296484, binding);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    }
                case  27:
                    {
                        if ("layout/fragment_myskins_0".equals(tag)) {
                            // Slots 0 to 4 go to the constructor, slot 0 being the FrameLayout
                            // root, and three fields have their tags cleared before the keyed
                            // setTag.
                            Object[] bindings = r_2.l(view, 6, null, RecyclerRendererBinding.viewsWithIds);
                            ImageView imageView = (ImageView) bindings[5];
                            RecyclerRendererBinding binding = new RecyclerRendererBinding(null, view, (BmSurfaceView) bindings[3], (FrameLayout) bindings[0], (LinearLayout) bindings[2], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[1]);
                            binding.dirtyFlags = -1L;
                            binding.progressContainer.setTag(null);
                            binding.generatingLayout.setTag(null);
                            binding.refreshLayout.setTag(null);
                            view.setTag(2131296484, binding);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for fragment_myskins is invalid. Received: " + tag);
                    }
                case  28:
                    if ("layout/fragment_pick_skin_0".equals(tag)) {
                        return new SwipeRendererBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pick_skin is invalid. Received: " + tag);
                case  29:
                    // As in case 1, two tag strings select two classes, with the landscape string
                    // tested first.
                    if ("layout-land/fragment_skin_details_0".equals(tag)) {
                        return new SkinDetailBinding2(view);
                    }
                    if ("layout/fragment_skin_details_0".equals(tag)) {
                        return new SkinDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_skin_details is invalid. Received: " + tag);
                case  30:
                    if ("layout/fragment_skin_packs_list_0".equals(tag)) {
                        return new BmListLayoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_skin_packs_list is invalid. Received: " + tag);
                case  31:
                    if ("layout/item_color_0".equals(tag)) {
                        return new SelectorItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
                case  32:
                    if ("layout/item_footer_0".equals(tag)) {
                        return new ProgressOverlayBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
                case  33:
                    // Cases 33 to 40 each accept a single tag and differ only in the class
                    // constructed.
                    if ("layout/item_pick_latest_0".equals(tag)) {
                        return new ItemActionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_pick_latest is invalid. Received: " + tag);
                case  34:
                    if ("layout/item_pick_latest_3d_0".equals(tag)) {
                        return new ActionItemContentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_pick_latest_3d is invalid. Received: " + tag);
                case  35:
                    if ("layout/item_pick_latest_stat_0".equals(tag)) {
                        return new CardItemAltBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_pick_latest_stat is invalid. Received: " + tag);
                case  36:
                    if ("layout/item_pick_latest_stat_3d_0".equals(tag)) {
                        return new CardItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_pick_latest_stat_3d is invalid. Received: " + tag);
                case  37:
                    if ("layout/item_skin_latest_0".equals(tag)) {
                        return new ItemSkinLatestBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_skin_latest is invalid. Received: " + tag);
                case  38:
                    if ("layout/item_skin_latest_3d_0".equals(tag)) {
                        return new GalleryItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_skin_latest_3d is invalid. Received: " + tag);
                case  39:
                    if ("layout/item_skin_latest_stat_0".equals(tag)) {
                        return new AltItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_skin_latest_stat is invalid. Received: " + tag);
                case  40:
                    if ("layout/item_skin_latest_stat_3d_0".equals(tag)) {
                        return new ListItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_skin_latest_stat_3d is invalid. Received: " + tag);
                case  41:
                    {
                        if ("layout/rv_ai_variant_view_0".equals(tag)) {
                            // With a count of 1 and no id table, only slot 0 is read here, and
                            // that is the root ImageView itself, the binding's only view.
                            Object[] bindings = r_2.l(view, 1, null, null);
                            IconBackgroundBindingImpl binding = new IconBackgroundBindingImpl(null, view, (ImageView) bindings[0]);
                            binding.dirtyFlags = -1L;
                            binding.iconView.setTag(null);
                            view.setTag(2131296484, binding);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for rv_ai_variant_view is invalid. Received: " + tag);
                    }
                case  42:
                    {
                        if ("layout/rv_prompt_header_view_0".equals(tag)) {
                            Object[] bindings = r_2.l(view, 1, null, null);
                            // The trailing 0 is the only difference from case 43, which builds the
                            // same class with 1 over a root tagged for rv_prompt_view.
                            SingleTextBindingImpl binding = new SingleTextBindingImpl(null, view, (TextView) bindings[0], 0);
                            binding.dirtyFlags = -1L;
                            binding.textView.setTag(null);
                            view.setTag(2131296484, binding);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for rv_prompt_header_view is invalid. Received: " + tag);
                    }
                case  43:
                    {
                        if ("layout/rv_prompt_view_0".equals(tag)) {
                            Object[] bindings = r_2.l(view, 1, null, null);
                            // These are the same steps as case 42 with 1 in place of 0, so the two
                            // cases should be kept in step.
                            SingleTextBindingImpl binding = new SingleTextBindingImpl(null, view, (TextView) bindings[0], 1);
                            binding.dirtyFlags = -1L;
                            binding.textView.setTag(null);
                            view.setTag(2131296484, binding);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for rv_prompt_view is invalid. Received: " + tag);
                    }
                case  44:
                    if ("layout/rv_norvatra_item_0".equals(tag)) {
                        return new PhotoGridItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for rv_norvatra_item is invalid. Received: " + tag);
                case  45:
                    {
                        if ("layout/spinner_pack_item_0".equals(tag)) {
                            // The constructor takes only the root view and 0; slot 0 is read here
                            // so the root's tag can be cleared.
                            Object[] bindings = r_2.l(view, 2, null, PlaceholderBinding.viewIdIndex);
                            TextView textView = (TextView) bindings[1];
                            PlaceholderBinding binding = new PlaceholderBinding(null, view, 0);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for spinner_pack_item is invalid. Received: " + tag);
                    }
                case  46:
                    {
                        // This case mirrors case 45, using FallbackPlaceholderBinding and its own
                        // id table.
                        if ("layout/spinner_pack_item_dropdown_0".equals(tag)) {
                            Object[] bindings = r_2.l(view, 2, null, FallbackPlaceholderBinding.viewIdIndex);
                            TextView textView = (TextView) bindings[1];
                            FallbackPlaceholderBinding binding = new FallbackPlaceholderBinding(null, view, 0);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.s(view);
                            binding.j();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for spinner_pack_item_dropdown is invalid. Received: " + tag);
                    }
            }
        }
        // Reached only for ids absent from layoutIds, since every known id either returns inside
        // the switch or throws.
        return null;
    }

    /**
     * Handles an array of roots for a layout id. An empty array returns null before the table is
     * consulted, and for a known id the first root must have a tag; no branch here builds a
     * binding, so the result is null.
     */
    @Override
    public final r_2 c(View[] views, int layoutId) {
        // Checking the length first keeps views[0] below from throwing
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // Same lookup as in b: an unknown id gives 0 and skips the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root is inspected; the tags of the other elements are not checked.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
