/*
 * A small task for NorvaTraActivity, chosen by caseId. Case 0 sets the view model's creatingPack
 * flag, which makes NorvaTraActivityCallbacks ignore item actions. Case 1 refreshes all items with
 * an ItemPayload whose last flag is true. Any other value refreshes all items with a null payload.
 */
package app.packs;

import app.payloads.ItemPayload;

import com.welrator.skinland.activity_norvatra.NorvaTraActivity;

public final class NorvaTraRunnable implements Runnable {

    public final int caseId;
    public final NorvaTraActivity activity;

    public NorvaTraRunnable(NorvaTraActivity NorvaTra, int caseId) {
        this.caseId = caseId;
        this.activity = NorvaTra;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:{
                this.activity.viewModel.creatingPack.set(true);
                return;
            }
            case 1:{
                this.activity.adapter.refreshAll(new ItemPayload(false,false,false,false,true));
                return;
            }
            default:{
                this.activity.adapter.refreshAll(null);
                return;
            }

        }

    }
}
