/*
 * Presenter contract for the login screen: credential login, registration with name and e-mail,
 * and start, stop and destroy lifecycle hooks.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.base.MvpPresenter;

public interface LoginPresenter extends MvpPresenter<LoginView> {
    void login(String msisdn, String password);

    void register(String name, String email);

    void onStart();

    void onStop();

    void onDestroy();
}
