/*
 * Gson model of the version details in the check response; each field maps to the JSON key in its
 * @SerializedName, and Gson leaves any missing key at the Java default (null or false).
 */
package no.dravanor.loyaltyapp.components.vcs.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionDataRRO {

  /**
   * Expected values of status; compare them with equals, since status arrives as a deserialized
   * String.
   */
  public static String VERSION_STATUS_NONE = "none";
  public static String VERSION_STATUS_OPTIONAL = "optional";
  public static String VERSION_STATUS_FORCED = "forced";

  @Expose
  @SerializedName("status")
  public String status;

  @Expose
  @SerializedName("activeUpdate")
  public boolean activeUpdate;

  @Expose
  @SerializedName("version")
  public String version;

  @Expose
  @SerializedName("url")
  public String url;

  @Expose
  @SerializedName("title")
  public String title;

  @Expose
  @SerializedName("content")
  public String content;

  @Expose
  @SerializedName("ok")
  public String ok;

  @Expose
  @SerializedName("cancel")
  public String cancel;

}
