package app.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d0.g_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrator.skinland.R;

import app.ui.binding.DualButtonBinding;

/**
 * Bottom sheet of the "My skins" add button: the first button adds a skin from an image file, the
 * second generates one with AI. The choice goes to the parent as "source" (0 file, 1 AI) under the
 * request key "SmallBottomSheet".
 */
public class SmallBottomSheet extends BottomSheetDialogFragment {
    public static final int SOURCE_FILE = 0;
    public static final int SOURCE_AI = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DualButtonBinding binding = g_2.a(R.layout.bottom_sheet, inflater, container);
        // The mapper hands btn_first ("from gallery") in as secondButton and btn_second ("AI") as
        // firstButton.
        binding.secondButton.setOnClickListener(v -> choose(SOURCE_FILE));
        binding.firstButton.setOnClickListener(v -> choose(SOURCE_AI));
        return binding.getRoot();
    }

    public void choose(int source) {
        if (!isAdded()) return;
        Bundle result = new Bundle();
        result.putInt("source", source);
        getParentFragmentManager().setFragmentResult("SmallBottomSheet", result);
        dismiss();
    }
}
