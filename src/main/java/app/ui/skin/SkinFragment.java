/*
 * Sets up one skin page. onCreate gets a page-scoped and an activity-scoped ViewModel and
 * registers the result launchers and child dialog listeners. onCreateView inflates the binding,
 * configures the GL surface and renderer, wires six buttons with coded ToolbarActionListeners and
 * starts the texture load. onResume and onPause forward to the GL surface, and onDestroyView
 * releases the renderer.
 */
package app.ui.skin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import d0.g_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;
import com.welrator.skinland.view_models.SkinItemViewModel;
import com.welrator.skinland.view_models.SkinStatsViewModel;

import app.dispatch.SwitchRunnable;
import app.skin.model.SkinItem;
import app.ui.binding.SkinDetailBaseBinding;
import skin.render.SkinRenderer;
import skin.render.TouchCallback;

/**
 * One page of the details pager: the skin's data, its 3D preview and the favourite, spin, share,
 * run, rotate and save buttons (ToolbarActionListener actions 0 to 4 and save); the spin ends in
 * the full-screen viewer (SkinFragmentCallback). The dialogs it
 * opens (save sheet, share, upload rules) are shown on its child fragment manager and answer there.
 */
public final class SkinFragment extends Fragment {
    /**
     * Scoped to this fragment, so each page keeps its own item across configuration changes.
     */
    public SkinItemViewModel skinItemViewModel;
    /**
     * Scoped to the activity, so all pages share its rotate setting.
     */
    public SkinStatsViewModel statsViewModel;
    public SkinDetailBaseBinding binding;
    public SkinRenderer renderer;
    public SkinGLSurfaceView glSurface;
    public ProgressBar progressBar;
    public RequestManager requestManager;
    /**
     * SkinFragmentCallback opens no viewer while this is null.
     */
    public Bitmap skinBitmap;
    public boolean isNew;
    public Toast toast;
    public ActivityResultLauncher<String> permissionLauncher;
    /** The full-screen viewer, opened when the preview's spin is over; it answers with its angle. */
    public ActivityResultLauncher<Intent> viewerLauncher;

    public static SkinFragment newInstance(SkinItem skinItem, boolean hideDownload) {
        Bundle args = new Bundle();
        args.putParcelable("skinItem", skinItem);
        args.putBoolean("hide_download_btn", hideDownload);
        SkinFragment fragment = new SkinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skinItemViewModel = new ViewModelProvider(this).get(SkinItemViewModel.class);
        statsViewModel = new ViewModelProvider(requireActivity()).get(SkinStatsViewModel.class);
        // A recreated fragment gets back the same ViewModel with its item already set, so the
        // arguments are applied only on first creation.
        if (skinItemViewModel.skinItem == null) {
            skinItemViewModel.setHideDownload(requireArguments().getBoolean("hide_download_btn"));
            skinItemViewModel.setData((SkinItem) requireArguments().getParcelable("skinItem"));
        }
        // Launchers must be registered before the fragment is started, which is why this happens
        // in onCreate.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new UploadResultCallback(this));
        viewerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback(this));
        // The listeners are on the child manager because the dialogs are shown there; with this
        // fragment as lifecycle owner, results are delivered only while it is at least started.
        getChildFragmentManager().setFragmentResultListener("ShareSkinDialog", this, new UploadResultCallback(this));
        getChildFragmentManager().setFragmentResultListener("ShareSkinDialogBlock", this, new ActivityResultCallback(this));
        getChildFragmentManager().setFragmentResultListener("UploadRulesDialog", this, new DialogResultCallback(this, 0));
        getChildFragmentManager().setFragmentResultListener("BottomDialogSaveSkin", this, new DialogResultCallback(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = g_2.a(R.layout.fragment_skin_details, inflater, container);
        binding.setViewModel(skinItemViewModel);
        // Lets LiveData-backed expressions in the layout follow the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setIsSubscribed(SkinRenderer.runAnimation);
        requestManager = Glide.with(this);
        progressBar = binding.scrollView_progressBar;

        glSurface = binding.renderTextureView;
        renderer = new SkinRenderer(requireContext(), true, getResources().getDisplayMetrics().density);
        // GLSurfaceView requires the context version and config chooser before setRenderer. The
        // chosen config is RGBA 8888 with a 16-bit depth buffer and no stencil, so the surface
        // keeps an alpha channel.
        glSurface.setEGLContextClientVersion(2);
        glSurface.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glSurface.getHolder().setFormat(PixelFormat.RGBA_8888);
        // With the surface above the window and a translucent format, transparent pixels let the
        // page behind the model show through.
        glSurface.setZOrderOnTop(true);
        glSurface.setRenderer(renderer);
        // Must follow setRenderer; continuous mode redraws every frame instead of only on request.
        glSurface.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        if (getActivity() instanceof DetailsActivity) {
            // Dragging the model must not swipe the pager.
            glSurface.setTouchCallback(new TouchCallback(((DetailsActivity) getActivity()).viewPager, this));
        }

        // Each button gets the same listener class and differs only by its code, from 0 to 5.
        binding.fab.setOnClickListener(new ToolbarActionListener(this, 0));
        binding.backButton.setOnClickListener(new ToolbarActionListener(this, 1));
        binding.secondaryButton.setOnClickListener(new ToolbarActionListener(this, 2));
        binding.shareButton.setOnClickListener(new ToolbarActionListener(this, 3));
        binding.editFab.setOnClickListener(new ToolbarActionListener(this, 4));
        binding.primaryButton.setOnClickListener(new ToolbarActionListener(this, 5));
        // Insets are applied to the parent layout, scroll view and edit button only on API 35 and
        // above.
        if (Build.VERSION.SDK_INT >= 35) {
            binding.getRoot().setOnApplyWindowInsetsListener(new WindowInsetsListener(this,
                    binding.skinItemParentLayout, binding.scrollView, binding.editFab));
        }

        // Opcode 6 loads the skin texture (web or saved file) into ImageLoadListener mode 0.
        new SwitchRunnable(this, 6, new ImageLoadListener(0, this)).run();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // GLSurfaceView needs its host's resume and pause forwarded so it can restart and stop its
        // render thread.
        glSurface.onResume();
        // autoRotate is static and shared by every page, so each page reapplies the activity-wide
        // setting when it resumes.
        SkinRenderer.autoRotate = statsViewModel.isRotate();
    }

    @Override
    public void onPause() {
        super.onPause();
        glSurface.onPause();
    }

    @Override
    public void onDestroyView() {
        // Released before super; onCreateView builds a new renderer if the view is created again.
        if (renderer != null) renderer.release();
        super.onDestroyView();
    }
}
