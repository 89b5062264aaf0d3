package no.dravanor.loyaltyapp.components.identity.profile.presenters;

import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

/**
 * Fetches the terms without reading login state and without any 460 renewal, unlike the other
 * presenters.
 */
public class CommunityTermsPresenter extends SchedulingUseCase<Response<CommunityTermsTranslationsRRO>>
        implements CommunityTermsView {

    // ============================================================================================
    // Attributes
    // ============================================================================================

    private SchemaTranslationsService communityTermsApi;
    private EventBus eventBus;

    // ============================================================================================
    // Constructors
    // ============================================================================================

    public CommunityTermsPresenter(SchemaTranslationsService communityTermsApi, EventBus eventBus) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.communityTermsApi = communityTermsApi;
        this.eventBus = eventBus;
    }

    // ============================================================================================
    // Handlers
    // ============================================================================================

    /**
     * Notify UI layers that something went wrong.
     */
    void postError(Throwable error) {
        eventBus.post(new CommunityTermsView.TermsError(error));
    }

    /**
     * Main handler that's responsible to read {@code Response<CommunityTermsTranslationsRRO>}
     * and decide what next. If the response is successful and contains the terms, they are
     * posted; otherwise the response is posted as an error.
     */
    void handleResponse(Response<CommunityTermsTranslationsRRO> response) {
        // A 2xx without terms html is also treated as a failure. For example, 200 with terms null
        // posts an HttpException carrying status 200.
        if (response.isSuccessful() && hasTerms(response)) {
            eventBus.post(new CommunityTermsView.TermsLoaded(response.body().terms.termsHtml));
        } else {
            postError(new HttpException(response));
        }
    }

    /**
     * Check if HTTP responded with something weird like {@code HTTP 200 OK terms: null}.
     */
    private boolean hasTerms(Response<CommunityTermsTranslationsRRO> response) {
        // The checks run in this order so that a null body or null terms stop before the next
        // dereference.
        return response.body() != null && response.body().terms != null
                && response.body().terms.termsHtml != null;
    }

    /**
     * Bind response to two possible actions, onSuccess for final Response<T> processing and
     * onError for simple error notification.
     */
    private void subscribe(Observable<Response<CommunityTermsTranslationsRRO>> response) {
        response.subscribe(TermsSuccessAction.create(this), TermsErrorAction.create(this));
    }

    // ============================================================================================
    // Public interface
    // ============================================================================================

    /**
     * Loads the terms and posts the result to the event bus.
     */
    @Override
    public void load() {
        subscribe(execute());
    }

    // ============================================================================================
    // Observables
    // ============================================================================================

    @Override
    protected Observable<Response<CommunityTermsTranslationsRRO>> createObservable() {
        // Takes no user name, so this request does not depend on who is logged in.
        return communityTermsApi.fetchTermsAndConditions();
    }
}
