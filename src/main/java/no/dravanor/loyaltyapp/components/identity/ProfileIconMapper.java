/*
 * Maps known profile field names to their icon drawables. Unrecognised names get the default
 * profile icon.
 */
package no.dravanor.loyaltyapp.components.identity;

public class ProfileIconMapper implements IconResolver {

  @Override
  public int iconForField(String fieldName) {
    // A switch on a String throws NullPointerException for a null name, so callers must pass a
    // non-null key.
    switch (fieldName) {
      case "first_name":
        return AppResources.Drawables.ic_first_name;
      case "last_name":
        return AppResources.Drawables.ic_last_name;
      case "birthday":
        return AppResources.Drawables.ic_birthday;
      case "gender":
        return AppResources.Drawables.ic_gender;
      case "email":
        return AppResources.Drawables.ic_email;
      case "zip_code":
        return AppResources.Drawables.ic_zip_code;
      case "address":
        return AppResources.Drawables.ic_address;
      case "password":
        return AppResources.Drawables.ic_password;
      case "interests":
        return AppResources.Drawables.ic_interests;
      default:
        return AppResources.Drawables.ic_profile_default;
    }
  }
}
