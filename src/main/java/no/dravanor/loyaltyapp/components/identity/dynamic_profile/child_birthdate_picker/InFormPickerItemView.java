/*
 * One removable row of an InFormPickerView. It inflates the item layout into itself and shows a
 * value in label. Taps on the remove icon go through RemoveClickListener to whatever
 * OnItemClickListener is set. The owning view rebuilds its value from label, so label text has to
 * stay a plain integer.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.AppResources;

public class InFormPickerItemView extends RelativeLayout {

    TextView label;
    ImageView removeButton;
    /**
     * Set by the owner after inflation. While it is null, remove taps do nothing.
     */
    OnItemClickListener listener;

    public InFormPickerItemView (Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater vi = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = vi.inflate(AppResources.Layouts.in_form_picker_item, this, true);

        label = (TextView) view.findViewById(AppResources.Ids.tvInFormItem);
        removeButton = (ImageView) view.findViewById(AppResources.Ids.ivRemoveField);
        removeButton.setOnClickListener(RemoveClickListener.create(this));
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Because this extends OnClickListener, implementers also have to provide onClick(View).
     */
    public interface OnItemClickListener extends OnClickListener {
        void onItemClick(InFormPickerItemView itemView);
    }

}
