/*
 * Renders a HeaderItem as a group title row. The group header layout is inflated without attaching
 * it to the parent, its header TextView is looked up once in setUpView, and render writes the
 * item's title into it.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pedrogomez.renderers.Renderer;

import no.dravanor.loyaltyapp.components.opening_hours.R;

public class GroupHeaderRenderer extends Renderer<OpeningHoursAdapter.HeaderItem> {
    private TextView headerView;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_opening_hours_group_header, parent, false);
    }

    @Override
    protected void setUpView(View rootView) {
        this.headerView = (TextView) rootView.findViewById(R.id.header);
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    public void render() {
        OpeningHoursAdapter.HeaderItem item = getContent();
        this.headerView.setText(item.title);
    }
}
