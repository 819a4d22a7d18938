/*
 * Handles clicks for the skin viewer activity, and the action chosen at construction decides what
 * a click does. 0 flips the activity's isAlex flag, updates the status label and reloads the skin
 * into the renderer. 1 toggles SkinRenderer.isEnabled and passes the new value to
 * binding.setEnabled. 2 toggles SkinRenderer.isAltView. Any other value closes the activity with
 * fade animations.
 */
package skin.render;

import android.view.View;

import com.welrator.skinland.skinrenderer.SkinViewGLActivity;

public final class ModelToggleListener implements View.OnClickListener {
    public final SkinViewGLActivity activity;
    public final int action;

    public ModelToggleListener(SkinViewGLActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The old value is read before the flip, so the label names the new mode. For
                // example, false becomes true and the label reads "alex"; the skin is then
                // reloaded with the flipped flag.
                boolean isAlex = activity.isAlex;
                activity.isAlex = !isAlex;
                if (!isAlex) {
                    activity.statusText.setText("alex");
                } else {
                    activity.statusText.setText("steve");
                }
                activity.renderer.loadSkin(activity.bitmap, activity.isAlex, activity.isNew);
                break;
            case 1:
                activity.renderer.getClass();
                boolean isEnabled = SkinRenderer.isEnabled;
                boolean newEnabled = !isEnabled;
                // Turning rendering on also forces PlayerModel.animate back to true. Turning it
                // off leaves animate as it was.
                if(!isEnabled) {
                    PlayerModel.animate = true;
                }
                SkinRenderer.isEnabled = newEnabled;
                activity.renderer.getClass();
                activity.binding.setEnabled(SkinRenderer.isEnabled);
                break;
            case 2:
                activity.renderer.getClass();
                SkinRenderer.isAltView = !SkinRenderer.isAltView;
                break;
            default:
                int state = SkinViewGLActivity.state;
                activity.finishWithRotation();
                activity.finish();
                // Called after finish, so the fade-in and fade-out resources replace the default
                // transition for the closing activity.
                activity.overridePendingTransition(com.welrator.skinland.R.anim.fade_in, com.welrator.skinland.R.anim.fade_out);
                break;
        }
    }
}
