package no.dravanor.loyaltyapp.components.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * A presenter's loads outlive a configuration change (retained detach) but end when its screen
 * goes for good, and it no longer reports a view once detached.
 */
public class SubscribingPresenterTest {

    @Test
    public void loadsEndOnlyWhenTheViewDetachesForGood() {
        SubscribingPresenter<MvpView> presenter = new SubscribingPresenter<>();
        presenter.attachView(new MvpView() { });
        assertTrue(presenter.hasView());

        Subscription load = PublishSubject.<String>create().subscribe();
        presenter.addSubscription(load);

        presenter.detachView(true);
        assertFalse(presenter.hasView());
        assertFalse(load.isUnsubscribed());

        presenter.attachView(new MvpView() { });
        presenter.detachView(false);
        assertTrue(load.isUnsubscribed());
    }
}
