package sheets;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.welrator.skinland.activity_ai.ActivityAi;

import app.fragments.MySkinsFragment;
import app.sheets.SmallBottomSheet;

/**
 * Fragment-result listener of MySkinsFragment. Kind 24: the source picked in SmallBottomSheet
 * starts either the image picker (result to cameraLauncher, which opens AddSkinDialog) or the AI
 * screen (result to pickImageLauncher, which saves the generated skin).
 */
public final class BottomSheetHandler implements FragmentResultListener {
    public final int kind;
    public final MySkinsFragment fragment;

    public BottomSheetHandler(int kind, MySkinsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
        if (result.getInt("source", SmallBottomSheet.SOURCE_FILE) == SmallBottomSheet.SOURCE_AI) {
            fragment.pickImageLauncher.launch(new Intent(fragment.getActivity(), ActivityAi.class));
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/png");
            fragment.cameraLauncher.launch(intent);
        }
    }
}
