/*
 * Maps failures to display text; DebugActivityContext is one implementation.
 */
package no.dravanor.loyaltyapp.components.common.ui;

/**
 * Turns a failure into the text a screen shows the user.
 */
public interface ActivityContext {
    String getErrorMessage(Throwable throwable);
}
