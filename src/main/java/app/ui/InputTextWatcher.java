/*
 * One TextWatcher serves five inputs, chosen by mode, and target is the screen or dialog it acts
 * on. Mode 0 enables ActivityAi's generate button depending on the text, and modes 1 to 4 cap the
 * length of a name field. For those four modes, beforeTextChanged saves the text as it was before
 * each edit, and afterTextChanged puts that saved text back when the edit went past maxNameLength.
 * This relies on TextWatcher calling before, then on, then after for each change. Modes 3 and 4
 * also show how many characters remain.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;


import app.dialogs.AddSkinDialog;
import app.dialogs.ShareSkinDialog;
import app.dialogs.UploadDialog;
import app.events.SkinEditDialog;

import com.welrator.skinland.activity_ai.ActivityAi;

import java.text.BreakIterator;
import java.util.Locale;

import l6.i_2;



import s6.e_2;

public final class InputTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    /**
     * Only modes 0 to 4 do anything, and target must be of the class that its mode casts to, or
     * the first edit throws a ClassCastException.
     */
    public InputTextWatcher(int i, Object obj) {
        mode = i;
        target = obj;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                SkinEditDialog skinEditDialog = (SkinEditDialog) target;
                String input = editable.toString();
                // Counts user-perceived characters rather than Java chars, so a letter with a
                // combining accent, or a surrogate pair, counts as one; Locale.ROOT keeps the
                // count the same whatever the device language.
                BreakIterator iterator = BreakIterator.getCharacterInstance(Locale.ROOT);
                iterator.setText(input);
                int count = 0;
                iterator.first();

                // Each next() after first() moves past one character, so "abc" gives 3 and an
                // empty string gives 0.
                while (iterator.next() != BreakIterator.DONE) {
                    count++;
                }

                // Over the limit: for example, with a maximum of 3, "abc" plus a typed "d" counts
                // 4, so "abc" is restored.
                if (count > skinEditDialog.maxNameLength) {
                    int selectionEnd = skinEditDialog.nameInput.getSelectionEnd();
                    // setText fires this watcher again; when the restored text is within the
                    // limit, the nested round passes the check and changes nothing.
                    skinEditDialog.nameInput.setText(skinEditDialog.pendingName);

                    // The cursor is clamped to the length of the restored text: in the example,
                    // selectionEnd 4 becomes 3, which keeps setSelection inside the text.
                    int newPosition = skinEditDialog.nameInput.getText().length();

                    if (selectionEnd >= newPosition) {
                        selectionEnd = newPosition;
                    }

                    skinEditDialog.nameInput.setSelection(selectionEnd);
                }
                break;
            }
            case 2: {
                AddSkinDialog addSkinDialog = (AddSkinDialog) target;
                String input = editable.toString();
                BreakIterator iterator = BreakIterator.getCharacterInstance(Locale.ROOT);
                iterator.setText(input);
                int count = 0;
                iterator.first();

                while (iterator.next() != BreakIterator.DONE) {
                    count++;
                }

                // Follows the same rule as mode 1, for AddSkinDialog's name field, using that
                // dialog's own maxNameLength and pendingName.
                if (count > addSkinDialog.maxNameLength) {
                    int selectionEnd = addSkinDialog.nameInput.getSelectionEnd();
                    addSkinDialog.nameInput.setText(addSkinDialog.pendingName);
                    int newPosition = addSkinDialog.nameInput.getText().length();
                    if (selectionEnd >= newPosition) {
                        selectionEnd = newPosition;
                    }

                    addSkinDialog.nameInput.setSelection(selectionEnd);
                }
                break;
            }
            case 3: {
                ShareSkinDialog shareSkinDialog = (ShareSkinDialog) target;
                // Counting is left to ShareSkinDialog.countCharacters; past the limit, the text
                // saved in lastResponse is put back, as in modes 1 and 2.
                int charCount = ShareSkinDialog.countCharacters(editable.toString());

                if (charCount > shareSkinDialog.maxNameLength) {
                    int selectionEnd = shareSkinDialog.nameInput.getSelectionEnd();
                    shareSkinDialog.nameInput.setText(shareSkinDialog.lastResponse);
                    int newPosition = shareSkinDialog.nameInput.getText().length();
                    if (selectionEnd >= newPosition) {
                        selectionEnd = newPosition;
                    }

                    shareSkinDialog.nameInput.setSelection(selectionEnd);
                } else {
                    // Within the limit, the counter shows what remains over the maximum: with
                    // maxNameLength 30 and 12 characters typed, it reads "18/30".
                    int count = ShareSkinDialog.countCharacters(shareSkinDialog.nameInput.getText().toString());
                    String name = String.valueOf((shareSkinDialog.maxNameLength - count) + "/" + shareSkinDialog.maxNameLength);
                    shareSkinDialog.responseView.setText(name);
                }
                break;
            }
            case 4: {
                UploadDialog uploadDialog = (UploadDialog) target;
                // Repeats mode 3 for UploadDialog, using its own countCharacters, lastResponse and
                // responseView.
                int count = UploadDialog.countCharacters(editable.toString());

                if (count > uploadDialog.maxNameLength) {
                    int selectionEnd = uploadDialog.nameInput.getSelectionEnd();
                    uploadDialog.nameInput.setText(uploadDialog.lastResponse);
                    int newPosition = uploadDialog.nameInput.getText().length();
                    if (selectionEnd >= newPosition) {
                        selectionEnd = newPosition;
                    }

                    uploadDialog.nameInput.setSelection(selectionEnd);
                } else {
                    int charCount = UploadDialog.countCharacters(uploadDialog.nameInput.getText().toString());
                    String name = String.valueOf((uploadDialog.maxNameLength - charCount) + "/" + uploadDialog.maxNameLength);
                    uploadDialog.responseView.setText(name);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void onEditableReset(Editable editable) {
    }

    private void onEditableUpdated(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        // Saves the pre-edit text on the target, and afterTextChanged for the same change reads it
        // back to roll the edit back; mode 0 needs no saved copy.
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                ((SkinEditDialog) target).pendingName = s.toString();
                break;
            }
            case 2: {
                ((AddSkinDialog) target).pendingName = s.toString();
                break;
            }
            case 3: {
                ((ShareSkinDialog) target).lastResponse = s.toString();
                break;
            }
            case 4: {
                ((UploadDialog) target).lastResponse = s.toString();
                break;
            }
            default:
                break;
        }
    }

    private void onSpanBeforeChange(int i, int i2, int i3, CharSequence sequence) {
    }

    private void onSpanChange(int i, int i2, int i3, CharSequence sequence) {
    }

    private void onSpanAdded(int i, int i2, int i3, CharSequence sequence) {
    }

    private void onSpanRemoved(int i, int i2, int i3, CharSequence sequence) {
    }

    private void onSpanSet(int i, int i2, int i3, CharSequence sequence) {
    }

    private void onSpanUpdated(int i, int i2, int i3, CharSequence sequence) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0: {
                // The button is enabled only while the text returned by e_2.c0 is non-empty; a
                // null sequence leaves the button as it is.
                if (charSequence != null) {
                    String text = e_2.c0(charSequence.toString()).toString();
                    View view = ((ActivityAi) target).btnGenerate;
                    if (view != null) {
                        view.setEnabled(!text.isEmpty());
                    } else {
                        // If btnGenerate has not been set yet, this ends in a thrown exception
                        // instead of being skipped.
                        i_2.i("btnGenerate");
                        throw null;
                    }
                }
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            // Any mode outside 0 to 4 stood for a SearchView's own text watcher (button states and
            // the query listener's debounced search); SearchView runs that itself, so nothing is
            // done here.
            default: {
                break;
            }
        }
    }
}
