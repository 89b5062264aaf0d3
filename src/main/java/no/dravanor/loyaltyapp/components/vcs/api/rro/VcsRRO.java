/*
 * Gson model of the version-check response: an update flag plus the version details.
 */
package no.dravanor.loyaltyapp.components.vcs.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VcsRRO {

  @Expose
  @SerializedName("update")
  public boolean isUpdateAvailable;

  @Expose
  @SerializedName("data")
  public VersionDataRRO versionData;

}
