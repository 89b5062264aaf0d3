package no.dravanor.loyaltyapp.components.base;

/**
 * The app's presenter contract: a Mosby presenter for an app view.
 */
public interface MvpPresenter<V extends MvpView> extends com.hannesdorfmann.mosby.mvp.MvpPresenter<V> {
}
