/*
 * FloatingActionButton that carries a visibility flag for MoveUpFabBehavior.
 */
package com.welrator.skinland.utils.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * @see com.welrator.skinland.utils.ui.MoveUpFabBehavior
 */
public class MoveUpFab extends FloatingActionButton {
    /**
     * Set only by the behavior. It starts true, so the first positive scroll hides the button.
     */
    public boolean visible;

    public MoveUpFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        visible = true;
    }
}
