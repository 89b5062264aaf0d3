/*
 * A Gson model of one offer, plus the rules that decide whether it can still be activated.
 * isActive combines the server flag with any earlier activation, isActivatable adds the usage
 * limit, and isUsed, and so getState, is its negation. setActivationDate updates both the date and
 * the local usage count, so every check reflects an activation without a refetch.
 */
package no.dravanor.loyaltyapp.components.coupons.api.model;

import android.graphics.Rect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import no.dravanor.loyaltyapp.components.coupons.api.ServerLocalDateTime;
import no.dravanor.loyaltyapp.components.networking2.attributes.SimpleDate;

/**
 * One offer of a category, as /offers/getactive sends it. The flags come through BooleanDeserializer
 * (1/0 or true/false). An activation sets activationDate on the cached instance, so the coupon
 * shows as used until the categories are fetched again.
 */
public class Coupon {
    @Expose @SerializedName("id") String id;
    @Expose @SerializedName("title") String title;
    @Expose @SerializedName("brand") String brand;
    @Expose @SerializedName("subtitle") String subtitle;
    @Expose @SerializedName("description") String description;
    @Expose @SerializedName("image_url") String imageUrl;
    @Expose @SerializedName("thumbnail_url") String thumbnailUrl;
    @Expose @SerializedName("details_image_url") String detailsImageUrl;
    @Expose @SerializedName("image_width") int imageWidth;
    @Expose @SerializedName("image_height") int imageHeight;
    @Expose @SerializedName("web_url") String webUrl;
    @Expose @SerializedName("activation_key") String activationKey;
    /**
     * Boxed so that an absent flag stays null; the checks treat null as false through
     * Boolean.TRUE.equals.
     */
    @Expose @SerializedName("active") Boolean active;
    @Expose @SerializedName("reusable") Boolean reusable;
    @Expose @SerializedName("valid_to") SimpleDate validTo;
    /**
     * Zero or less means there is no limit (see isUsageLimited).
     */
    @Expose @SerializedName("usage_limit") int usageLimit;
    @Expose @SerializedName("usage_count") int usageCount;
    /** Seconds an activation stays open (the countdown), as the server counts it. */
    @Expose @SerializedName("activation_window") int activationWindow;
    @Expose @SerializedName("activation_date") ServerLocalDateTime activationDate;

    public String getId() {
        return id;
    }

    /** The offer's name on this API is its key: the details pages are opened by it. */
    public String getName() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrand() {
        return brand;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getDetailsImageUrl() {
        return detailsImageUrl;
    }

    /** Only the proportions matter to the grid; a missing size counts as square. */
    public Rect getImageSize() {
        // For example, 600 by 400 gives Rect(0,0,600,400), while a width of 0 gives the 1 by 1
        // square.
        return imageWidth > 0 && imageHeight > 0 ? new Rect(0, 0, imageWidth, imageHeight) : new Rect(0, 0, 1, 1);
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getActivationKey() {
        return activationKey;
    }

    /** True when the image is drawn in grey: the coupon can no longer be used. */
    public boolean getState() {
        return isUsed();
    }

    /** Offered by the server and, unless reusable, not activated yet. */
    public boolean isActive() {
        // With active true, reusable false and activationDate set, the result is false; the same
        // values with reusable true give true.
        return Boolean.TRUE.equals(active) && (isReusable() || !isActivated());
    }

    public boolean isReusable() {
        return Boolean.TRUE.equals(reusable);
    }

    public boolean isActivated() {
        return activationDate != null;
    }

    public boolean isActivatable() {
        // A reusable coupon with usageLimit 3 and usageCount 3 is active but not activatable.
        return isActive() && !isUsageLimitReached();
    }

    public boolean isUsed() {
        return !isActivatable();
    }

    /** An activation uses the coupon once, as the server counts it. */
    public void setActivationDate(Date activationDate) {
        // The value is copied into a ServerLocalDateTime, so the caller's Date is not stored; null
        // clears the activation and leaves the count unchanged.
        this.activationDate = activationDate == null ? null : new ServerLocalDateTime(activationDate.getTime());
        if (activationDate != null) {
            usageCount++;
        }
    }

    /** The countdown of the last activation is still running. */
    public boolean hasActivationWindow() {
        // activationWindow is in seconds, hence the 1000L, whose long type keeps the product from
        // overflowing int. Activated at t ms with a window of 300, the window stays open until t +
        // 300000.
        return activationDate != null
                && System.currentTimeMillis() < activationDate.getTime() + activationWindow * 1000L;
    }

    public Date getActivationWindowDate() {
        return activationDate;
    }

    /**
     * getValidity and getExpiryDate return the same valid_to value, which is null when the server
     * sent none.
     */
    public Date getValidity() {
        return validTo;
    }

    public Date getExpiryDate() {
        return validTo;
    }

    public boolean isUsageLimited() {
        return usageLimit > 0;
    }

    public boolean isUsageLimitReached() {
        return isUsageLimited() && usageCount >= usageLimit;
    }

    /** Uses left before the limit. */
    public int getUsageLimit() {
        // With limit 5 and count 2 the result is 3, and a count above the limit gives 0; an
        // unlimited coupon (limit 0) gives 0 as well, so check isUsageLimited first.
        return Math.max(0, usageLimit - usageCount);
    }
}
