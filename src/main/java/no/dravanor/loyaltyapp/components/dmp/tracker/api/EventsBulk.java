package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.database.Event;

/**
 * A model class for a bulk of events.
 */
public abstract class EventsBulk implements Iterable<Event> {
  /**
   * Lets Gson use AutoEventsBulk.EventsBulkTypeAdapter for this abstract type.
   */
  public static TypeAdapter<EventsBulk> typeAdapter(Gson gson) {
    return new AutoEventsBulk.EventsBulkTypeAdapter(gson);
  }

  /**
   * Create a bulk of events.
   * @param events list of events
   * @return events bulk
   */
  public static EventsBulk of(List<Event> events) {
    // A null list or a null element throws NullPointerException here. Each event goes through
    // copy, so the bulk holds no ids, and the resulting list cannot be modified.
    List mediatedCopy = new ArrayList(events.size());
    for (Event ev : events) {
      mediatedCopy.add(ev.copy());
    }
    return new AutoEventsBulk(Collections.unmodifiableList(new ArrayList<>(mediatedCopy)));
  }

  @SerializedName("bulk")
  public abstract List<Event> getEvents();

  @Override
  public Iterator<Event> iterator() {
    return getEvents().iterator();
  }
}
