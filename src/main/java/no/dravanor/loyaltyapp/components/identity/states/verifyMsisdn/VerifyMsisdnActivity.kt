/*
 * Screen where the user enters a phone number with a country calling code, driven by a presenter
 * obtained from a Dagger component. onCreate builds and injects the component before
 * super.onCreate, then sets the layout through navigationDelegate and binds the views. Each
 * onResume asks the presenter to loadProfile. The presenter calls back the screen methods to
 * switch between the content, loading and error layouts, to fill the country spinner and to
 * prefill the number. hideLoading ends the flow by launching the post-authentication intent, or
 * the launcher when this is the task root, and then finishing with a result code.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import com.hannesdorfmann.mosby.mvp.MvpActivity
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost
import no.dravanor.loyaltyapp.components.identity.IntentTransformer
import no.dravanor.loyaltyapp.components.identity.R
import no.dravanor.loyaltyapp.components.identity.VoidAction
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder
import no.dravanor.loyaltyapp.components.identity.component.DaggerAuthenticationComponent
import no.dravanor.loyaltyapp.components.identity.component.AuthenticationComponent
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder
import no.dravanor.loyaltyapp.components.identity.login.BitmapBackgroundLoader
import no.dravanor.loyaltyapp.components.identity.login.InvalidPhoneDialogFragment
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryAdapter
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryPattern
import no.dravanor.loyaltyapp.components.identity.msisdn.Country
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

open class VerifyMsisdnActivity : MvpActivity<VerifyMsisdnScreen, MvpPresenter<VerifyMsisdnScreen>>(), VerifyMsisdnScreen {

    lateinit var postAuthenticationIntentInterceptor: IntentTransformer
    lateinit var launcherNavigator: VoidAction
    lateinit var navigationDelegate: NavigationHost
    lateinit var countryCodeSpinnerAdapter: CountryAdapter

    lateinit var countryCodeSpinner: Spinner
    lateinit var msisdnField: EditText
    lateinit var primaryButton: Button

    lateinit var contentViewLayout: View
    lateinit var loadingViewLayout: View
    lateinit var errorViewLayout: View
    lateinit var errorRetryButton: Button

    private var component: AuthenticationComponent? = null

    companion object Launcher {
        /**
         * The optional follow-up intent travels as a Parcelable extra;
         * buildPostAuthenticationIntent reads it back under the same key.
         */
        fun createIntent(context: Context, postAuthenticationIntent: Intent?): Intent {
            return Intent(context, VerifyMsisdnActivity::class.java).apply {
                putExtra("no.dravanor.loyaltyapp.post_authentication_intent", postAuthenticationIntent)
            }
        }
    }

    private fun getEnteredMsisdn(): String {
        val typedMsisdn = msisdnField.text.toString()
        // The cast requires a selected item that is a Country, so the spinner must already have
        // its adapter from showMsisdnList.
        val typedCountryCode = (countryCodeSpinner.selectedItem as Country).paddedCallingCode
        return when {
            // An empty field yields an empty string instead of a bare calling code; otherwise the
            // padded calling code is prefixed to the typed digits.
            typedMsisdn.isEmpty() -> ""
            else -> "$typedCountryCode$typedMsisdn"
        }
    }

    private fun buildPostAuthenticationIntent(): Intent? {
        val parsedIntent: Intent? = intent.getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent")
        // proceedAfterVerification treats a null result as "no follow-up activity".
        return postAuthenticationIntentInterceptor.transform(parsedIntent)
    }

    // The content view gets whatever drawable was loaded, even when scaling fails.
    private fun applyBackgroundDrawable() {
        var backgroundDrawable: Drawable? = null
        try {
            backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_login)
            if (backgroundDrawable is BitmapDrawable) {
                // Only a BitmapDrawable is rescaled; other drawable types are used exactly as
                // loaded.
                backgroundDrawable = BitmapBackgroundLoader.load(
                    resources,
                    backgroundDrawable.bitmap,
                    "bottom|fill_horizontal|clip_vertical"
                )
            }
        } catch (exception: Resources.NotFoundException) {
            exception.printStackTrace()
        } finally {
            // Runs in finally, so the background is always assigned; it is null when the resource
            // lookup failed.
            findViewById<View>(R.id.contentView).background = backgroundDrawable
        }
    }

    private fun findCountryIndex(countryCode: String): Int {
        // This is a linear scan where the first pattern whose country matches wins; with no match,
        // index 0 selects the first entry.
        countryCodeSpinnerAdapter.patterns.forEachIndexed { index, msisdnFormat ->
            val countryResource = msisdnFormat.country
            if (countryCode == countryResource.paddedCallingCode) {
                return index
            }
        }
        return 0
    }

    private fun proceedAfterVerification(resultCode: Int) {
        val postAuthenticationIntent = buildPostAuthenticationIntent()
        // When no follow-up intent exists and no other activity lies below in the task, the
        // launcher is started so that finishing does not empty the task.
        if (postAuthenticationIntent != null) {
            startActivity(postAuthenticationIntent)
        } else if (isTaskRoot) {
            launcherNavigator.run()
        }
        // The activity finishes in every branch, after any new activity has been started.
        setResultAndFinish(resultCode)
    }

    private fun shakeView(view: View) {
        val animationRes = R.anim.shake
        val shake = AnimationUtils.loadAnimation(applicationContext, animationRes)
        view.startAnimation(shake)
    }

    private fun setResultAndFinish(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun bindViews() {
        // applyBackgroundDrawable looks up contentView itself, so setContentLayout must already
        // have run.
        applyBackgroundDrawable()
        msisdnField = findViewById(R.id.msisdn)
        primaryButton = findViewById(R.id.primary)
        countryCodeSpinner = findViewById(R.id.country_code_spinner)
        contentViewLayout = findViewById(R.id.contentView)
        loadingViewLayout = findViewById(R.id.loadingView)
        errorViewLayout = findViewById(R.id.errorView)
        errorRetryButton = findViewById(R.id.errorRetry)

        // The cast holds because createPresenter returns verifyMsisdnPresenter, which is typed
        // VerifyMsisdnPresenter.
        primaryButton.setOnClickListener { _ ->
            (getPresenter() as VerifyMsisdnPresenter).onMsisdnEntered(getEnteredMsisdn())
        }
        errorRetryButton.setOnClickListener { _ ->
            (getPresenter() as VerifyMsisdnPresenter).loadProfile()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun createPresenter(): MvpPresenter<VerifyMsisdnScreen> {
        // Mosby asks for the presenter during super.onCreate, which is why onCreate calls
        // initComponent first.
        return verifyMsisdnPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        navigationDelegate.setContentLayout(R.layout.activity_unverified_msisdn)
        navigationDelegate.setupToolbar(R.id.toolbar)
        bindViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return navigationDelegate.handleOptionsItem(item)
    }

    override fun onResume() {
        super.onResume()
        with(navigationDelegate) {
            // The navigation host is refreshed every time the screen becomes visible again.
            refresh()
        }
        (getPresenter() as VerifyMsisdnPresenter).loadProfile()
    }

    override fun showViewState(currentView: VerifyMsisdnView) {
        with(currentView) {
            // Exactly one of the three layouts is visible for any given state.
            contentViewLayout.visibility =
                    if (this == VerifyMsisdnView.CONTENT) View.VISIBLE else View.GONE
            loadingViewLayout.visibility =
                    if (this == VerifyMsisdnView.LOADING) View.VISIBLE else View.GONE
            errorViewLayout.visibility =
                    if (this == VerifyMsisdnView.ERROR) View.VISIBLE else View.GONE
        }
    }

    override fun showDialog(msisdn: String, countryCode: String) {
        msisdnField.setText(msisdn)
        // A country code that matches no pattern selects the first spinner entry.
        countryCodeSpinner.setSelection(findCountryIndex(countryCode))
    }

    override fun showMsisdnList(supportedFormats: List<CountryPattern>,
                                defaultFormat: CountryPattern) {
        with(countryCodeSpinnerAdapter) {
            setPatterns(supportedFormats)
            setSelectedPattern(defaultFormat)
            notifyDataSetChanged()
        }
        countryCodeSpinner.adapter = countryCodeSpinnerAdapter
        // The selection is read from the adapter after the default pattern has been set on it.
        countryCodeSpinner.setSelection(countryCodeSpinnerAdapter.selectedPosition)
    }

    override fun onRetry() {
        ErrorDisplay.show(this, R.string.identity_verification_sms_sent, Toast.LENGTH_LONG)
    }

    override fun onCancel() {
        ErrorDisplay.show(this, R.string.identity_duplicated_msisdn_in_community, Toast.LENGTH_LONG)
    }

    override fun onResendCode() {
        ErrorDisplay.show(this, R.string.identity_number_verified_already, Toast.LENGTH_LONG)
    }

    override fun showContent() {
        showViewState(VerifyMsisdnView.CONTENT)
        // The shake and the focus draw attention back to the number field.
        shakeView(msisdnField)
        msisdnField.requestFocus()
    }

    override fun showLoading() {
        showViewState(VerifyMsisdnView.CONTENT)
        // The content stays visible while InvalidPhoneDialogFragment is added under the tag
        // "invalid_msisdn" through the framework fragment manager.
        fragmentManager.beginTransaction()
            .add(InvalidPhoneDialogFragment(), "invalid_msisdn")
            .commit()
        msisdnField.requestFocus()
    }

    override fun onSubmit() {
        ErrorDisplay.show(this, R.string.identity_verification_sms_error, Toast.LENGTH_LONG)
    }

    internal open val verifyMsisdnPresenter: VerifyMsisdnPresenter
        get() = component!!.verifyMsisdnPresenter()

    override fun hideLoading() {
        proceedAfterVerification(2)
    }

    protected fun initComponent() {
        // The component is built once per instance, but injection runs on every call.
        if (component == null) {
            component = DaggerAuthenticationComponent.builder()
                    .identityComponent(IdentityComponentHolder.getIdentityComponent(application))
                    .activityHolder(ActivityHolder(this))
                    .build()
        }
        component!!.inject(this)
    }
}
