/*
 * Runnable that applies one deferred UI step to a QuariRoFragment, chosen by actionId: 0 clears
 * the adapter state, 1 sets a ChangePayload whose last flag is true, 2 finishes the host activity,
 * and any other id, such as 3 from updateBottomPadding, asks the RecyclerView for a new layout.
 */
package app.quariro;

import app.payloads.ChangePayload;

///////////////////////////////////////////////////////////////////////////////////////
///////// COMPANION DEFERRED ACTION FOR PICK SKIN FRAGMENT ////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////
public final class DeferredAction implements Runnable {
    public final int actionId;
    public final QuariRoFragment fragment;

    public DeferredAction(final QuariRoFragment f, final int id){
        actionId = id;
        fragment = f;
    }

    @Override
    public final void run(){
        switch (actionId){
            case 0:
                fragment.adapter.setState(null);
                break;
            default:
                fragment.recyclerView.requestLayout();
                break;
            case 2:
                // Checked at run time, since the step can execute after the fragment has been
                // detached or the activity has started finishing.
                if(fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing())
                    fragment.getActivity().finish();
                break;
            case 1:
                fragment.adapter.setState(new ChangePayload(false,false,false, false, true));
        }
    }
}
