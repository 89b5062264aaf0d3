/*
 * Loads the member schema and its translations in parallel, zips them into one CombinedResponses,
 * and finishes the registration setup. When both HTTP calls succeed and the schema has an item
 * order, the translations are parsed and cached. Consents are then sorted, the schema is passed to
 * the DateValidator, default interests are loaded, and the callback receives the schema. Any
 * failure reaches callback.onError through notifyError. Results are delivered through
 * CombinedSuccessAction and CombinedErrorAction, both bound to the callback passed to register.
 */
package no.dravanor.loyaltyapp.components.identity.registration.model;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.api.IdentityClient;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslationsService;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;
import no.dravanor.loyaltyapp.components.identity.view.DynamicProfileView;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestsRepository;
import no.dravanor.loyaltyapp.components.identity.model.SchedulingUseCase;
import no.dravanor.loyaltyapp.components.identity.storage.TranslationProvider;
import no.dravanor.loyaltyapp.components.identity.storage.Translations;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class CombinedRegistrationRequest extends SchedulingUseCase<RegistrationRequestContract.CombinedResponses> implements RegistrationRequestContract {

    private IdentityClient api;
    private SchemaTranslationsService userSession;
    private TranslationProvider dataMapper;
    private DynamicProfileView cache;
    private InterestsRepository memberPreferences;
    private DateValidator analytics;
    private ConsentsOrderer consentStore;

    public CombinedRegistrationRequest(SchemaTranslationsService userSession,
                                       IdentityClient api,
                                       DynamicProfileView cache,
                                       TranslationProvider dataMapper,
                                       InterestsRepository memberPreferences,
                                       DateValidator analytics,
                                       ConsentsOrderer consentStore) {

        // Built with the RxJava io scheduler and the Android main-thread scheduler, which are
        // handed to SchedulingUseCase.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.dataMapper = dataMapper;
        this.cache = cache;
        this.userSession = userSession;
        this.memberPreferences = memberPreferences;
        this.analytics = analytics;
        this.consentStore = consentStore;
    }

    /**
     * The body is read as a string; on IOException the method returns "", which is then passed to
     * getTranslations.
     */
    private String readBody(Response<ResponseBody> response) {
        try {
            return response.body().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only forwards to the callback; processMember passes null here, so onError must handle a null
     * Throwable.
     */
    void notifyError(Throwable error, RequestCallback callback) {
        callback.onError(error);
    }

    void handleResults(CombinedResponses combinedResponse, RequestCallback callback) {
        Response<MemberSchemaRRO> member = combinedResponse.memberResponse;
        Response<ResponseBody> translations = combinedResponse.profileResponse;

        // Both responses must succeed. Otherwise the error wraps the member response if it failed,
        // else the translations one; for example, a member 200 with a translations 404 yields an
        // HttpException for the 404.
        if (member.isSuccessful() && translations.isSuccessful()) {
            processMember(member, translations, callback);
        } else {
            notifyError(new HttpException(!member.isSuccessful() ? member : translations), callback);
        }
    }

    private void processMember(Response<MemberSchemaRRO> member, Response<ResponseBody> translations, RequestCallback callback) {
        MemberSchemaRRO rro = member.body();

        // The item order counts as empty only when it exists but has neither defaultValues nor
        // androidValues; a null item order passes this check.
        if (isItemsOrderEmpty(rro)) {
            notifyError(null, callback);
            return;
        }

        // The translations are parsed and stored before the schema steps because
        // loadDefaultInterests needs them.
        Translations resources = dataMapper.getTranslations(readBody(translations));
        cache.store(resources);

        consentStore.sortConsents(rro);
        analytics.trackSchema(rro);
        memberPreferences.loadDefaultInterests(rro, resources);

        // onSuccess runs only after sorting, tracking and default interests, so the callback sees
        // a schema on which all three steps have run.
        callback.onSuccess(rro);
    }

    private void subscribeResults(Observable<CombinedResponses> observable, RequestCallback callback) {
        observable.subscribe(CombinedSuccessAction.create(this, callback), CombinedErrorAction.create(this, callback));
    }

    @Override
    public void register(RequestCallback callback) {
        subscribeResults(execute(), callback);
    }

    @Override
    protected Observable<CombinedResponses> createObservable() {
        Observable<Response<MemberSchemaRRO>> member = api.getSchemaMember();
        Observable<Response<ResponseBody>> profile = userSession.fetchSchemaTranslations();
        // zip emits once both requests have emitted, and an error in either stream ends it through
        // CombinedErrorAction; ResponsePairFunc relies on this argument order.
        return Observable.zip(member, profile, ResponsePairFunc.getInstance());
    }

    private boolean isItemsOrderEmpty(MemberSchemaRRO rro) {
        return (rro.getItemsOrder() != null) && (rro.getItemsOrder().defaultValues == null && rro.getItemsOrder().androidValues == null);
    }
}
