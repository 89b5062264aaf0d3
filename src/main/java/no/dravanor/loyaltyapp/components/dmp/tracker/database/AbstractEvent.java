/*
 * Value implementation of an event holding a properties map, a creation date, a type string and an
 * optional id. It defines field-wise equality, hashing and text form. Its nested builder collects
 * the same four values through chainable setters. On build it checks the three required ones
 * before creating an AutoEvent.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;

/**
 * A model class for an Event.
 */
abstract class AbstractEvent extends Event {
  private final HashMap<String, Object> properties;
  private final Date createdAt;
  private final String type;
  /**
   * The only field allowed to be null; for example, copies made by Event.copy carry no id.
   */
  private final Long id;

  /**
   * Properties, createdAt and type are checked in that order, so when several are null, only the
   * first is named in the exception.
   */
  AbstractEvent(HashMap<String, Object> properties, Date createdAt, String type, Long id) {
    if (properties == null) {
      throw new NullPointerException("Null properties");
    }
    this.properties = properties;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.id = id;
  }

  @SerializedName("properties")
  @Override
  public HashMap<String, Object> getProperties() {
    // Returns the stored map itself, so changes made through it are seen by every event sharing
    // that map, including copies.
    return properties;
  }

  @SerializedName("created_at")
  @Override
  public Date getCreatedAt() {
    return createdAt;
  }

  @SerializedName("event_type")
  @Override
  public String getType() {
    return type;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event that = (Event) o;
      // Compares against any Event through its getters, not only AbstractEvent instances. Two ids
      // match when both are null or they are equal.
      return (this.properties.equals(that.getProperties()))
          && (this.createdAt.equals(that.getCreatedAt()))
          && (this.type.equals(that.getType()))
          && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the four fields in order: multiply by 1000003, then XOR with the field's hash. A null
    // id contributes 0, so events equal under equals hash equally.
    int h = 1;
    h *= 1000003;
    h ^= properties.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Event{"
        + "properties=" + properties + ", "
        + "createdAt=" + createdAt + ", "
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }

  /**
   * Fields start null; setters may be called in any order and repeated, with the last value
   * winning.
   */
  static final class EventBuilderImpl extends EventBuilder {
    private HashMap<String, Object> properties;
    private Date createdAt;
    private String type;
    private Long id;

    @Override
    public EventBuilder setId(Long id) {
      this.id = id;
      return this;
    }

    @Override
    public EventBuilder setType(String type) {
      this.type = type;
      return this;
    }

    @Override
    public EventBuilder setCreatedAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public EventBuilder setProperties(HashMap<String, Object> properties) {
      this.properties = properties;
      return this;
    }

    @Override
    public Event build() {
      // Missing names are gathered so one exception lists them all. For example, with only type
      // set, the message is "Missing required properties: properties createdAt". Event.builder
      // presets properties and createdAt, so through that path a missing type is what normally
      // trips this. id stays optional.
      String missing = "";
      if (properties == null) {
        missing += " properties";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoEvent(
          this.properties,
          this.createdAt,
          this.type,
          this.id);
    }
  }
}
