/*
 * A Gson model with one field. A missing activation_date leaves getActivationDate null, and the
 * plain Date it returns is what Coupon.setActivationDate accepts.
 */
package no.dravanor.loyaltyapp.components.coupons.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import no.dravanor.loyaltyapp.components.coupons.api.ServerLocalDateTime;

/**
 * Body of /offers/useoffer: when the server recorded the activation.
 */
public class ActivateCouponResponse {
    @Expose @SerializedName("activation_date") ServerLocalDateTime activationDate;

    public Date getActivationDate() {
        return activationDate;
    }
}
