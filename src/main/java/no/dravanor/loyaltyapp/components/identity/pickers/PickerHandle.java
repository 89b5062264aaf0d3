package no.dravanor.loyaltyapp.components.identity.pickers;

/**
 * Allows attaching a result listener to a picker fragment.
 *
 * @param <Value> Type of result that this picker picks.
 */
public interface PickerHandle<Value> {

  /**
   * Passing null removes the current listener, as BasePickerField.detach does.
   */
  void setResultListener(PickerResultListener<Value> listener);
}
