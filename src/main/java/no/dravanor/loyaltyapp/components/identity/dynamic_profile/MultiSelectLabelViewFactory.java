/*
 * Inflates the multi-select label row from a FieldSpec. It sets the icon, the label text and the
 * visibility, and gives the container the "field:" tag and the id hashed from that tag so the
 * field can be located. It returns the whole row.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.FieldSpec;

public class MultiSelectLabelViewFactory implements FieldViewFactory {

    private final FieldSpec fieldSpec;

    public MultiSelectLabelViewFactory(FieldSpec fieldSpec) {
        this.fieldSpec = fieldSpec;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layouts.fragment_profile_field_multi_select_label, parent, false);
        TextView label = (TextView) view.findViewById(AppResources.Ids.field);
        final ImageView imageView = (ImageView) view.findViewById(AppResources.Ids.ivPropertyIcon);
        final LinearLayout root = (LinearLayout) view.findViewById(AppResources.Ids.container);

        final int hint = fieldSpec.hint();
        // A hint of 0 removes the icon from the layout instead of leaving it empty.
        if (hint != 0) imageView.setImageResource(hint);
        else imageView.setVisibility(View.GONE);
        String tag = "field:" + fieldSpec.tagName();

        // Unlike the EditText factories, the id and tag go on the container LinearLayout rather
        // than on the label TextView.
        root.setId(tag.hashCode());
        root.setTag(tag);
        label.setText(fieldSpec.label());
        parent.addView(view);

        if (!fieldSpec.visible()) view.setVisibility(View.GONE);
        return view;
    }
}
