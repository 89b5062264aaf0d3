/*
 * Gson mapping for the campaign info body. It has three sections, each a nested static class: the
 * campaign with its banner, the stamp card progress, and the text box labels. Fields are public
 * and use boxed or String types. Any key missing from the JSON leaves its field null. @Expose
 * matters only when Gson is set to serialize exposed fields alone.
 */
package no.dravanor.loyaltyapp.components.referfriend.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RafCampaignInfoRRO {

    @SerializedName("campaign")
    @Expose
    public Campaign campaign;
    @SerializedName("stampCard")
    @Expose
    public StampCard stampCard;
    @SerializedName("textbox")
    @Expose
    public TextBox textBox;

    /**
     * The banner image location and size. Width and height are boxed, so they stay null when the
     * server leaves them out.
     */
    public static class Banner {

        @SerializedName("height")
        @Expose
        public Integer height;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("width")
        @Expose
        public Integer width;

    }

    public static class Campaign {

        @SerializedName("banner")
        @Expose
        public Banner banner;
        @SerializedName("consents")
        @Expose
        public String consents;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * Start and end dates are kept as the raw JSON strings, and nothing in this class parses
         * them.
         */
        @SerializedName("endDate")
        @Expose
        public String endDate;
        @SerializedName("startDate")
        @Expose
        public String startDate;
        @SerializedName("title")
        @Expose
        public String title;

    }

    /**
     * The referral progress. FriendsCounterFragment unboxes max as the total and count as the
     * current value, so both must be present before it shows them.
     */
    public static class StampCard {

        @SerializedName("count")
        @Expose
        public Integer count;
        @SerializedName("date")
        @Expose
        public String date;
        @SerializedName("max")
        @Expose
        public Integer max;

    }

    /**
     * Label and description texts for the sharing box, including the captions of its copy and
     * share buttons.
     */
    public static class TextBox {

        @SerializedName("copyButton")
        @Expose
        public String copyButton;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("shareButton")
        @Expose
        public String shareButton;
        @SerializedName("title")
        @Expose
        public String title;

    }

}
