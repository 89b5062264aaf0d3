/*
 * Stateful view that can also be told to show an empty state.
 */
package no.dravanor.loyaltyapp.components.base.state;

public interface EmptyStateView<M> extends StatefulView<M> {
    void showEmpty();
}
