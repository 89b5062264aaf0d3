package no.dravanor.loyaltyapp.components.base;

/**
 * The app's view contract: a Mosby view with no members of its own.
 */
public interface MvpView extends com.hannesdorfmann.mosby.mvp.MvpView {
}
