package no.dravanor.loyaltyapp.components.base.mvp;

import com.a.a.a.c.c;

import no.dravanor.loyaltyapp.components.base.MvpView;

/**
 * Declares no members of its own.
 */
public interface TrackedMvpDelegate<V extends MvpView> extends c<V> {
}
