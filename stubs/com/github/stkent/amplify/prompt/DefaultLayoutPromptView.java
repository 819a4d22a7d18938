// Stand-in for the rating/feedback prompt library's prompt view: a question; a tap records positive
// feedback and dismisses the prompt.
package com.github.stkent.amplify.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.stkent.amplify.FeedbackEvent;
import com.github.stkent.amplify.PromptManager;
import com.github.stkent.amplify.PromptPresenter;

/**
 * Every tap records positive feedback, then state 0 tells presenter listeners the prompt was
 * dismissed.
 */
public class DefaultLayoutPromptView extends TextView {
    public final PromptPresenter presenter = new PromptPresenter();

    public DefaultLayoutPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Enjoying the app? Tap to say so.");
        setOnClickListener(v -> {
            if (PromptManager.getInstance() != null) {
                PromptManager.getInstance().notifyEvent(FeedbackEvent.USER_GAVE_POSITIVE_FEEDBACK);
            }
            presenter.moveToState(0, false);
        });
    }

    public PromptPresenter getPresenter() {
        return presenter;
    }
}
