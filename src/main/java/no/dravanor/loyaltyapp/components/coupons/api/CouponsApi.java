/*
 * Retrofit-annotated interface with two POST endpoints, one that lists coupon categories and one
 * that activates a coupon. Each returns the full Response in an Observable, so callers can read
 * the status as well as the body. The nested classes are the Gson-serialized request bodies, and
 * ActivateCouponRequest adds the coupon id to the fields of ListCategoriesRequest.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import no.dravanor.loyaltyapp.components.coupons.api.model.ActivateCouponResponse;
import no.dravanor.loyaltyapp.components.coupons.api.model.CategoriesResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CouponsApi {
	@POST("/offers/getactive")
	Observable<Response<CategoriesResponse>> listCouponCategories(@Body ListCategoriesRequest couponsRequest);

	@POST("/offers/useoffer")
	Observable<Response<ActivateCouponResponse>> activateCoupon(@Body ActivateCouponRequest activateRequest);

	class ListCategoriesRequest {
		@Expose
		@SerializedName("external_id")
		final int externalId;

		@Expose
		@SerializedName("person_id")
		final int personId;

		@Expose
		@SerializedName("apiKey")
		final String apiKey;


		public ListCategoriesRequest(int externalId, int personId, String apiKey) {
			this.externalId = externalId;
			this.personId = personId;
			this.apiKey = apiKey;
		}

		/**
		 * Used when there is no session; both ids are then sent as 0.
		 */
		public ListCategoriesRequest(String apiKey) {
			this.externalId = 0;
			this.personId = 0;
			this.apiKey = apiKey;
		}
	}

	class ActivateCouponRequest extends ListCategoriesRequest {
		@Expose
		@SerializedName("offerId")
		final String couponId;


		public ActivateCouponRequest(int externalId, int personId, String apiKey, String couponId) {
			super(externalId, personId, apiKey);
			this.couponId = couponId;
		}
	}
}
