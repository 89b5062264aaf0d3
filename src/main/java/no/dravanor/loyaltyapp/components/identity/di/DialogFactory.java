/*
 * Hands out the AppCompatActivity currently held by an ActivityHolder, refusing to return null.
 * get() forwards to provide(), and the factory keeps no copy between calls.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This reads from an ActivityHolder rather than ProfileModule. It returns whatever
 * getAppCompatActivity() yields at call time.
 */
public final class DialogFactory implements Factory<android.support.v7.app.AppCompatActivity> {
  private static final boolean assertionsOff;

  private final ActivityHolder activityHolder;

  static {
    assertionsOff = true;
  }

  public DialogFactory(ActivityHolder holder) {
    if (!assertionsOff && holder == null) {
      throw new AssertionError();
    }
    activityHolder = holder;
  }

  public static Factory<android.support.v7.app.AppCompatActivity> create(ActivityHolder holder) {
    return new DialogFactory(holder);
  }

  @Override
  public android.support.v7.app.AppCompatActivity get() {
    return provide();
  }

  /**
   * A null activity makes Preconditions.checkNotNull throw NullPointerException with the message
   * below, so callers of get() never receive null.
   */
  public android.support.v7.app.AppCompatActivity provide() {
    return Preconditions.checkNotNull(
        activityHolder.getAppCompatActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
