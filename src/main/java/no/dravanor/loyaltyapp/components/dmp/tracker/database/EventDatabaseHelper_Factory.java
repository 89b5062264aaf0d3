/*
 * Dagger factory that builds a new EventDatabaseHelper from the provided Context on each get()
 * call and then runs member injection on it. create() is the static entry point that the generated
 * component uses to obtain it.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EventDatabaseHelper_Factory implements Factory<EventDatabaseHelper> {
  private final MembersInjector<EventDatabaseHelper> membersInjector;
  private final Provider<Context> contextProvider;

  public EventDatabaseHelper_Factory(MembersInjector<EventDatabaseHelper> membersInjector, Provider<Context> contextProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventDatabaseHelper get() {  
    // Nothing is cached here, so every call opens a separate helper instance.
    return MembersInjectors.injectMembers(membersInjector, new EventDatabaseHelper(contextProvider.get()));
  }

  public static Factory<EventDatabaseHelper> create(MembersInjector<EventDatabaseHelper> membersInjector, Provider<Context> contextProvider) {  
    return new EventDatabaseHelper_Factory(membersInjector, contextProvider);
  }
}
