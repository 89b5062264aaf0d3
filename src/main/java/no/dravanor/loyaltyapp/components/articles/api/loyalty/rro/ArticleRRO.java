/*
 * Gson-mapped article from the loyalty backend; JSON keys map to fields by their SerializedName
 * values, and the getters adapt those fields to Article.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.service.ImageInfo;

public class ArticleRRO implements Article {

    @Expose
    @SerializedName("eventEndDate")
    private String eventEndDate;

    @Expose
    @SerializedName("eventStartDate")
    private String eventStartDate;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The thumbnail JSON key feeds getListImage.
     */
    @Expose
    @SerializedName("thumbnail")
    private ImageInfo listImage;

    @Expose
    @SerializedName("place")
    private String place;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    @Override
    public String getEndDate() {
        // Drops the last three characters, so a 10-character value comes back as its first 7; a
        // non-null value shorter than three throws StringIndexOutOfBoundsException.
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
        // This backend has no lead text, so the result is always null.
        return null;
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
        // Same trimming as getEndDate, with null passed through.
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
