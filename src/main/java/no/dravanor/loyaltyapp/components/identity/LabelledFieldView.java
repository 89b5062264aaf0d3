/*
 * Field view base class for views whose caption is a sibling TextView. The label is looked up in
 * the field view's parent by a fixed id.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class LabelledFieldView<V extends View> extends FieldView<V> {
  public LabelledFieldView(FormField field, V view) {
    super(field, view);
  }

  protected TextView findLabel() {
    // Returns null when the view has no parent yet; appendRequiredMark ignores a null label.
    ViewGroup root = (ViewGroup) view.getParent();
    if(root == null) {
      return null;
    }
    return (TextView) root.findViewById(AppResources.Ids.label);
  }
}
