/*
 * Contract for a named field that attaches to an EditText and FragmentManager and later detaches
 * from them.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.FragmentManager;
import android.widget.EditText;

public interface PickerBinding<Value> {

  String getName();

  void attach(EditText editText, FragmentManager fragmentManager);

  void detach();

}
