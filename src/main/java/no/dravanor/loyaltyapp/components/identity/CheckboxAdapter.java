/*
 * Backs a list of checkbox rows with ProfileAttribute options and keeps each row's checked flag in
 * a parallel list, indexed by position, so the state survives view recycling. Callers seed the
 * selection with setCheckedItems and read it back with getCheckedItems. createItemClickListener is
 * wired to the list so that a row tap becomes a click on that row's CheckBox, which flips the
 * stored flag.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class CheckboxAdapter extends ArrayAdapter<ProfileAttribute> {

    private int layoutResId;
    /**
     * Holds one flag per option at the same index as the adapter's items. It is sized once in the
     * constructor to the initial option count, and every get and set below relies on that size.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    public CheckboxAdapter(Context context, int resource, List<ProfileAttribute> options) {
        super(context, resource, options);
        this.layoutResId = resource;
        for (int i = 0; i < options.size(); i++) {
            checkedStates.add(false);
        }
    }

    public AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row view is the CheckBox from getView, so its own click toggles the box on
                // screen while its click listener flips the stored flag, keeping the two aligned.
                view.performClick();
            }
        };
    }

    public void setCheckedItems(List<ProfileAttribute> items) {
        ArrayList<ProfileAttribute> mItems = new ArrayList<>(items);

        for (int i = 0; i < checkedStates.size(); i++) {
            // Membership is tested with contains, which uses ProfileAttribute.equals. Positions
            // not found become unchecked, so the call replaces the selection rather than adding to
            // it.
            boolean currentState = mItems.contains(getItem(i));
            checkedStates.set(i, currentState);
        }
        notifyDataSetChanged();
    }

    public List<ProfileAttribute> getCheckedItems() {
        ArrayList<ProfileAttribute> out = new ArrayList<>();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                out.add(getItem(i));
            }
        }
        return out;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox view = (CheckBox) convertView;

        if (view == null) {
            view = (CheckBox) LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        }

        // Shows the label and falls back to the raw value when the label is null.
        view.setText(getItem(position).getLabel() != null ? getItem(position).getLabel() : getItem(position).getValue());
        // The state comes from checkedStates rather than from the recycled view, so a reused
        // CheckBox shows the state of its new position.
        view.setChecked(checkedStates.get(position));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on every bind, so a recycled view always toggles the
                // flag of the position it currently shows.
                checkedStates.set(position, !checkedStates.get(position));
            }
        });

        return view;
    }
}
