/*
 * Spinner-style adapter over CountryPattern entries. The closed view shows each country's flag and
 * prefixed calling code, and the drop-down shows the flag with the full display name. Both layouts
 * bind through one ViewHolder keyed on the ids number and flag. The selected pattern is stored
 * apart from the list and mapped back to a position on demand.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.AppResources;

public final class CountryAdapter extends BaseAdapter {
    /**
     * Every position-based method indexes this list directly, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public final List<CountryPattern> patterns;
    private final LayoutInflater inflater;

    /**
     * May be null or missing from the list. getSelectedPosition falls back to 0 in both cases.
     */
    private CountryPattern selectedPattern;

    public CountryAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        this.patterns = new ArrayList<>();
    }

    private ViewHolder obtainViewHolder(View convertView, ViewGroup parent,
                                        int layoutRes) {
        // A recycled view must carry a ViewHolder tag set below. A fresh view is inflated without
        // being attached to parent, then tagged before it is returned.
        if (convertView != null) {
            return (ViewHolder) convertView.getTag();
        } else {
            View result = inflater.inflate(layoutRes, parent, false);
            ViewHolder viewHolder = new ViewHolder(result);
            result.setTag(viewHolder);

            return viewHolder;
        }
    }

    private void bindDisplayName(int position, ViewHolder holder) {
        Country country = getCountry(position);

        holder.numberText.setText(country.getDisplayName());
        holder.flagImage.setImageResource(country.getFlagResource());
    }

    private void bindCallingCode(int position, ViewHolder holder) {
        Country country = getCountry(position);

        holder.numberText.setText(country.getPrefixedCallingCode());
        holder.flagImage.setImageResource(country.getFlagResource());
    }

    public int getSelectedPosition() {
        // A linear search using CountryPattern.equals, which compares countries only. A pattern
        // with the same country but another regex still matches, and an empty list also gives 0.
        if (selectedPattern == null) return 0;

        for (int i = 0; i < patterns.size(); i++) {
            if (patterns.get(i).equals(selectedPattern)) return i;
        }

        return 0;
    }

    public Country getCountry(int position) {
        return patterns.get(position).getCountry();
    }

    public void setPatterns(List<CountryPattern> patterns) {
        // Copies into the existing list, so the public reference stays the same and the caller's
        // list is not kept. No change notification is sent from here.
        this.patterns.clear();
        this.patterns.addAll(patterns);
    }

    public void setSelectedPattern(CountryPattern selectedPattern) {
        this.selectedPattern = selectedPattern;
    }

    @Override public int getCount() {
        return patterns.size();
    }

    @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = obtainViewHolder(convertView, parent, AppResources.Layouts
            .item_country_resource_dropdown);
        bindDisplayName(position, vh);

        return vh.itemView;
    }

    @Override public Object getItem(int position) {
        return getCountry(position);
    }

    @Override public long getItemId(int position) {
        // The id is the Country hash, built from region and flag.
        return patterns.get(position).getCountry().hashCode();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = obtainViewHolder(convertView, parent, AppResources.Layouts
            .item_country_resource);
        bindCallingCode(position, vh);

        return vh.itemView;
    }

    /**
     * Holds the two child views so a reused row is bound without new findViewById lookups.
     */
    private static class ViewHolder {
        private final TextView numberText;
        private final ImageView flagImage;
        private final View itemView;

        private ViewHolder(View itemView) {
            this.itemView = itemView;
            numberText = (TextView) itemView.findViewById(AppResources.Ids.number);
            flagImage = (ImageView) itemView.findViewById(AppResources.Ids.flag);
        }
    }
}
