/*
 * Handles the pack list's user events for SkinListFragment: pack actions, pull-to-refresh and
 * results from the pack screen it opens. Delete shows a confirmation dialog whose positive button
 * runs DeletePackClickListener. Any other action opens NorvaTraActivity for the tapped pack
 * through the fragment's resultLauncher. A RESULT_OK result shows an interstitial, reloads ads
 * and, when the returned intent carries adapterPos, rebinds that one row. The fragment creates
 * several instances; each holds nothing but the fragment reference.
 */
package app.packs;

import app.ads.AdManager;
import app.fragments.DialogColorizer;
import app.listing.ItemAction;
import app.listing.PackActionListener;
import app.navigation.InterstitialCallback;
import app.navigation.NorvaTraDialogListener;
import app.payloads.ItemPayload;
import app.skin.model.NorvaTra;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import app.refresh.RefreshListener;
import androidx.appcompat.app.AlertDialog;
import app.results.ResultConsumer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.widget.Toast;

import com.welrator.skinland.activity_norvatra.NorvaTraActivity;

public final class NorvaTraClickListener implements ResultConsumer, RefreshListener, PackActionListener {

    public final SkinListFragment fragment;

    public NorvaTraClickListener(SkinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // PackActionListener
    public void onPackAction(int i, NorvaTra norvaTra, ItemAction action) {
        SkinListFragment host = this.fragment;
        Intent intent;
        // The fragment must be attached to a live activity, because getActivity() supplies the
        // dialog context and the intent source.
        if (host.isAdded() && host.getActivity() != null && !host.getActivity().isFinishing()) {
            if (action.equals(ItemAction.Delete)) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.getActivity(), 2131952001);
                builder.setMessage(2131886147);
                // Only the positive button deletes; the negative one gets a
                // NorvaTraDialogListener.
                builder.setPositiveButton(host.getString(2131886167), new DeletePackClickListener(host, norvaTra));
                String cancelText = host.getString(2131886164);
                NorvaTraDialogListener dismissListener = new NorvaTraDialogListener(0);
                builder.setNegativeButton(cancelText, dismissListener);
                AlertDialog create = builder.create();
                // DialogColorizer runs once the dialog is shown, with mode 2.
                create.setOnShowListener(new DialogColorizer(host, create, 2));
                create.show();
                return;
            }

            SkinListFragment current = this.fragment;

            if(current.isAdded() && current.getActivity() != null && !current.getActivity().isFinishing()){
                intent = new Intent(current.getActivity(), NorvaTraActivity.class);
                NorvaTra pack = (NorvaTra) current.adapter.items.get(i);
                // onResult looks for the same adapterPos key in the returned intent to rebind only
                // that row.
                intent.putExtra("packId", pack.getId());
                intent.putExtra("packName", pack.getName());
                intent.putExtra("adapterPos", i);
            }
            else {
                intent = null;
            }
            current.resultLauncher.launch(intent);
        }
    }

    @Override // PackActionListener
    public void markRefreshPending() {
        SkinListFragment host = this.fragment;
        // Only sets the flag; onCreateView resets it to false.
        host.pendingRefresh = true;
    }

    /**
     * The pack list follows the database, so there is nothing to reload: the spinner stops, and
     * when c_2.L returns false a message shows.
     */
    @Override // RefreshListener
    public void onRefresh() {
        SkinListFragment aVar = this.fragment;
        aVar.swipeRefresh.setRefreshing(false);
        if (!com.bumptech.glide.c_2.L(aVar.getActivity().getApplicationContext())) {
            if (aVar.isAdded() && aVar.getActivity() != null && !aVar.getActivity().isFinishing()) {
                // Any earlier toast is cancelled, so repeated pulls show one message rather than a
                // queue of them.
                Toast toast = aVar.toast;
                if (toast != null) {
                    toast.cancel();
                }
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast makeText = Toast.makeText(aVar.getActivity().getApplicationContext(), 2131886416, 0);
                aVar.toast = makeText;
                makeText.show();
            }
        }
    }

    @Override // ResultConsumer
    public void onResult(Object obj) {
        ActivityResult aVar = (ActivityResult) obj;
        if (aVar.getResultCode() == -1) {
            SkinListFragment host = this.fragment;
            if (host.isAdded() && host.getActivity() != null && !host.getActivity().isFinishing()) {
                // The interstitial runs only when the host activity implements
                // InterstitialCallback; ads are reloaded either way.
                if (host.getActivity() instanceof InterstitialCallback) {
                    ((InterstitialCallback) host.getActivity()).showInterstitial();
                }
                AdManager.loadAdLoader(host.getActivity().getApplicationContext());
                Intent intent2 = aVar.getData();
                if (intent2 != null) {
                    int intExtra = intent2.getIntExtra("adapterPos", -1);

                    // -1 marks a missing extra, and then no row is refreshed. E.g. adapterPos 4
                    // rebinds only row 4, with payload 31.
                    if (intExtra != -1) {
                        host.adapter.notifyItemChanged(intExtra, new ItemPayload(31));
                    }
                }
            }
        }
    }

}
