package no.dravanor.loyaltyapp.components.base.state;

import com.a.a.a.b.c;

import no.dravanor.loyaltyapp.components.base.MvpView;

/**
 * Adds no members of its own.
 */
public interface StatefulView<M> extends c<M>, MvpView {
}
