/*
 * Shared runnable that does nothing, used by hideFooter when no follow-up is needed after the
 * slide-out.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class NoOpRunnable implements Runnable {
  private static final NoOpRunnable INSTANCE = new NoOpRunnable();

  private NoOpRunnable() {
  }

  public static Runnable getInstance() {
    return INSTANCE;
  }

  @Override
  public void run() {
  }
}
