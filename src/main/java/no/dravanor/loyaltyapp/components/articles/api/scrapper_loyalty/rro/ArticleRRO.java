/*
 * Gson model of one loyalty scraper news item, exposed through the Article interface. Most getters
 * return the parsed strings unchanged. The start and end date getters drop the last three
 * characters of the raw value and return null when the field was absent.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.service.ImageInfo;

/**
 * Represents article returned by scraper API
 */
public class ArticleRRO implements Article {
    /**
     * Stored raw as sent and trimmed only when read through getEndDate.
     */
    @Expose
    @SerializedName(value = "eventEndDate")
    private String eventEndDate;

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "lead")
    private String lead;

    /**
     * The "list_image" object is parsed into an ImageInfo, not kept as a string.
     */
    @Expose
    @SerializedName(value = "list_image")
    private ImageInfo listImage;

    @Expose
    @SerializedName(value = "place")
    private String place;

    @Expose
    @SerializedName(value = "eventStartDate")
    private String eventStartDate;

    /**
     * Kept as sent, separate from the event date fields, and not trimmed.
     */
    @Expose
    @SerializedName(value = "time")
    private String time;

    @Expose
    @SerializedName(value = "title")
    private String title;

    @Expose
    @SerializedName(value = "url")
    private String url;

    @Override
    public String getEndDate() {
        // Drops the last three characters. For example, a 10-character value returns its first 7.
        // A value shorter than three characters throws StringIndexOutOfBoundsException.
        if (eventEndDate != null) {
            return eventEndDate.substring(0, eventEndDate.length() - 3);
        }
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLead() {
        return lead;
    }

    @Override
    public ImageInfo getListImage() {
        return listImage;
    }

    @Override
    public String getPlace() {
        return place;
    }

    @Override
    public String getStartDate() {
        // Same trimming as getEndDate. The 3 is applied to whatever length arrives, so the result
        // is correct only if every value ends in the same three-character tail.
        if (eventStartDate != null) {
            return eventStartDate.substring(0, eventStartDate.length() - 3);
        }
        return null;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
