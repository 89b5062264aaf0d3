/*
 * Stand-in for the TypeAdapterFactory that auto-value-gson's annotation processor generates (the build
 * runs no annotation processors): hands Gson the static typeAdapter(Gson) of each AutoValue type that
 * the DMP tracker serialises.
 */
package com.ryanharter.auto.value.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.EventsBulk;
import no.dravanor.loyaltyapp.components.dmp.tracker.database.Event;

public final class AutoValueGsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (Event.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) Event.typeAdapter(gson);
        }
        if (EventsBulk.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) EventsBulk.typeAdapter(gson);
        }
        return null;
    }
}
