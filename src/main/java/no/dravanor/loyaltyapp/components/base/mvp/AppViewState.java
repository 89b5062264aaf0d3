package no.dravanor.loyaltyapp.components.base.mvp;

import no.dravanor.loyaltyapp.components.base.MvpView;

/**
 * A screen's view state: the name some screens use for TrackedMvpDelegate.
 */
public interface AppViewState<V extends MvpView> extends TrackedMvpDelegate<V> {
}
