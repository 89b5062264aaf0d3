/*
 * Parcelable description of a dropdown: field name, title, the ProfileAttribute items and
 * single-choice and clearable flags. It is built with DropdownConfigBuilder and carried in
 * fragment arguments, so writeToParcel and the parcel constructor must write and read fields in
 * the same order.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public class DropdownConfig implements Parcelable {

  private final String fieldName;
  private final String title;
  private final List<ProfileAttribute> items;
  private final boolean singleChoice;
  private final boolean clearable;

  public static final Creator<DropdownConfig> CREATOR = new Creator<DropdownConfig>() {
    @Override
    public DropdownConfig createFromParcel(Parcel source) {
      return new DropdownConfig(source);
    }

    @Override
    public DropdownConfig[] newArray(int size) {
      return new DropdownConfig[size];
    }
  };

  /**
   * Flags are stored as int 1 or 0; readBoolean treats only 1 as true.
   */
  private void writeBoolean(Parcel dest, boolean flag) {
    dest.writeInt(flag ? 1 : 0);
  }

  private boolean readBoolean(Parcel source) {
    return source.readInt() == 1;
  }

  /**
   * Reads in the exact order writeToParcel writes: name, title, singleChoice, items, clearable;
   * changing one side without the other shifts every later field.
   */
  private DropdownConfig(Parcel source) {
    fieldName = source.readString();
    title = source.readString();
    singleChoice = readBoolean(source);
    items = source.createTypedArrayList(ProfileAttribute.CREATOR);
    clearable = readBoolean(source);
  }

  private DropdownConfig(String fieldName, String title, List<ProfileAttribute> items, boolean singleChoice, boolean clearable) {
    this.fieldName = fieldName;
    this.title = title;
    this.items = items;
    this.singleChoice = singleChoice;
    this.clearable = clearable;
  }

  public String getName() {
    return fieldName;
  }

  public boolean isSingleChoice() {
    return singleChoice;
  }

  /**
   * Labels come out in item order, so row i in the dialog list matches items.get(i).
   */
  public String[] getItemLabels() {
    List<String> labels = new ArrayList<>();
    for (ProfileAttribute item : items) {
      labels.add(item.getLabel());
    }

    return labels.toArray(new String[items.size()]);
  }

  public List<ProfileAttribute> getItems() {
    return items;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getTitle() {
    return title;
  }

  public boolean isClearable() {
    return clearable;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(fieldName);
    dest.writeString(title);
    writeBoolean(dest, singleChoice);
    dest.writeTypedList(items);
    writeBoolean(dest, clearable);
  }

  /**
   * Fluent builder whose name, title and items setters each return this. No setter exists for
   * singleChoice or clearable, so configs from it always keep the defaults below.
   */
  public static final class DropdownConfigBuilder {
    private String name;
    private String title;
    private List<ProfileAttribute> items; /* should never be null */
    private boolean singleChoice = true; /* default is single choice */
    private boolean clearable = false; /* by default clearing is forbidden, only changing the selection is allowed */

    public DropdownConfigBuilder setName(String name) {
      this.name = name;
      return this;
    }

    public DropdownConfigBuilder setItems(List<ProfileAttribute> items) {
      this.items = items;
      return this;
    }

    /**
     * Passes the items list itself, not a copy.
     */
    public DropdownConfig build() {
      return new DropdownConfig(name, title, items, singleChoice, clearable);
    }

    public DropdownConfigBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
  }
}
