package no.dravanor.loyaltyapp.components.base.mvp;

import com.a.a.a.c.b_2;

import no.dravanor.loyaltyapp.components.base.MvpView;

/**
 * Declares no members of its own.
 */
public interface TrackedPresenterView<V extends MvpView> extends b_2<V>, TrackedMvpDelegate<V> {
}
