/*
 * Builds and refreshes a MaterialButton's background from the fields below.
 * updateInternalBackground creates a RippleDrawable whose content is an InsetDrawable around a
 * two-layer LayerDrawable: an overlay shape at index 0 and the main background shape at index 1. A
 * separate white shape serves as the ripple mask. getMaterialShape reaches back into that nesting,
 * so updateShapeAppearance and updateStrokeColors can change the existing layers in place, and
 * both do nothing until a background has been built. updatePadding stores new vertical insets and,
 * unless layoutUpdated is set, rebuilds the whole background.
 */
package app.ui.button;

import app.ads.CallbackHandler;

import shape.ShapeHolder;
import shape.ShapeModel;
import shape.ShapeState;
import shape.ShapeVariant;
import shape.ShapedDrawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import animation.AnimationSpec;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;

import ripple.RippleColors;

public final class MaterialButtonHelper {
    public ShapeModel shapeAppearanceModel;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * Passed through RippleColors.sanitize before it becomes the ripple's color.
     */
    public ColorStateList rippleColor = null;
    /**
     * When set, each shape gets this variant; updateShapeAppearance then uses it instead of
     * shapeAppearanceModel for the two layered shapes.
     */
    public ShapeVariant backgroundTint = null;
    public AnimationSpec shadowSettings = null;
    public int elevation = 0;
    /**
     * The four insets set the InsetDrawable margins around the layered shapes when the background
     * is rebuilt.
     */
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public int insetBottom = 0;
    public int cornerRadius = 0;
    public int strokeWidth = 0;
    public ColorStateList strokeColor = null;
    /**
     * Decides whether the overlay shape's stroke uses the color from c_2.A or stays fully
     * transparent.
     */
    public boolean shadowColorEnabled = false;
    public boolean strokeEnabled;
    public boolean checkable = false;
    public boolean stateAware = true;
    public CallbackHandler overlay = null;
    public ShapedDrawable rippleMask = null;
    public RippleDrawable rippleDrawable = null;
    /**
     * While true, updatePadding changes only the padding and insets and leaves the existing
     * background as it is.
     */
    public boolean layoutUpdated = false;
    public final MaterialButton button;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Passing true returns the overlay shape and false the main background; the result is null
     * before updateInternalBackground has run.
     */
    public final ShapedDrawable getMaterialShape(boolean z) {
        // Layer 0 of the ripple wraps a layer list: index 1 is the background shape, index 0 the overlay shape.
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0) {
            return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
        }
        return null;
    }

    /**
     * Shifts the padding by the change in insets so the content keeps its position within the
     * drawn area. For example, a top padding of 10 with insets going from 4 to 6 becomes 12.
     */
    public final void updatePadding(int newInsetTop, int newInsetBottom) {
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        int prevInsetTop = this.insetTop;
        int prevInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        // The insets are stored before the rebuild because updateInternalBackground reads them for
        // the InsetDrawable.
        this.insetTop = newInsetTop;
        if (!this.layoutUpdated) {
            updateInternalBackground();
        }
        this.button.setPaddingRelative(paddingStart, (paddingTop + newInsetTop) - prevInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - prevInsetBottom);
    }

    /**
     * Rebuilds all three shapes from the current fields and installs the result as the button's
     * background, replacing any previous ripple.
     */
    public final void updateInternalBackground() {
        ShapedDrawable backgroundShape = new ShapedDrawable(this.shapeAppearanceModel);
        if (this.backgroundTint != null) {
            backgroundShape.setShapeVariant(this.backgroundTint);
        }
        if (this.shadowSettings != null) {
            backgroundShape.setAnimationSpec(this.shadowSettings);
        }
        if (this.overlay != null) {
            backgroundShape.callbackHandler = this.overlay;
        }
        MaterialButton materialButton = this.button;
        backgroundShape.attachContext(materialButton.getContext());
        backgroundShape.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            backgroundShape.setTintMode(mode);
        }
        int i = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        ShapeState state = backgroundShape.state;
        // The stroke width is set directly on the state, and onStateChange runs only when the
        // stroke color object actually changes.
        state.strokeWidth = i;
        backgroundShape.invalidateSelf();
        if (state.strokeColor != colorStateList) {
            state.strokeColor = colorStateList;
            backgroundShape.onStateChange(backgroundShape.getState());
        }
        ShapedDrawable overlayShape = new ShapedDrawable(this.shapeAppearanceModel);
        if (this.backgroundTint != null) {
            overlayShape.setShapeVariant(this.backgroundTint);
        }
        if (this.shadowSettings != null) {
            overlayShape.setAnimationSpec(this.shadowSettings);
        }
        // Tint 0 makes the overlay's fill fully transparent, so only its stroke can show.
        overlayShape.setTint(0);
        int i2 = this.strokeWidth;
        int overlayColor = this.shadowColorEnabled ? c_2.A(2130968888, materialButton) : 0;
        ShapeState overlayState = overlayShape.state;
        overlayState.strokeWidth = i2;
        overlayShape.invalidateSelf();
        ColorStateList overlayColors = ColorStateList.valueOf(overlayColor);
        if (overlayState.strokeColor != overlayColors) {
            overlayState.strokeColor = overlayColors;
            overlayShape.onStateChange(overlayShape.getState());
        }
        this.rippleMask = new ShapedDrawable(this.shapeAppearanceModel);
        if (this.backgroundTint != null) {
            this.rippleMask.setShapeVariant(this.backgroundTint);
        }
        if (this.shadowSettings != null) {
            this.rippleMask.setAnimationSpec(this.shadowSettings);
        }
        // Tint -1 is opaque white; a fully opaque mask limits the ripple to the shape's outline.
        this.rippleMask.setTint(-1);
        ColorStateList rippleColors = RippleColors.sanitize(this.rippleColor);
        // The order is fixed: getMaterialShape expects the overlay at index 0 and the background
        // at index 1.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{overlayShape, backgroundShape});
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable((Drawable) layerDrawable, left, top, right, bottom);
        ShapedDrawable mask = this.rippleMask;
        materialButton.setInternalBackground(this.rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, mask));
        // Elevation and the button's current drawable state are applied to the main background
        // only after the ripple is installed, because getMaterialShape reads from the ripple.
        ShapedDrawable materialShape2 = getMaterialShape(false);
        if (materialShape2 != null) {
            materialShape2.applyElevation(this.elevation);
            materialShape2.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Pushes the current shape model, variant and animation spec into the existing layers without
     * rebuilding them.
     */
    public final void updateShapeAppearance() {
        ShapedDrawable materialShape = getMaterialShape(false);
        if (materialShape != null) {
            if (this.backgroundTint != null) {
                materialShape.setShapeVariant(this.backgroundTint);
            } else {
                materialShape.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            if (this.shadowSettings != null) {
                materialShape.setAnimationSpec(this.shadowSettings);
            }
        }
        ShapedDrawable materialShape2 = getMaterialShape(true);
        if (materialShape2 != null) {
            if (this.backgroundTint != null) {
                materialShape2.setShapeVariant(this.backgroundTint);
            } else {
                materialShape2.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            if (this.shadowSettings != null) {
                 materialShape2.setAnimationSpec(this.shadowSettings);
            }
        }
        ShapeHolder shapeHolder = null;
        // With the two layers built here (content and mask), index 1 is the mask; a third layer,
        // when present, is used instead.
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
            shapeHolder = this.rippleDrawable.getNumberOfLayers() > 2 ? (ShapeHolder) this.rippleDrawable.getDrawable(2) : (ShapeHolder) this.rippleDrawable.getDrawable(1);
        }
        if (shapeHolder != null) {
            shapeHolder.setShapeAppearanceModel(this.shapeAppearanceModel);
            if (shapeHolder instanceof ShapedDrawable) {
                ShapedDrawable shape = (ShapedDrawable) shapeHolder;
                if (this.backgroundTint != null) {
                    shape.setShapeVariant(this.backgroundTint);
                }
                if (this.shadowSettings != null) {
                    shape.setAnimationSpec(this.shadowSettings);
                }
            }
        }
    }

    /**
     * Reapplies strokeWidth and strokeColor to the background, and the width plus the overlay
     * color to the overlay. The overlay is updated only when the background shape exists.
     */
    public final void updateStrokeColors() {
        ShapedDrawable materialShape = getMaterialShape(false);
        ShapedDrawable materialShape2 = getMaterialShape(true);
        if (materialShape != null) {
            int i = this.strokeWidth;
            int overlayColor = 0;
            ColorStateList colorStateList = this.strokeColor;
            ShapeState state = materialShape.state;
            state.strokeWidth = i;
            materialShape.invalidateSelf();
            if (state.strokeColor != colorStateList) {
                state.strokeColor = colorStateList;
                materialShape.onStateChange(materialShape.getState());
            }
            if (materialShape2 != null) {
                materialShape2.state.strokeWidth = this.strokeWidth;
                materialShape2.invalidateSelf();
                if (this.shadowColorEnabled) {
                    overlayColor = c_2.A(2130968888, this.button);
                }
                ColorStateList overlayColors = ColorStateList.valueOf(overlayColor);
                ShapeState overlayState = materialShape2.state;
                if (overlayState.strokeColor != overlayColors) {
                    overlayState.strokeColor = overlayColors;
                    materialShape2.onStateChange(materialShape2.getState());
                }
            }
        }
    }
}
