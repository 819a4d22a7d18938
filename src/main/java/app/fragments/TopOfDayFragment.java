/*
 * Skin list screen that also sends "TopOfDay" to CursorUtil.log on every resume.
 */
package app.fragments;

import app.navigation.SkinListFragment;

import util.CursorUtil;

public class TopOfDayFragment extends SkinListFragment {
	@Override
	public final void onResume() {
		super.onResume();
		CursorUtil.log("TopOfDay", "MainActivity");
	}
}
