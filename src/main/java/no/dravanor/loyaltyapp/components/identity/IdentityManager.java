/*
 * Process-wide singleton that fronts AuthStorage: each getter and saver delegates to a static
 * AuthStorage method with the stored Context. The manager holds no session state beyond that
 * context and the parser. Being logged in is derived from the presence of a refresh token.
 * getSession builds a SessionInfo over these getters through IdentityStatusFactory. Every call to
 * getInstance needs non-null arguments, although only the first call's arguments are kept.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import java.util.Date;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.core.AccountType;
import no.dravanor.loyaltyapp.components.identity.core.SessionInfo;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.identity.helpers.InterestOption;
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser;
import no.dravanor.loyaltyapp.components.identity.profile.Gender;

/**
 * @see {@link SessionManager}
 */
public class IdentityManager implements SessionManager {
    private final PhoneNumberParser msisdnParser;
    private final Context context;

    /**
     * Created lazily under the class lock in getInstance; later calls return the same object.
     */
    private static IdentityManager instance;

    protected IdentityManager(Context context, PhoneNumberParser msisdnParser) {
        this.context = context;
        this.msisdnParser = msisdnParser;
    }

    public static synchronized IdentityManager getInstance(Context context, PhoneNumberParser msisdnParser) {
        // Checked before the instance test, so a null argument throws even when an instance
        // already exists.
        if (context == null || msisdnParser == null) {
            throw new NullPointerException("Context or msisdnParser should not be NULL!");
        }
        // Arguments after the first call are ignored, and the first Context is kept for the
        // singleton's lifetime.
        if (instance == null) {
            instance = new IdentityManager(context, msisdnParser);
        }

        return instance;
    }

    public boolean isLoggedIn() {
        // Logged in means AuthStorage returns a non-null refresh token.
        return getToken() != null;
    }

    @Override
    public SessionInfo getSession() {
        return IdentityStatusFactory.createStatus(this);
    }

    @Override
    public void refresh() {
        // Clears the stored auth data through AuthStorage; nothing is fetched here.
        AuthStorage.clearAuth(context);
    }

    public AccountDetails getCredentials() {
        // The parser is passed along with the context; AuthStorage uses both to build the
        // AccountDetails.
        return AuthStorage.getMsisdnIdentity(context, msisdnParser);
    }

    public void saveSession(String userName, String token) {
        AuthStorage.saveTokens(context, userName, token);
    }

    public void saveAccount(AccountDetails user, String userName, String pass, int userId, int id) {
        AuthStorage.saveMsisdnAccount(context, user, userName, pass, userId, id);
    }

    /**
     * Email account variant of saveAccount; unlike that method, it also stores a token.
     */
    public void storeAccount(String userName, String pass, String token, int userId, int personId) {
        AuthStorage.saveEmailAccount(context, userName, pass, token, userId, personId);
    }

    public String getToken() {
        return AuthStorage.getRefreshToken(context);
    }

    /**
     * Returns the member id stored by AuthStorage; IdentityStatusFactory exposes it as the session
     * type.
     */
    public int getUserLevel() {
        return AuthStorage.getMemberId(context);
    }

    /**
     * Returns the stored person id; IdentityStatusFactory exposes it as the session status.
     */
    public int getPoints() {
        return AuthStorage.getPersonId(context);
    }

    /**
     * Returns the stored email.
     */
    public String getSessionId() {
        return AuthStorage.getEmail(context);
    }

    public AccountType getAccountType() {
        return AuthStorage.getAccountType(context);
    }

    /**
     * Returns the stored access token; IdentityStatusFactory exposes it as the session token.
     */
    public String getUserName() {
        return AuthStorage.getAccessToken(context);
    }

    public void storeLoginDetails(Date birthday, String email, String region, String profileText) {
        AuthStorage.saveProfileDetails(context, birthday, email, region, profileText);
    }

    public Date getBirthDate() {
        return AuthStorage.getUserBirthday(context);
    }

    public String getRegion() {
        // Returns the stored user name.
        return AuthStorage.getUserName(context);
    }

    public void saveProfile(List<Gender> userGenders) {
        // Stores the list as the available genders.
        AuthStorage.saveAvailableGenders(context, userGenders);
    }

    public void saveMemberships(List<InterestOption> userMemberships) {
        // Stores the list as the interests.
        AuthStorage.saveInterests(context, userMemberships);
    }

    public void saveCards(List<InterestOption> userSelectedInterest) {
        // Stores the list as the available interests.
        AuthStorage.saveAvailableInterests(context, userSelectedInterest);
    }
}
