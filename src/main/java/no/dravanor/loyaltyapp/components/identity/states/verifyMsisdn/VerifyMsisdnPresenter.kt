/*
 * Loads the signed-in member's profile, shows its stored phone number and the parser's number
 * patterns, and, when the user enters a number, either requests a verification SMS for it or first
 * saves it to the profile and then requests the SMS. loadProfile fetches the member and passes the
 * response to handleProfileResponse, which either applies the profile, renews the token and loads
 * again on status 460, or shows the error state. applyProfile sets lastMsisdn, which
 * onMsisdnEntered then reads, so the profile should load before a number is entered. Each
 * cancellation callback calls postLogoutOperation.onUpdate().
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn

import no.dravanor.loyaltyapp.components.base.SubscribingPresenter
import no.dravanor.loyaltyapp.components.identity.IdentityManager
import no.dravanor.loyaltyapp.components.identity.api.IdentityClient
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO
import no.dravanor.loyaltyapp.components.identity.core.Authenticator
import no.dravanor.loyaltyapp.components.identity.core.Refreshable
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneNumberParser
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileLoadView
import no.dravanor.loyaltyapp.components.identity.profile.presenters.ProfileSubmitContract
import no.dravanor.loyaltyapp.components.identity.profile.presenters.SmsCodeRequestPresenter
import retrofit2.Response
import rx.functions.Action1

internal class VerifyMsisdnPresenter(
        private val identityManager: IdentityClient,
        private val authenticator: IdentityManager,
        private val refreshTokenDelegate: Authenticator,
        private val postLogoutOperation: Refreshable,
        private val msisdnParser: PhoneNumberParser,
        private val verifyMsisdnVerificationSmsInteractor: SmsCodeRequestPresenter,
        private val updateProfilePropertyPartiallyInteractor: ProfileSubmitContract
) : SubscribingPresenter<VerifyMsisdnScreen>() {

    // Msisdn currently stored in the profile, null when absent or not parseable
    private var lastMsisdn: String? = null

    /**
     * Updates the view from a profile: a verified number triggers onResendCode, the content state
     * and the number patterns are always shown, and lastMsisdn is set from the parsed stored
     * number.
     */
    private fun applyProfile(rro: UserRRO) {
        val account = rro.profile
        val msisdn = account.properties["msisdn"]

        if (msisdn != null && rro.hasVerifiedMsisdn()) {
            if (hasView()) {
                view?.onResendCode()
                view?.hideLoading()
            }
        }
        if (hasView()) {
            view?.showViewState(VerifyMsisdnView.CONTENT)
        }

        val patterns = msisdnParser.patterns
        val activePattern = msisdnParser.defaultPattern

        // Like the calls above, this is skipped when no view is attached.
        view?.showMsisdnList(patterns, activePattern)

        // Clearing lastMsisdn here means a later entry is compared against null rather than
        // against a number from an earlier profile.
        if (msisdn == null || msisdnParser.parseNumber(msisdn as String) == null) {
            lastMsisdn = null
        } else {
            // The !! holds only because the check above got a non-null result for this same
            // string.
            val number = msisdnParser.parseNumber(msisdn as String)!!

            val name = number.name
            val code = number.code

            // Name and code are joined with no separator, so name "A" and code "B" store "AB".
            lastMsisdn = name + code
            view?.showDialog(code, name)
        }
    }

    private fun handleProfileResponse(response: Response<UserRRO>) {
        if (response.isSuccessful && response.body() != null) {
            applyProfile(response.body()!!)
        } else if (response.code() == 460) {
            // An expired access token: renewed, then the profile loads again.
            refreshToken()
        } else {
            showError()
        }
    }

    private fun showError() {
        if (hasView()) {
            view?.showViewState(VerifyMsisdnView.ERROR)
        }
    }

    /**
     * Saves the number as a one-entry map under "msisdn"; the SMS is requested only after the save
     * succeeds, while an error or failed validation returns the view to its content state.
     */
    private fun updateMsisdn(msisdn: String) {
        val params = HashMap<String, Any>().apply {
            put("msisdn", msisdn)
        }

        updateProfilePropertyPartiallyInteractor.submit(params, object: ProfileSubmitContract.Callback {
            override fun onSuccess() {
                sendVerificationSms(msisdn)
            }

            override fun onError() {
                view?.onSubmit()
                view?.showViewState(VerifyMsisdnView.CONTENT)
            }

            override fun onValidationFailed() {
                view?.onCancel()
                view?.showViewState(VerifyMsisdnView.CONTENT)
            }

            override fun onCancelled() {
                postLogoutOperation.onUpdate()
            }
        })
    }

    /**
     * On success the profile is fetched again, so its result goes back through
     * handleProfileResponse.
     */
    private fun refreshToken() {
        refreshTokenDelegate.register(object : Authenticator.Listener {
            override fun onSuccess() {
                loadProfile()
            }

            override fun onError(throwable: Throwable) {
                showError()
            }

            override fun onCancel() {
                postLogoutOperation.onUpdate()
            }
        })
    }

    /**
     * Shows loading until requestCode reports back: success calls onRetry and hides loading, and
     * an error returns to the content state.
     */
    private fun sendVerificationSms(msisdn: String) {
        view?.showViewState(VerifyMsisdnView.LOADING)

        val formatted = String.format(msisdn)

        verifyMsisdnVerificationSmsInteractor.requestCode(formatted, object : ProfileLoadView {
            override fun onSuccess() {
                view?.onRetry()
                view?.hideLoading()
            }

            override fun onError(throwable: Throwable) {
                view?.onSubmit()
                view?.showViewState(VerifyMsisdnView.CONTENT)
            }

            override fun onCancelled() {
                postLogoutOperation.onUpdate()
            }
        })
    }

    /**
     * With no session, no request is made and loading is hidden; the view!! requires a view to be
     * attached in that case.
     */
    internal fun loadProfile() {
        if (authenticator.session == null) {
            view!!.hideLoading()
            return
        }

        if (hasView()) {
            view?.showViewState(VerifyMsisdnView.LOADING)
        }
        // The request runs on the IO scheduler and results arrive on the main thread; a stream
        // failure shows the error state, while HTTP failures are handled in handleProfileResponse.
        identityManager.getMember(authenticator.userName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Action1<Response<UserRRO>> {
                    handleProfileResponse(it)
                }, Action1<Throwable> {
                    showError()
                })
    }

    /**
     * A parsable number skips the profile update when it equals lastMsisdn; an unparsable entry
     * only changes the view: empty text shows content, other text shows loading.
     */
    internal fun onMsisdnEntered(login: String) {
        if (!hasView()) {
            return
        }

        val number = msisdnParser.parseNumber(login)
        if (number != null) {
            if (lastMsisdn == number.id) {
                sendVerificationSms(number.id)
            } else {
                updateMsisdn(number.id)
            }
            return
        }

        if (login.isEmpty()) {
            view!!.showContent()
        } else {
            view!!.showLoading()
        }
    }
}
