/*
 * Pairs a gender's API value with its translated label, and builds the list of gender choices from
 * the available translations.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.storage.Translations;

public class Gender {
  private String apiName;
  private String displayName;

  public Gender(String apiName, String displayName) {
    this.apiName = apiName;
    this.displayName = displayName;
  }

  /**
   * Returns at most two entries, with man before woman. Each entry is added only when its
   * translation key gives a non-null string, so with neither key translated the list is empty.
   */
  public static List<Gender> retrieveAvailableGenders(Translations translations) {
    ArrayList<Gender> genders = new ArrayList<>();
    String translation = translations.get("man");
    if (translation != null) {
      genders.add(new Gender("man", translation));
    }

    translation = translations.get("woman");
    if (translation != null) {
      genders.add(new Gender("woman", translation));
    }

    return genders;
  }

  public String getApiName() {
    return this.apiName;
  }

  public String getDisplayName() {
    return this.displayName;
  }
}
