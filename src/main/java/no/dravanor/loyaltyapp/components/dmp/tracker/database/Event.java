/*
 * Abstract event model: its getters carry the JSON names, it supplies the Gson adapter from
 * AutoEvent, and it offers a builder preset with the current time and an empty properties map.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;

public abstract class Event {
  public static TypeAdapter<Event> typeAdapter(Gson gson) {
    return new AutoEvent.EventTypeAdapter(gson);
  }

  /**
   * Because of these defaults, only the type must be set before build. Later setter calls replace
   * the defaults.
   */
  public static EventBuilder builder() {
    return new AbstractEvent.EventBuilderImpl()
        .setCreatedAt(new Date())
        .setProperties(new HashMap<String, Object>());
  }

  @SerializedName("properties")
  public abstract HashMap<String, Object> getProperties();

  @SerializedName("created_at")
  public abstract Date getCreatedAt();

  @SerializedName("event_type")
  public abstract String getType();

  public abstract Long getId();

  /**
   * The copy drops the id, so copies look unsaved and serialise without an "id" key. The
   * properties map is shared, not duplicated.
   */
  public Event copy() {
    return Event
        .builder()
        .setCreatedAt(getCreatedAt())
        .setProperties(getProperties())
        .setType(getType())
        .build();
  }

  public abstract static class EventBuilder {
    public abstract EventBuilder setId(Long id);
    public abstract EventBuilder setType(String type);
    public abstract EventBuilder setCreatedAt(Date createdAt);
    public abstract EventBuilder setProperties(HashMap<String, Object> properties);
    public abstract Event build();
  }
}
