package no.dravanor.loyaltyapp.components.coupons.api;

final class GetCategoriesFunc implements rx.b.d {
    private final CouponsRepository repository;

    private GetCategoriesFunc(CouponsRepository repository) {
        this.repository = repository;
    }

    public static rx.b.d create(CouponsRepository repository) {
        return new GetCategoriesFunc(repository);
    }

    @Override
    public Object call() {
        return repository.api.listCouponCategories(repository.requestFactory.createListRequest())
                .c(ResponseBodyFunc.getInstance())
                .c(ExtractCategoriesFunc.getInstance());
    }
}
