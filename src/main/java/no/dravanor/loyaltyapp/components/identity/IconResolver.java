/*
 * Maps a field key to a drawable resource id for the field's icon.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface IconResolver {
  public int iconForField(String key);
}
