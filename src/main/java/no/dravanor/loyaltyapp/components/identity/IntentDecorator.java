/*
 * Exposes LoginConfig's static intent transformation as a single shared IntentTransformer
 * instance.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

final class IntentDecorator implements IntentTransformer {
  private static final IntentDecorator INSTANCE = new IntentDecorator();

  private IntentDecorator() {
  }

  public static IntentTransformer instance() {
    return INSTANCE;
  }

  @Override public Intent transform(Intent intent) {
    return LoginConfig.transform(intent);
  }
}
