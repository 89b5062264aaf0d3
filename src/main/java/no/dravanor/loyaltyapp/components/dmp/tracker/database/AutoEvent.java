/*
 * Concrete event plus its Gson adapter, which maps an event to a JSON object with the keys
 * "properties", "created_at", "event_type" and an optional "id". Each field goes through the
 * adapter Gson supplies for its type. Reading builds an AutoEvent directly, so the AbstractEvent
 * constructor enforces the required fields rather than the builder.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.database;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

final class AutoEvent extends AbstractEvent {

  AutoEvent(HashMap<String, Object> properties, Date createdAt, String type, Long id) {
    super(properties, createdAt, type, id);
  }

  public static final class EventTypeAdapter extends TypeAdapter<Event> {

    private final TypeAdapter<HashMap<String, Object>> propertiesAdapter;
    private final TypeAdapter<Date> createdAtAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Long> idAdapter;

    /**
     * Field adapters are looked up once per adapter instance and reused for every read and write.
     */
    public EventTypeAdapter(Gson gson) {
      this.propertiesAdapter = gson.getAdapter(new TypeToken<HashMap<String, Object>>() {
      });
      this.createdAtAdapter = gson.getAdapter(Date.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public Event read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      HashMap<String, Object> properties = null;
      Date createdAt = null;
      String type = null;
      Long id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is treated as an absent key. A null id yields an event without id, while a
        // null required field leads to the NullPointerException below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "properties": {
            properties = propertiesAdapter.read(jsonReader);
            continue;
          }
          case "created_at": {
            createdAt = createdAtAdapter.read(jsonReader);
            continue;
          }
          case "event_type": {
            type = typeAdapter.read(jsonReader);
            continue;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped so extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // If "properties", "created_at" or "event_type" was missing or null, the AbstractEvent
      // constructor throws NullPointerException naming the first such field.
      return new AutoEvent(properties, createdAt, type, id);
    }

    @Override
    public void write(JsonWriter jsonWriter, Event object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("properties");
      propertiesAdapter.write(jsonWriter, object.getProperties());
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.getCreatedAt());
      jsonWriter.name("event_type");
      typeAdapter.write(jsonWriter, object.getType());
      // The id key is written only when set, so an unsaved event round-trips with a null id.
      if (object.getId() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.endObject();
    }
  }
}
