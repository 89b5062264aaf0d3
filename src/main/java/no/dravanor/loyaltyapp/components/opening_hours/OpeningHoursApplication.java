/*
 * Lets the component get its Config from whichever Application implements this.
 */
package no.dravanor.loyaltyapp.components.opening_hours;

/**
 * Implemented by the Application; AppModule casts it to read the opening hours Config.
 */
public interface OpeningHoursApplication {
    Config getOpeningHoursConfig();
}
