/*
 * Receives a picked value plus the name of the field that requested it.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

public interface PickerResultListener<Value> {
  void onResult(Value value, String originatorField);
}
