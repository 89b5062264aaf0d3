/*
 * Deferred loader that CouponsRepository.getCategories hands to withCache. Each call builds a
 * fresh list request from the current session, posts it, and maps the response to its body and
 * then to the category list.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

final class GetCategoriesFunc implements rx.functions.Func0 {
    private final CouponsRepository repository;

    private GetCategoriesFunc(CouponsRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func0 create(CouponsRepository repository) {
        return new GetCategoriesFunc(repository);
    }

    @Override
    public Object call() {
        return repository.api.listCouponCategories(repository.requestFactory.createListRequest())
                .map(ResponseBodyFunc.getInstance())
                .map(ExtractCategoriesFunc.getInstance());
    }
}
