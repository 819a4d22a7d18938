package com.welrator.skinland.utils.ui.view;

import app.dispatch.RunnableDispatcher;

import visibility.FabVisibilityListener;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Кнопка, видимость которой меняется при прокрутке.
 *
 * @see com.welrator.skinland.utils.ui.UploadFabBehavior
 */
public class UploadFab extends FloatingActionButton {
    public final RunnableDispatcher enabledRunnable;
    public boolean enabledState;
    public boolean shown;

    public UploadFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        enabledState = true;
        shown = true;
        enabledRunnable = new RunnableDispatcher(4, this);
    }

    /**
     * Showing ignores enabledState, unlike hideFab.
     */
    public final void showFab() {
        shown = true;
        show(new FabVisibilityListener(1));
    }

    public final void hideFab() {
        // A disabled button is never hidden, and shown stays true. A hidden one stays INVISIBLE, so
        // UploadFabBehavior still hears the scroll that shows it again.
        if (enabledState) {
            shown = false;
            hide(new FabVisibilityListener(1));
        }
    }

    @Override
    public final boolean isEnabled() {
        return enabledState;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // enabledRunnable is posted only when the value actually changes. isEnabled reports this
        // flag alone.
        if (enabledState != enabled) {
            enabledState = enabled;
            post(enabledRunnable);
        }
    }
}
