package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.welrator.skinland.activity_ai.ActivityAi;

/**
 * Fragment-result listener of the AI screen. Kind 17: a prompt picked in PromptsHistorySheet
 * ("prompt") is put into the prompt field.
 */
public final class FragmentResultHandler implements FragmentResultListener {
    public final int kind;
    public final Object target;

    public FragmentResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (kind == 17) {
            String prompt = result.getString("prompt");
            if (prompt == null) return;
            ActivityAi activity = (ActivityAi) target;
            activity.getPromptField().setText(prompt);
            activity.getPromptField().setSelection(prompt.length());
        }
    }
}
