/*
 * Supplies the activity held by an ActivityHolder through the Factory interface. Each get asks the
 * holder again, so every call returns the one activity the holder was built with, or throws if
 * that is null.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<android.support.v7.app.AppCompatActivity> {
  private final ActivityHolder holder;

  public ActivityFactory(ActivityHolder holder) {
    // This check runs only when the JVM has assertions enabled.
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public android.support.v7.app.AppCompatActivity get() {
    return provideActivity();
  }

  public static Factory<android.support.v7.app.AppCompatActivity> create(ActivityHolder holder) {
    return new ActivityFactory(holder);
  }

  public android.support.v7.app.AppCompatActivity provideActivity() {
    return Preconditions.checkNotNull(
        holder.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
