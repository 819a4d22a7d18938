/*
 * Abstract base holding a cached size and two shared objects, with abstract hooks for measuring
 * child views and for saving, restoring and stepping layout over a Connection. Its three
 * constructors fill the same three fields for different owners. One takes two strings, one a b0_2
 * with a new Rect, and one a StateOwner with a new StateBag. createOrientationHelper builds a J_2
 * for orientation 0 or 1.
 */
package app.skins;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.J_2;
import androidx.recyclerview.widget.b0_2;

import sqlite.Connection;

import state.StateBag;
import state.StateOwner;

public abstract class OrientationHelper {
	/**
	 * Starts at Integer.MIN_VALUE for a b0_2 owner, at 0 for a StateOwner, and at the given value
	 * otherwise.
	 */
	public int cachedSize;
	/**
	 * Typed as Object so it can hold a String, a b0_2 or a StateOwner, depending on the
	 * constructor; tempRect is typed the same way for the same reason.
	 */
	public final Object layoutManager;
	public final Object tempRect;

	public OrientationHelper(int cachedSize, String layoutManager, String tempRect) {
		this.cachedSize = cachedSize;
		this.layoutManager = layoutManager;
		this.tempRect = tempRect;
	}

	public OrientationHelper(b0_2 manager) {
		this.cachedSize = Integer.MIN_VALUE;
		this.tempRect = new Rect();
		this.layoutManager = manager;
	}

	public OrientationHelper(StateOwner owner) {
		this.cachedSize = 0;
		this.tempRect = new StateBag();
		this.layoutManager = owner;
	}

	public abstract int getStartPadding();

	public abstract void saveState(Connection connection);

	public abstract void onLayoutStart(Connection connection);

	public abstract void onLayoutEnd(Connection connection);

	public abstract void onLayoutChildren(Connection connection);

	public abstract void onScrollChildren(Connection connection);

	public abstract FlaggedName computeScrollRange(Connection connection);

	public abstract void offsetChildren(int totalWidth);

	public abstract int getDecoratedMeasurement(View view);

	public abstract int getLayoutSize();

	public abstract int getTotalSpace();

	public abstract int getDecoratedStart(View view);

	public abstract int getStartAfterPadding();

	public abstract int getDecoratedEnd(View view);

	public abstract int getEndAfterPadding();

	public abstract int getMode();

	public abstract int getDecoratedMeasurementInOther(View view);

	public abstract int getDecoratedMeasurementStart(View view);

	public abstract int getDecoratedMeasurementEnd(View view);

	public abstract int getEndPadding();

	public abstract void restoreState(Connection connection);

	/**
	 * Example: orientation 1 gives J_2(layoutManager, 1), while orientation 2 throws
	 * IllegalArgumentException.
	 */
	public static OrientationHelper createOrientationHelper(b0_2 layoutManager, int orientation) {
		if (orientation != 0) {
			if (orientation == 1) {
				return new J_2(layoutManager, 1);
			}
			throw new IllegalArgumentException("invalid orientation");
		}
		return new J_2(layoutManager, 0);
	}
}
