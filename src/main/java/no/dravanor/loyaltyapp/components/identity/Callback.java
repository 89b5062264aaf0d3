/*
 * Listener interface with separate hooks for confirmation and cancellation.
 */
package no.dravanor.loyaltyapp.components.identity;

public abstract interface Callback
{
  public abstract void onConfirm();
  
  public abstract void onCancel();
}
