/*
 * Click handler for a SkinFragment's skin screen, with action picking one behaviour: toggle
 * favourite with a snackbar, start a timed renderer animation, open the upload flow, toggle
 * animation playback, toggle auto-rotate, or open the save sheet. Actions 3 and 4 flip static
 * SkinRenderer flags shared by all renderer instances. They then copy the new value into the
 * binding and statsViewModel so the buttons match. Action 2 is gated on AppConfig.allowUpload and
 * App.uploadRules. The default action is gated on storage permission before it shows
 * SkinSaveSheet.
 */
package app.ui.skin;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.dialogs.ShareSkinDialog;
import app.dialogs.UploadRulesDialog;
import app.events.SkinSaveSheet;
import app.skin.model.SkinItem;
import app.ads.AppConfig;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.welrator.skinland.App;
import skin.render.PlayerModel;
import skin.render.SkinRenderer;

public final class ToolbarActionListener implements View.OnClickListener {
    public final int action;
    public final SkinFragment fragment;

    public ToolbarActionListener(SkinFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    // The message is chosen from the favourite state read before toggleFavorite
                    // runs below.
                    if (fragment.skinItemViewModel.inFavorite.b) {
                        Snackbar snackbar = Snackbar.make(fragment.requireView(),
                                fragment.skinItemViewModel.skinItem.getName() + " " + fragment.getResources().getString(2131886256),
                                900);
                        snackbar.setAction("Action", null);
                        snackbar.show();
                    } else {
                        Snackbar snackbar = Snackbar.make(fragment.requireView(),
                                fragment.skinItemViewModel.skinItem.getName() + " " + fragment.getResources().getString(2131886255),
                                900);
                        snackbar.setAction("Action", null);
                        snackbar.show();
                    }
                    fragment.skinItemViewModel.toggleFavorite();
                }
                return;
            }
            case 1: {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    int orientation = fragment.getResources().getConfiguration().orientation;
                    // The renderer's animation window runs from offset to offset + 2000; for
                    // example, an offset of 300 gives 300 to 2300.
                    float offset = SkinRenderer.animationOffset(orientation, true);
                    SkinRenderer renderer = fragment.renderer;
                    renderer.animationCallback = new SkinFragmentCallback(fragment, 1);
                    renderer.animationStart = offset;
                    renderer.animationEnd = 2000.0F + offset;
                }
                return;
            }
            case 2: {
                boolean sharingEnabled = AppConfig.allowUpload;
                // With upload disabled only a toast shows. Otherwise App.uploadRules decides
                // between the share dialog and showing UploadRulesDialog first.
                if (!sharingEnabled) {
                    Toast.makeText(fragment.getActivity().getApplicationContext(), fragment.getString(2131886508), 0).show();
                } else if (App.uploadRules) {
                    SkinItem skinItem = fragment.skinItemViewModel.skinItem;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("skinItem", skinItem);
                    ShareSkinDialog dialog = new ShareSkinDialog();
                    dialog.setArguments(bundle);
                    dialog.setCancelable(false);
                    dialog.show(fragment.getChildFragmentManager(), "ShareSkinDialog");
                } else {
                    DialogFragment dialog = new UploadRulesDialog();
                    dialog.setCancelable(true);
                    dialog.show(fragment.getChildFragmentManager(), "UploadRulesDialog");
                }
                return;
            }
            case 3: {
                boolean running = SkinRenderer.runAnimation;
                boolean toggled = !running;
                // Turning animation on also sets PlayerModel.animate; turning it off leaves that
                // flag untouched.
                if (!running) {
                    PlayerModel.animate = true;
                }
                SkinRenderer.runAnimation = toggled;
                fragment.binding.setIsSubscribed(SkinRenderer.runAnimation);
                fragment.statsViewModel.setRun(SkinRenderer.runAnimation);
                return;
            }
            case 4: {
                // XOR with true flips the flag, so false becomes true and true becomes false.
                SkinRenderer.autoRotate ^= true;
                fragment.statsViewModel.setRotate(SkinRenderer.autoRotate);
                return;
            }
            default: {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    // Storage permission is only needed on API 29 and below
                    if (Build.VERSION.SDK_INT <= 29) {
                        Context applicationContext = fragment.getActivity().getApplicationContext();
                        // A null context or a nonzero check result launches the permission request
                        // and returns without showing the sheet.
                        if (applicationContext == null
                                || K.c_2.a(applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                            return;
                        }
                    }
                    // On API 30 and above the check above is skipped and the sheet opens straight
                    // away.
                    SkinItem skinItem = fragment.skinItemViewModel.skinItem;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("skinItem", skinItem);
                    SkinSaveSheet sheet = new SkinSaveSheet();
                    sheet.setArguments(bundle);
                    // The tag carries the skin id, for example BottomDialogSaveSkin42 for id 42.
                    sheet.show(fragment.getChildFragmentManager(), "BottomDialogSaveSkin" + fragment.skinItemViewModel.skinItem.getId());
                }
                return;
            }
        }
    }
}
