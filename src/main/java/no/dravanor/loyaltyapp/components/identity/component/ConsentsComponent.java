/*
 * Declares the consents feature's injection contract. Four inject methods set the dependencies of
 * an already created acceptance activity, activity, fragment and view, and two getters hand out
 * the presenter and the repository. Callers pass in the screen object; the component fills it but
 * does not construct it.
 */
package no.dravanor.loyaltyapp.components.identity.component;

import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsRepository;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsView;

public interface ConsentsComponent {

    void injectConsentsAcceptanceActivity(ConsentsAcceptanceActivity consentsAcceptanceActivity);

    void injectConsentsActivity(ConsentsActivity consentsActivity);

    void injectConsentsFragment(ConsentsFragment consentsFragment);

    ConsentsPresenter getConsentsPresenter();

    ConsentsRepository getConsentsRepository();

    void injectConsentsView(ConsentsView consentsView);

}
