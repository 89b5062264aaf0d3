/*
 * A NumberPicker limited to the years 2002 to 2017. Each constructor runs the same init, so the
 * range and labels are the same whether the view is built in code or from a layout.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class BirthYearPicker extends NumberPicker {


  public BirthYearPicker(Context context) {
    super(context);
    init();
  }

  public BirthYearPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BirthYearPicker(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Builds one label per year over the same 2002 to 2017 range as init, giving 16 strings.
   * NumberPicker needs at least max minus min plus one displayed values, so these loop bounds must
   * change together with setMinValue and setMaxValue.
   */
  private String[] buildYearValues(){
    ArrayList<String> yearsList = new ArrayList<>();
    for (int i=2002;i<=2017;i++){
      yearsList.add(""+i);
    }
    String[] years = new String[yearsList.size()];
    years = yearsList.toArray(years);
    return years;
  }

  protected void init(){
    setMinValue(2002);
    setMaxValue(2017);
    setWrapSelectorWheel(false);
    setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    setDisplayedValues(buildYearValues());
  }

}
