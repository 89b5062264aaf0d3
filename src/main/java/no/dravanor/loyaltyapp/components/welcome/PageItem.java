/*
 * Immutable pair of drawable and string resource ids that describes one welcome page.
 */
package no.dravanor.loyaltyapp.components.welcome;

public class PageItem {

  public final int imageResId;
  public final int descriptionResId;

  public PageItem(int imageResId, int descriptionResId) {
    this.imageResId = imageResId;
    this.descriptionResId = descriptionResId;
  }
}
