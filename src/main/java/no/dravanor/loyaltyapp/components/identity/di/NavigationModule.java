/*
 * Builds the activity's NavigationHost by handing the activity to the delegate factory that
 * LoginConfig carries, so the navigation class comes from configuration.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.LoginConfig;

public class NavigationModule {
  NavigationHost provideNavigator(AppCompatActivity activity, LoginConfig loginConfig) {
    return loginConfig.getMainNavigationActivityDelegateFactory().create(activity);
  }
}
