/*
 * Value base for an events bulk: it holds a non-null event list and derives equality, hash and
 * text form from that list alone.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.database.Event;

abstract class EventsBulkValue extends EventsBulk {
  private final List<Event> events;

  EventsBulkValue(List<Event> events) {
    if (events == null) {
      throw new NullPointerException("Null events");
    }
    this.events = events;
  }

  @SerializedName("bulk")
  @Override
  public List<Event> getEvents() {
    return events;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any EventsBulk and compares lists with List.equals, so the same events in a
    // different order are not equal.
    if (o instanceof EventsBulk) {
      EventsBulk that = (EventsBulk) o;
      return (this.events.equals(that.getEvents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the list hash. For an empty list, whose hash is 1, the result is
    // 1000002.
    int h = 1;
    h *= 1000003;
    h ^= events.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EventsBulk{"
        + "events=" + events
        + "}";
  }
}
