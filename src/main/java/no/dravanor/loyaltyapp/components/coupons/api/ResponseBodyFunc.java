/*
 * Shared stateless map step that unwraps a Retrofit Response to its body without checking the
 * status, so an error response yields a null body.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import retrofit2.Response;

final class ResponseBodyFunc implements rx.functions.Func1 {
    private final static ResponseBodyFunc INSTANCE = new ResponseBodyFunc();

    private ResponseBodyFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        return ((Response<Object>) arg).body();
    }
}
