/*
 * Runnable bound to a QuariRoActivity that acts on its id: 0 calls MobileAds.a with the
 * application context and an ActivityRunner with id 1, while any other id calls the activity's
 * loadAd.
 */
package app.quariro;

import com.google.android.gms.ads.MobileAds;
import com.welrator.skinland.activity_pick.QuariRoActivity;

import app.navigation.ActivityRunner;

///////////////////////////////////////////////////////////////////////////////////////
/////////////// RUNNABLE TASK TO INIT ADS OR LOAD THE AD OF PICK SKIN /////////////////
/////////////////////////////////////////////////////////////////////////////////////
public final class QuariRoStartupTask implements Runnable {
    public final int actionId;
    public final QuariRoActivity activity;

    public QuariRoStartupTask(final QuariRoActivity activity, final int id){
        this.activity = activity;
        this.actionId = id;
    }

    @Override
    public final void run(){
        switch(actionId){
            case 0: {
                MobileAds.a(activity.getApplicationContext(), new ActivityRunner(activity, 1));
                break;
            }
            // Every id other than 0 lands here, not only 1.
            default:{
                activity.loadAd();
                break;
            }
        }
    }
}
