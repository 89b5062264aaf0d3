/*
 * Wires keyboard action buttons across a form's text fields so the user can step from one to the
 * next. setUp walks the controller's views in order and splits them into runs of adjacent
 * EditTextFields. In each run, every field moves focus to the following field, and the run's last
 * field clears focus instead. Afterwards, the field that ended the walk, if it is an
 * EditTextField, is rebound so its action clicks the submit button. Setting a new editor listener
 * replaces the old one, so this rebinding has to happen after the chaining.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.dynamic_profile.EditTextField;

public class FieldNavigator {
    private final String nextLabel;
    private final String cancelLabel;
    private FieldView currentView;

    public FieldNavigator(String nextLabel, String cancelLabel) {
        this.nextLabel = nextLabel;
        this.cancelLabel = cancelLabel;
    }

    // Collects runs of consecutive edit-text views; single views are skipped.
    private List<List<TextView>> groupNavigable(Collection<FieldView> collection) {
        List<List<TextView>> result = new ArrayList<>();
        List<TextView> current = new ArrayList<>();
        for (FieldView next : collection) {
            // As a side effect, currentView ends as the last view in the collection, which
            // bindSubmit reads afterwards. For example, views [E1, E2, S, E3] give one group [E1,
            // E2]; E3 is alone and skipped, but it is still the field that is bound to submit.
            currentView = next;
            if (!(next instanceof EditTextField)) {
                if (current.size() > 1) {
                    result.add(current);
                }
                current = new ArrayList<>();
                continue;
            }
            current.add(((EditTextField) next).getView());
        }
        // Flushes a run that reaches the end of the collection, since no non-edit view follows it
        // to trigger the add above.
        if (current.size() > 1) {
            result.add(current);
        }
        return result;
    }

    private void bindSubmit(Button button) {
        // Does nothing when the form is empty or ends with a non-edit field, so the submit button
        // is then reached only by tapping it.
        if ((currentView != null) && (currentView instanceof EditTextField)) {
            bindLast(((EditTextField) currentView).getView(), button);
        }
    }

    private void bindLast(TextView last, Button submit) {
        ImeActionBinder binder = new ImeActionBinder(last);
        // The button's caption becomes the keyboard action label and the button's view id doubles
        // as the action code that the listener matches.
        binder.onDoneClick(submit.getText().toString(), submit.getId());
        binder.bindEditorAction();

    }

    private void bindCancel(String done, TextView last) {
        ImeActionBinder binder = new ImeActionBinder(last);
        binder.onDoneClearFocus(done, last.getId());
        binder.bindEditorAction();

    }

    private void bindNext(String next, TextView current, TextView nextView) {
        ImeActionBinder binder = new ImeActionBinder(current);
        binder.onDone(next, nextView.getId());
        binder.bindEditorAction();

    }

    private void chainNavigation(List<TextView> visible) {
        TextView last = null;
        try {
            // Each field except the last is bound to move focus to its successor; last tracks the
            // successor, so after the loop it holds the final view of the run.
            for (int i = 0; i < visible.size() - 1; i++) {
                TextView current = visible.get(i);
                last = visible.get(i + 1);
                bindNext(nextLabel, current, last);
            }
            if(last != null) {
                bindCancel(cancelLabel, last);
            }

        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("There is nothing to navigate between, because form does not contain any EditText fields!");
        }
    }

    public void setUp(FormController controller, Button button) {
        for (List<TextView> views : groupNavigable(controller.getViews())) {
            chainNavigation(views);
        }
        bindSubmit(button);

    }

}
