/*
 * Renders one EntryItem row of the opening hours list. inflate builds the row from
 * item_opening_hours_entry, setUpView looks up the header and details TextViews once, and render
 * copies the item's two strings into them. render relies on setUpView having run, since both views
 * are null until then.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pedrogomez.renderers.Renderer;

import no.dravanor.loyaltyapp.components.opening_hours.R;

public class EntryRenderer extends Renderer<OpeningHoursAdapter.EntryItem> {
    private TextView detailsView;
    private TextView headerView;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_opening_hours_entry, parent, false);
    }

    @Override
    protected void setUpView(View rootView) {
        this.headerView = (TextView) rootView.findViewById(R.id.header);
        this.detailsView = (TextView) rootView.findViewById(R.id.details);
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    public void render() {
        OpeningHoursAdapter.EntryItem item = getContent();
        this.headerView.setText(item.header);
        this.detailsView.setText(item.details);
    }
}
