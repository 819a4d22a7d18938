/*
 * Writes switch changes into App's static settings: mode 0 for moderate, 1 for show3d, any other
 * value for showStats. Each branch assigns only when the value differs. The last two also push the
 * new value into their LiveData so observers update.
 */
package app.dialogs;

import android.widget.CompoundButton;

import com.welrator.skinland.App;

public final class SettingChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public SettingChangeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (mode) {

            case 0:

                // No LiveData here. SettingsDialog saves the moderate value and compares it with
                // its starting value when it closes.
                if(App.moderate != isChecked)
                    App.moderate = isChecked;
                break;

            case 1:
                if(App.show3d != isChecked){
                    App.show3d = isChecked;
                    App.show3dVisible.setValue(isChecked);
                }
                break;

            default:

                if(App.showStats != isChecked) {
                    App.showStats = isChecked;
                    App.statsVisible.setValue(isChecked);
                }
        }
    }
}
