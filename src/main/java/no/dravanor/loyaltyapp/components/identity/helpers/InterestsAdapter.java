/*
 * Shows each interest as a checkbox row and keeps each checked state in a Boolean list that runs
 * parallel to the items. A click on a row flips that row's flag. updateSelection sets the flags
 * from a list of options matched by API name, and getSelectedItems reads them back in item order.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class InterestsAdapter extends ArrayAdapter<InterestOption> {
    private int layoutResId;

    /**
     * selections.get(i) belongs to getItem(i). Every loop uses the same index for both, so this
     * list must stay exactly as long as the item list.
     */
    private List<Boolean> selections = new ArrayList();

    public InterestsAdapter(Context context, int layoutResId, List<InterestOption> options) {
        super(context, layoutResId, options);
        this.layoutResId = layoutResId;
        for (int i = 0; i < options.size(); i++) {
            this.selections.add(Boolean.valueOf(false));
        }
    }

    // Forwards row clicks to the row's checkbox so the whole row toggles the selection.
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.performClick();
            }
        };
    }

    public void updateSelection(List<InterestOption> updatedSelections) {
        // Example: with items A, B and C and an update holding only C, the flags become false,
        // false, true. An empty update clears every flag, and duplicates in the update change
        // nothing.
        List<String> updatedSelectionsNames = new ArrayList(InterestOption.toApiNameList(updatedSelections));
        for (int i = 0; i < this.selections.size(); i++) {
            this.selections.set(i, updatedSelectionsNames.contains(getItem(i).getApiName()));
        }
        notifyDataSetChanged();
    }

    public List<InterestOption> getSelectedItems() {
        List<InterestOption> results = new ArrayList();
        for (int i = 0; i < this.selections.size(); i++) {
            if (this.selections.get(i)) {
                results.add(getItem(i));
            }
        }
        return results;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CheckBox checkBox;
        // A new or recycled row is cast straight to CheckBox, so the root of the row layout must
        // be a CheckBox.
        if (convertView == null) {
            checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
        } else {
            checkBox = (CheckBox) convertView;
        }
        checkBox.setText(getItem(position).getDisplayName());
        checkBox.setChecked(this.selections.get(position));
        // The listener is set again on every bind because a recycled row would otherwise keep
        // toggling the position it was first bound to.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox flips its own checked state on click, and this flag flips with it,
                // so no notifyDataSetChanged is needed.
                InterestsAdapter.this.selections.set(position, !InterestsAdapter.this.selections.get(position));
            }
        });
        return checkBox;
    }
}
