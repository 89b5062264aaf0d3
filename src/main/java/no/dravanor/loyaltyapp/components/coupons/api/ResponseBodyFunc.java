package no.dravanor.loyaltyapp.components.coupons.api;

import retrofit2.Response;

final class ResponseBodyFunc implements rx.b.e {
    private final static ResponseBodyFunc INSTANCE = new ResponseBodyFunc();

    private ResponseBodyFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object arg) {
        return ((Response<Object>) arg).body();
    }
}
