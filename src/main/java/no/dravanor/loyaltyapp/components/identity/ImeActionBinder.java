/*
 * Configures a TextView's keyboard action button. Each registered entry pairs a label with an
 * action code, which is the id of the target view, and a Runnable that focuses, clicks or clears
 * that view. bindEditorAction installs a listener that runs the first entry whose code matches the
 * action id reported by the editor. It then shows the first entry's label on the keyboard. At
 * least one action must be registered before bindEditorAction is called.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.FocusUtils;

public class ImeActionBinder {
    private final TextView textView;
    private ActionRegistry registry;

    public ImeActionBinder(TextView textView) {
        this.textView = textView;
        this.registry = new ActionRegistry();
    }

    public ImeActionBinder bindEditorAction() {
        // setImeActionLabel makes the editor report the given action id when the custom button is
        // pressed, which is the id the listener matches against.
        textView.setOnEditorActionListener(registry.createListener());
        applyFirstLabel();
        return this;
    }

    public ImeActionBinder onDone(final String next, final int nextField) {
        return addAction(next, nextField, new Runnable() {
            @Override
            public void run() {
                // Looks the target up from the root view, so it can sit anywhere in the same
                // window, and ignores ids that are not found.
                View view = textView.getRootView().findViewById(nextField);
                if(view != null) {
                    view.requestFocus();
                }
            }
        });
    }

    public ImeActionBinder addAction(final String label, int code, Runnable action) {
        registry.register(label, code, action);
        return this;
    }

    public void applyLabelFor(int code) {
        // Uses the first entry with the given code; when none matches, the label is left
        // unchanged.
        for (ActionEntry entry : registry.entries) {
            if (entry.matches(code)) {
                textView.setImeActionLabel(entry.label, entry.actionId);
                break;
            }
        }
    }

    public ImeActionBinder onDoneClick(final String done, final int button) {
        return addAction(done, button, new Runnable() {
            @Override
            public void run() {
                View view = textView.getRootView().findViewById(button);
                if (view != null) {
                    view.performClick();
                }

            }
        });
    }

    public void applyFirstLabel() {
        // Throws IndexOutOfBoundsException when no action was registered.
        ActionEntry first = registry.entries.get(0);
        textView.setImeActionLabel(first.label, first.actionId);

        if (textView.hasFocus()) {
            // Re-applying the current input type while focused makes TextView restart input, so
            // the keyboard picks up the new label immediately.
            textView.setInputType(textView.getInputType());
        }

    }

    public ImeActionBinder onDoneClearFocus(final String done, final int editText) {
        return addAction(done, editText, new Runnable() {
            @Override
            public void run() {
                View view = textView.getRootView().findViewById(editText);
                if (view != null) {
                    // Clears focus and hides the keyboard only when the target view is found.
                    view.clearFocus();
                    FocusUtils.hideKeyboard(textView);
                }
            }
        });
    }

    private static class ActionEntry {
        private final String label;
        private final int actionId;
        private final Runnable action;

        public ActionEntry(String label, int actionId, Runnable action) {
            this.label = label;
            this.actionId = actionId;
            this.action = action;
        }

        public void run() {
            action.run();
        }

        public boolean matches(int code) {
            return actionId == code;
        }

    }

    public static class ActionRegistry {
        private List<ActionEntry> entries = new ArrayList<>();

        public TextView.OnEditorActionListener createListener() {
            return new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                    for (ActionEntry entry : entries) {
                        if (entry.matches(i)) {
                            entry.run();
                            // Returning true consumes the event; unmatched action ids return false
                            // and fall back to the default editor handling.
                            return true;
                        }
                    }
                    return false;
                }
            };
        }

        public ActionRegistry register(String label, int actionId, Runnable action) {
            entries.add(new ActionEntry(label, actionId, action));
            return this;
        }

    }

}
