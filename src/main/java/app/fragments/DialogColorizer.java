/*
 * Recolors an AlertDialog's positive and negative buttons when the dialog is shown, reading both
 * colors from a host screen. The kind field decides how target is cast: 0 to a MySkinsFragment, 1
 * to a QuariRoFragment, 2 to a SkinListFragment, and any other value to a NorvaTraActivity. If
 * kind and target don't match, onShow throws ClassCastException.
 */
package app.fragments;

import android.content.DialogInterface;

import app.packs.SkinListFragment;
import app.quariro.QuariRoFragment;

import com.welrator.skinland.activity_norvatra.NorvaTraActivity;

import androidx.appcompat.app.AlertDialog;

public final class DialogColorizer implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Object target;

    /**
     * Shortcut constructor that fixes kind at 0, so the dialog must be paired with a
     * MySkinsFragment.
     */
    public DialogColorizer(AlertDialog dialog, MySkinsFragment mySkinsFragment) {
        this.kind = 0;
        this.dialog = dialog;
        this.target = mySkinsFragment;
    }

    /**
     * The coloring runs from this listener because AlertDialog buttons only exist once the dialog
     * is shown. Here -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The
     * fragment cases need the fragment still attached, because getActivity() is used to reach a
     * Context.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        final int kind = this.kind;
        final AlertDialog dialog = this.dialog;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final MySkinsFragment mySkinsFragment = (MySkinsFragment) target;
                dialog.getButton(-1).setTextColor(mySkinsFragment.getActivity().getApplicationContext().getColor(2131100640));
                dialog.getButton(-2).setTextColor(mySkinsFragment.getActivity().getApplicationContext().getColor(2131099730));
                return;
            }
            case 1: {
                final QuariRoFragment quariRoFragment = (QuariRoFragment) target;
                dialog.getButton(-1).setTextColor(quariRoFragment.getActivity().getColor(2131100640));
                dialog.getButton(-2).setTextColor(quariRoFragment.getActivity().getColor(2131099730));
                return;
            }
            case 2: {
                final SkinListFragment packListFragment = (SkinListFragment) target;
                dialog.getButton(-1).setTextColor(packListFragment.getActivity().getColor(2131100640));
                dialog.getButton(-2).setTextColor(packListFragment.getActivity().getColor(2131099730));
                return;
            }
            default: {
                final NorvaTraActivity norvaTraActivity = (NorvaTraActivity) target;
                // Forces a NullPointerException on a null target before any button is touched.
                norvaTraActivity.getClass();
                dialog.getButton(-1).setTextColor(norvaTraActivity.getColor(2131100640));
                dialog.getButton(-2).setTextColor(norvaTraActivity.getColor(2131099730));
            }
        }
    }

    /**
     * General constructor. The kind given must match the runtime type of target, as listed for
     * onShow.
     */
    public DialogColorizer(final Object target, final AlertDialog dialog, final int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }
}
