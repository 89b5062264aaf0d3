/*
 * Dagger factory that creates a fresh EventCursorMapper on each get call, using a JsonConverter
 * from its provider. It then runs the members injector over the new instance before returning it.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.JsonConverter;

public final class EventCursorMapper_Factory implements Factory<EventCursorMapper> {
  private final MembersInjector<EventCursorMapper> membersInjector;

  private final Provider<JsonConverter> jsonConverterProvider;

  public EventCursorMapper_Factory(MembersInjector<EventCursorMapper> membersInjector,
      Provider<JsonConverter> jsonConverterProvider) {
    // These null checks only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert jsonConverterProvider != null;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override public EventCursorMapper get() {
    // The constructor runs before member injection, so the reader registrations in the constructor
    // cannot rely on injected members.
    return MembersInjectors.injectMembers(membersInjector,
        new EventCursorMapper(jsonConverterProvider.get()));
  }

  public static Factory<EventCursorMapper> create(MembersInjector<EventCursorMapper> membersInjector,
      Provider<JsonConverter> jsonConverterProvider) {
    return new EventCursorMapper_Factory(membersInjector, jsonConverterProvider);
  }
}
