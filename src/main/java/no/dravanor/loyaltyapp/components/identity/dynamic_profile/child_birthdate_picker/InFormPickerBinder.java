/*
 * Gives DynamicViewBinder an InFormPickerFieldView for each pair of InFormPickerView and
 * FormField, and passes the view factory through to the base class.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicViewBinder;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.FieldViewFactory;

public class InFormPickerBinder extends DynamicViewBinder<InFormPickerView> {
  public InFormPickerBinder(FieldViewFactory fieldViewFactory) {
    super(fieldViewFactory);
  }

  @Override protected FieldView<InFormPickerView> createField(InFormPickerView view, FormField field) {
    return new InFormPickerFieldView(field, view);
  }
}
