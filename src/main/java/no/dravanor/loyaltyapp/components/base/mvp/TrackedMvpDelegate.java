/*
 * Project-named alias of Mosby's ViewState with no members of its own.
 */
package no.dravanor.loyaltyapp.components.base.mvp;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import no.dravanor.loyaltyapp.components.base.MvpView;

public interface TrackedMvpDelegate<V extends MvpView> extends ViewState<V> {
}
