/*
 * Combines Mosby's RestorableViewState with TrackedMvpDelegate into one type, adding no methods.
 */
package no.dravanor.loyaltyapp.components.base.mvp;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import no.dravanor.loyaltyapp.components.base.MvpView;

public interface TrackedPresenterView<V extends MvpView> extends RestorableViewState<V>, TrackedMvpDelegate<V> {
}
