package no.dravanor.loyaltyapp.components.base.mvp;

import no.dravanor.loyaltyapp.components.base.MvpView;

/**
 * A view state kept in the saved-instance Bundle: the name some screens use for
 * TrackedPresenterView.
 */
public interface BundleViewState<V extends MvpView> extends TrackedPresenterView<V>, AppViewState<V> {
}
