/*
 * Implemented by whatever can hand out a PushDependencies instance through getPushConfig.
 */
package no.dravanor.loyaltyapp.components.pusher;

public interface PushDependenciesProvider {

  PushDependencies getPushConfig();
}
