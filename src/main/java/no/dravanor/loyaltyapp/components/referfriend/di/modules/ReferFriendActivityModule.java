/*
 * Per-screen providers, built around the AppCompatActivity passed at construction. The host is
 * used for the identity callback and the consent store; the presenter and the ActivityContext are
 * built only from the arguments passed in. The factories in this package call these methods with
 * what they pull from their providers.
 */
package no.dravanor.loyaltyapp.components.referfriend.di.modules;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;
import no.dravanor.loyaltyapp.components.referfriend.ConsentStore;
import no.dravanor.loyaltyapp.components.articles.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendComponent;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendPresenter;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendPresenterImpl;
import no.dravanor.loyaltyapp.components.referfriend.interactors.ReferFriendInteractor;

public class ReferFriendActivityModule {
    /**
     * Read at call time by provideIdentity and provideFriendData.
     */
    private android.support.v7.app.AppCompatActivity host;

    public ReferFriendActivityModule(android.support.v7.app.AppCompatActivity host) {
        this.host = host;
    }

    public ReferFriendPresenter providePresenter(ReferFriendInteractor interactor, ReferFriendComponent component, ConsentStore friendData, AuthCallback identity) {
        // Three settings objects are taken from the one component and passed alongside the
        // injected objects. The argument order must match the ReferFriendPresenterImpl
        // constructor.
        return new ReferFriendPresenterImpl(interactor, component.getSettings(), friendData, component.getPresenterSettings(), identity, component.getShareLinkSettings());
    }


    public ActivityContext provideView(Context context) {
        return new ErrorMessageResolver(context, new ErrorMapper(context));
    }

    public AuthCallback provideIdentity(ReferFriendComponent component) {
        return component.getIdentityComponent().create(host);
    }

    public ConsentStore provideFriendData(ReferFriendComponent component){
        return new ConsentStore(host, component.getSettings());
    }
}
