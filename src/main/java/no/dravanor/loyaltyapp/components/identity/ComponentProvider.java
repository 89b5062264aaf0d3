/*
 * Declares a single accessor through which callers obtain the LoginConfig component.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface ComponentProvider {

  LoginConfig getComponent();
}
