/*
 * Builds request bodies for CouponsApi, filling the identity fields from the SessionManager's
 * current session and adding the stored API key. When there is no session, the list request falls
 * back to zero ids while the activation request is null.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

public class CouponsRequestFactory {
	private final no.dravanor.loyaltyapp.components.identity.core.SessionManager identityProvider;
	private final String apiKey;

	public CouponsRequestFactory(no.dravanor.loyaltyapp.components.identity.core.SessionManager identityProvider, String apiKey) {
		this.identityProvider = identityProvider;
		this.apiKey = apiKey;
	}

	public CouponsApi.ActivateCouponRequest createActivateRequest(String couponId) {
		no.dravanor.loyaltyapp.components.identity.core.SessionInfo session = identityProvider.getSession();
		if (session != null) {
			// getType fills externalId and getStatus fills personId, following the constructor's
			// argument order.
			return new CouponsApi.ActivateCouponRequest(session.getType(), session.getStatus(), apiKey, couponId);
		} else {
			return null;
		}
	}

	public CouponsApi.ListCategoriesRequest createListRequest() {
		no.dravanor.loyaltyapp.components.identity.core.SessionInfo session = identityProvider.getSession();
		if (session != null) {
			return new CouponsApi.ListCategoriesRequest(session.getType(), session.getStatus(), apiKey);
		} else {
			return new CouponsApi.ListCategoriesRequest(apiKey);
		}
	}
}
