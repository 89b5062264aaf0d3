/*
 * Form field that keeps a list of integer items under a title, with an add row. setValue parses a
 * comma-separated string into items, and getValue reads the item labels back into the same format.
 * itemCount follows the items so the add row hides once maxElements is reached. Tapping the add
 * row asks the hosting context, if it is a PickerFactory, to open a picker. Each item's remove
 * icon comes back through onItemClick.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converter;

public class InFormPickerView extends RelativeLayout implements View.OnClickListener, InFormPickerItemView.OnItemClickListener {

    TextView titleView;
    RelativeLayout addNewItemContainer;
    ImageView addButton;
    LinearLayout itemsContainer;

    public String fieldKey;

    /**
     * Default cap of three items, replaced by setMaxElements. The add row shows again whenever
     * itemCount drops below the cap.
     */
    public int maxElements = 3;
    /**
     * Changed only by addItem and removeItem, alongside the container's children.
     */
    int itemCount = 0;

    /**
     * Context used to inflate the item views.
     */
    Context context;

    public InFormPickerView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public InFormPickerView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        init(context);
    }

    private void updateAddVisibility(){
        // With maxElements 3, adding a third item gives itemCount 3 and hides the add row;
        // removing one item brings it back.
        addNewItemContainer.setVisibility(itemCount >= maxElements ? GONE : VISIBLE);
    }

    private void init(Context context){
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = li.inflate(AppResources.Layouts.in_form_picker_view, this, true);

        titleView = (TextView) contentView.findViewById(AppResources.Ids.tvPropertyName);
        itemsContainer = (LinearLayout) contentView.findViewById(AppResources.Ids.llInFormPickerItemsContainer);
        addNewItemContainer = (RelativeLayout) contentView.findViewById(AppResources.Ids.rlAddNewItemContainer);
        addButton = (ImageView) contentView.findViewById(AppResources.Ids.ivAddField);

        // Only the add row gets this listener, and onClick still checks the id before acting.
        addNewItemContainer.setOnClickListener(this);
    }

    /**
     * Remove an item given its index
     */
    public void removeItem(int index){
        if (itemsContainer.getChildCount() > index){
            itemsContainer.removeViewAt(index);
        }
        --itemCount;
        updateAddVisibility();
    }

    /**
     * Add a new item to the container
     */
    public void addItem(String value){
        LayoutInflater li = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent so that addView below attaches it. The root of that layout
            // must be an InFormPickerItemView, or the cast fails.
            InFormPickerItemView itemView = (InFormPickerItemView) li.inflate(AppResources.Layouts.in_form_picker_view_item_instance, null, false);
            itemView.label.setFocusable(false);
            itemView.label.setText(value);
            // Sends this item's remove tap back to onItemClick.
            itemView.setOnItemClickListener(this);
            itemsContainer.addView(itemView);

            itemCount++;
            updateAddVisibility();


    }

    @Override
    public void onItemClick(InFormPickerItemView view) {
        // indexOfChild gives the item's current position, so the index stays correct after earlier
        // items have been removed.
        removeItem(itemsContainer.indexOfChild(view));
    }

    public String getValue(){
        int childCount = itemsContainer.getChildCount();
        List<Integer> values = new ArrayList<>();
        for (int i=0; i< childCount;i++){
            // Each label must hold an integer string such as 2010; otherwise Integer.valueOf
            // throws NumberFormatException.
            values.add(Integer.valueOf(((InFormPickerItemView)itemsContainer.getChildAt(i)).label.getText().toString()));
        }
        // Items 2010, 2012 and 2015 become "2010,2012,2015", and no items give an empty string.
        return converter.format(values);
    }

    public void setValue(String serialized){
        // New years are appended after any items already in the container rather than replacing
        // them.
        List<Integer> values = converter.parse(serialized);
        if (values != null){
            for (Integer value : values) {
                addItem(String.valueOf(value));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Acts only when the hosting context implements PickerFactory; otherwise the tap does
        // nothing. fieldKey is passed as it stands, so it has to be assigned before the first tap,
        // and the picker is opened with 2015 as its default.
        if (v.getId() == AppResources.Ids.rlAddNewItemContainer && context instanceof PickerFactory){
            PickerFactory factory = (PickerFactory) context;
            long value = 2015;
            factory.createPicker(fieldKey, (int) value);
        }
    }

    public void setMaxElements(int maxElements) {
        this.maxElements = maxElements;
    }

    public void setPropertyName(String name){
        titleView.setText(name);
    }

    Converter<List<Integer>> converter = new Converter<List<Integer>>() {
        @Override
        public String format(List<Integer> value) {
            if (value == null)
                return null;
            return TextUtils.join(",", value);
        }

        @Override
        public List<Integer> parse(String text) {
            List<Integer> years = new ArrayList<>();
            // An empty string gives no chunks and so an empty list. Parsing through Double accepts
            // "2015.0" and truncates it to 2015.
            String[] chunks = TextUtils.split(text, ",");
            for (String year : chunks) {
                years.add(Double.valueOf(year).intValue());
            }
            return years;
        }
    };
}
