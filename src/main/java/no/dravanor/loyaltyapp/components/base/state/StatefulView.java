/*
 * Joins Mosby's loading-content-error view with the project MvpView, adding nothing.
 */
package no.dravanor.loyaltyapp.components.base.state;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import no.dravanor.loyaltyapp.components.base.MvpView;

public interface StatefulView<M> extends MvpLceView<M>, MvpView {
}
