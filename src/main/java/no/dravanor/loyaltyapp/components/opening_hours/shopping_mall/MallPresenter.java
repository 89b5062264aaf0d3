/*
 * Presents mall opening hours. loadHours records an analytics start, subscribes to the repository,
 * maps each response into sections through SectionMapper and MallDataSource, and hands them to the
 * attached ShoppingMallHoursView. The subscription is registered with the base presenter via
 * addSubscription. stop clears the repository cache, and each visibility change clears analytics
 * after the base handling.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallPresenter extends SubscribingPresenter<ShoppingMallHoursView> {

  private final OpeningHoursRepository api;

  private final MallDataSource formatter;

  private final OpeningHoursAnalytics analytics;

  public MallPresenter(OpeningHoursRepository api, MallDataSource formatter,
      OpeningHoursAnalytics analytics) {
    this.api = api;
    this.formatter = formatter;
    this.analytics = analytics;
  }

  public void stop() {
    api.clearCache();
  }

  @Override public void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    analytics.clear();
  }

  public void loadHours() {
    analytics.trackStart();
    // Subscription happens on the io scheduler and results are observed on the Android main
    // thread, so the view is only touched from the main thread.
    addSubscription(
        api.getOpeningHours().map(SectionMapper.create(formatter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HoursSubscriber()));
  }

  private class HoursSubscriber extends Subscriber<List<OpeningHoursGroup>> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      // Errors and results that arrive while no view is attached are dropped.
      if (MallPresenter.this.hasView()) {
        MallPresenter.this.getView().showError(e, false);
      }
    }

    @Override
    public void onNext(List<OpeningHoursGroup> openingHoursGroups) {
      deliver(openingHoursGroups);
    }

    public void deliver(List<OpeningHoursGroup> sections) {
      if (MallPresenter.this.hasView()) {
        MallPresenter.this.getView().setData(sections);
        MallPresenter.this.getView().showContent();
      }
    }
  }
}
