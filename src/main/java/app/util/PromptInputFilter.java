package app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of the AI prompt field: the prompt is one line of text, so line breaks and other
 * control characters are dropped from what is typed or pasted.
 */
public final class PromptInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isISOControl(c)) {
                if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input unchanged.
        return kept == null ? null : kept.toString();
    }
}
