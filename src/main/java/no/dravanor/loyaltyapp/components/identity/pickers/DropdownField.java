package no.dravanor.loyaltyapp.components.identity.pickers;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.converter.Converter;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class DropdownField extends BasePickerField<ProfileAttribute> {

  private DropdownConfig.DropdownConfigBuilder builder;

  /**
   * Concrete field constructor.
   *
   * @param fieldName Name, which can be used to reference dropdown in runtime.
   * @see BasePickerField#BasePickerField(String, Converter)
   */
  public DropdownField(String fieldName, String title, List<ProfileAttribute> items, Converter<ProfileAttribute> converter) {
    super(fieldName, converter);
    builder = new DropdownConfig.DropdownConfigBuilder()
        .setTitle(title)
        .setName(fieldName)
        .setItems(items);
  }

  /**
   * Creates the initial selection array for the picker.
   *
   * @param selected A selected item or {@code null} if nothing was selected.
   * @param config   Generated config for the picker.
   * @return A newly created selection array filled with booleans specifying
   * which items being selected.
   */
  private boolean[] selectionFor(ProfileAttribute selected, DropdownConfig config) {
    // There is one flag per item, and indexOf compares with equals. A null or unlisted item leaves
    // all flags false. With items A, B, C and B selected, the result is false, true, false.
    boolean[] newSelection = new boolean[config.getItems().size()];

    final int selectedIndex = config.getItems().indexOf(selected);
    if (selectedIndex != -1) {
      newSelection[selectedIndex] = true;
    }

    return newSelection;
  }

  @Override
  protected PickerHandle<ProfileAttribute> createPicker(String fieldName, ProfileAttribute prev) {
    // Each time the picker opens, a new config is built from the builder.
    DropdownConfig config = builder.build();
    DropdownPickerFragment fragment = DropdownPickerFragment.newInstance(config, selectionFor(prev, config));
    fragment.show(fragmentManager, "fragment.dropdown_picker");
    return fragment;
  }

  @Override
  protected PickerHandle<ProfileAttribute> findExistingPicker() {
    // Uses the same tag as createPicker. This is an unchecked cast, and it returns null when no
    // such fragment exists.
    return (PickerHandle<ProfileAttribute>) fragmentManager.findFragmentByTag("fragment.dropdown_picker");
  }
}
