/*
 * Exposes the application-level objects that activity-level components draw on: the application
 * context, the Config, the opening-hours repository and the analytics object.
 */
package no.dravanor.loyaltyapp.components.opening_hours.injection.component;

import android.content.Context;

import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.opening_hours.Config;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;

public interface CoreComponent {

    Context getContext();

    Config getConfig();

    OpeningHoursRepository getApiRepository();

    OpeningHoursAnalytics getAnalytics();
}
