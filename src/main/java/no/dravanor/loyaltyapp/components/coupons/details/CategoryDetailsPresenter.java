/*
 * Presenter for a category's coupon list. loadCoupons subscribes to the cached category source,
 * and each emitted category becomes list items pushed to the attached view; an empty category
 * shows the empty state and a failure shows an error. The subscription is registered through the
 * base presenter's addSubscription. Detaching the view also clears the analytics. Every callback
 * checks hasView first, so results that arrive while no view is attached are dropped.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.CouponsAnalytics;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.coupons.CachedObservable;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import rx.Subscriber;

public class CategoryDetailsPresenter extends SubscribingPresenter<CategoryDetailsView> {

  private final CachedObservable<Category> couponsRepository;
  private final String categoryId;
  private final CouponsAnalytics analytics;

  public CategoryDetailsPresenter(
      String categoryId, CachedObservable<Category> couponsRepository,
      CouponsAnalytics analytics) {
    this.categoryId = categoryId;
    this.couponsRepository = couponsRepository;
    this.analytics = analytics;
  }

  /**
   * Builds one item per coupon, in the source order, using the coupon's name and the category's
   * description. For example, a category with two coupons yields two items that share the same
   * description text.
   */
  private List<CategoryDetailsItem> mapItems(Category collection) {
    List<CategoryDetailsItem> items = new ArrayList<>();
    for (Coupon coupon : collection.getCoupons()) {
      items.add(CategoryDetailsItem.create(coupon.getName(), collection.getDescription()));
    }
    return items;
  }

  public void loadCoupons() {
    addSubscription(couponsRepository.load().subscribe(new CouponsSubscriber()));
  }

  public void trackCategory(String source) {
    analytics.trackUse(source, categoryId);
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    analytics.clear();
  }

  private class CouponsSubscriber extends Subscriber<Category> {

    /**
     * Data is set before showContent so the list is already filled when it is revealed.
     */
    public void onCouponsLoaded(Category collection) {
      if (hasView()) {
        if (collection.getCoupons().isEmpty()) {
          getView().showEmpty();
        } else {
          getView().setData(mapItems(collection));
          getView().showContent();
        }
      }
    }

    /**
     * Nothing to do here, because each category is rendered as it arrives in onNext.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
      if (hasView()) {
        getView().showError(e, false);
      }
    }

    @Override
    public void onNext(Category collection) {
      onCouponsLoaded(collection);
    }
  }
}
