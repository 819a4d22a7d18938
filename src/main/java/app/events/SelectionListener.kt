/*
 * Handles item selection for two spinners, chosen by kind. For kind 0, the selected NorvaTra
 * either opens a ReasonDialog or becomes App.norvaTraId. For kind 1, the position picks a
 * Destination that MainActivity switches to after a delay. onNothingSelected does nothing for any
 * kind.
 */
package app.events

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.navigation.Destination
import app.dispatch.SwitchRunnable
import app.skin.model.NorvaTra
import com.welrator.skinland.App
import com.welrator.skinland.activity_main.MainActivity

/**
 * kind picks how target is cast: 0 SkinSaveSheet, 1 MainActivity.
 */
class SelectionListener(val kind: Int, val target: Any) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val sp = target as SkinSaveSheet
                val title = parent?.getItemAtPosition(position) as NorvaTra
                // Item id 0 opens the dialog instead of selecting anything, and an id equal to the
                // current App.norvaTraId is ignored, so reselecting the active pack posts no new
                // value.
                when (title.id) {
                    0 -> {
                        val dialog = ReasonDialog()
                        dialog.setCancelable(true)
                        dialog.show(sp.parentFragmentManager, "DialogNewNorvatra")
                        // keep the spinner on the currently selected skin pack
                        sp.spinner.setSelection(sp.spinnerAdapter.getPositionForId(App.norvaTraId.value ?: 1))
                    }
                    App.norvaTraId.value -> Unit
                    else -> App.norvaTraId.postValue(title.id)
                }
            }
            1 ->
            {
                val mainActivity = target as MainActivity
                view?.let { spinner ->
                    mainActivity.adjustSpinnerWidth(spinner as TextView)
                }
                // The title is cleared because the spinner in the toolbar shows the current
                // destination.
                mainActivity.toolbar.setTitle("")
                // Collapse appbar and fabs
                mainActivity.collapseAppBarAndFabs()
                // position indexes Destination.values() directly, so the spinner items must follow
                // the enum order, and a position past its end throws.
                Destination.values()[position].let { setDestination ->
                    // Add delay to see animation
                    if (setDestination != mainActivity.skinsViewModel.activeFragment && setDestination != null)
                        // The switch waits 300 ms on delayedHandler, after the collapse has
                        // started, and happens only when the destination differs from
                        // activeFragment.
                        mainActivity.delayedHandler.postDelayed(SwitchRunnable(this, 10, setDestination), 300)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            else -> {}
        }
    }

}
