/*
 * Concrete events bulk together with its Gson adapter. The adapter reads and writes a bulk as a
 * JSON object whose only recognised key, "bulk", holds the event list. The list itself is handled
 * by the adapter Gson supplies for List<Event>.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.database.Event;

final class AutoEventsBulk extends EventsBulkValue {

  AutoEventsBulk(List<Event> events) {
    super(events);
  }

  public static final class EventsBulkTypeAdapter extends TypeAdapter<EventsBulk> {

    private final TypeAdapter<List<Event>> eventsAdapter;

    public EventsBulkTypeAdapter(Gson gson) {
      this.eventsAdapter = gson.getAdapter(new TypeToken<List<Event>>() {
      });
    }

    @Override
    public EventsBulk read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<Event> events = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the key is examined, so a null "bulk" counts the same as
        // an absent one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "bulk": {
            events = eventsAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are skipped, so extra fields in the JSON do not stop parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A missing or null "bulk" leaves events null here, and EventsBulkValue then throws
      // NullPointerException. The list is kept as read, without the per-event copy that
      // EventsBulk.of makes.
      return new AutoEventsBulk(events);
    }

    @Override
    public void write(JsonWriter jsonWriter, EventsBulk object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("bulk");
      eventsAdapter.write(jsonWriter, object.getEvents());
      jsonWriter.endObject();
    }
  }
}
