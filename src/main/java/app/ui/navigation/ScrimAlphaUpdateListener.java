/*
 * Applies each ValueAnimator frame to a target chosen by kind. Kind 0 fades a DrawerLayout's
 * scrim, and any other kind sets the alpha of a FadingSkinPackEntity's icon.
 */
package app.ui.navigation;

import com.google.android.material.animation.AnimationUtils;
import app.entities.FadingSkinPackEntity;
import androidx.core.graphics.ColorUtils;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ScrimAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public ScrimAlphaUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                DrawerLayout drawerLayout = (DrawerLayout) target;
                // Alpha goes from ScrimConstants.scrimAlpha at fraction 0 to 0 at fraction 1,
                // roughly half at 0.5, while the base color's other bits stay unchanged.
                drawerLayout.setScrimColor(ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(ScrimConstants.scrimAlpha, 0, animator.getAnimatedFraction())));
                break;
            }
            default: {
                FadingSkinPackEntity entity = (FadingSkinPackEntity) target;
                // The animator must produce Float values, or this cast throws ClassCastException.
                float value = (Float) animator.getAnimatedValue();
                entity.iconView.setAlpha(value);
                break;
            }
        }
    }
}
