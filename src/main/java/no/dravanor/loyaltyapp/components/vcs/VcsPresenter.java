/*
 * Runs one version check against the server and turns the answer into a view state. checkForUpdate
 * shows loading, records analytics and subscribes to vcsManager.checkUpdate() on the io scheduler,
 * delivering results on the Android main thread to SuccessAction or ErrorAction, which call back
 * into onCheckSucceeded or onCheckFailed. A non-null body reaches handleResponse, which saves the
 * check time and the pending forced-update flag in UpdateCheckPolicy before choosing hideLoading,
 * showVersion or showUpdate. Every view call is guarded by hasView because the answer can arrive
 * after the view has detached.
 */
package no.dravanor.loyaltyapp.components.vcs;

import no.dravanor.loyaltyapp.components.analytics.core.VersionCheckAnalytics;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;

import retrofit2.Response;

public class VcsPresenter extends SubscribingPresenter<VcsView> {

    private final VcsManager vcsManager;
    private final UpdateCheckPolicy checkPolicy;
    private final VersionCheckAnalytics analytics;

    public VcsPresenter(VcsManager vcsManager,
                        UpdateCheckPolicy checkPolicy,
                        VersionCheckAnalytics analytics) {

        this.vcsManager = vcsManager;
        this.checkPolicy = checkPolicy;
        this.analytics = analytics;
    }

    /**
     * Runs on the main thread. The check time is saved only while a view is attached, so a
     * response that arrives after detach leaves the stored time and the forced flag as they were.
     */
    private void handleResponse(VcsRRO vcsRRO) {
        //Aborting if the view is no longer attached.
        if (!hasView()) {
            return;
        }

        checkPolicy.saveLastCheckTime();

        // Example: isUpdateAvailable true, status optional and activeUpdate true reach showVersion
        // and clear the forced flag; any status other than none, optional or forced falls through
        // to the last branch, which hides loading without touching the flag.
        if (isNoUpdateAvailable(vcsRRO)) {
            checkPolicy.setPendingForcedUpdate(false);
            getView().hideLoading();
        } else if (vcsRRO.versionData.status.equals(VersionDataRRO.VERSION_STATUS_OPTIONAL)
                && vcsRRO.versionData.activeUpdate) {
            checkPolicy.setPendingForcedUpdate(false);
            getView().showVersion(vcsRRO.versionData);
        } else if (vcsRRO.versionData.status.equals(VersionDataRRO.VERSION_STATUS_FORCED)
                && vcsRRO.versionData.activeUpdate) {
            // Set before showUpdate and kept in preferences, so
            // UpdateCheckPolicy.shouldCheckUpdate returns true on every call with network until a
            // later no-update or optional response clears it.
            checkPolicy.setPendingForcedUpdate(true);
            getView().showUpdate(vcsRRO.versionData);
        } else {
            //Fall-back
            getView().hideLoading();
        }
    }

    /**
     * The error value is not inspected; any failure of the request only hides loading and does not
     * save the check time.
     */
    static void onCheckFailed(VcsPresenter presenter, Throwable error) {
        presenter.handleError();
    }

    /**
     * Retrofit gives a null body for non-2xx responses, so those are handled like a failed request
     * and the check time is not saved.
     */
    static void onCheckSucceeded(VcsPresenter presenter, Response response) {
        if (response.body() == null) {
            presenter.handleError();
            return;
        }
        presenter.handleResponse((VcsRRO) response.body());
    }

    /**
     * Evaluated before the status branches, so versionData is known to be non-null wherever
     * handleResponse reads its status.
     */
    private boolean isNoUpdateAvailable(VcsRRO vcsRRO) {
        return !vcsRRO.isUpdateAvailable || vcsRRO.versionData == null
                || vcsRRO.versionData.status.equals(VersionDataRRO.VERSION_STATUS_NONE)
                || !vcsRRO.versionData.activeUpdate;
    }

    final void handleError() {
        if (hasView()) {
            getView().hideLoading();
        }
    }

    /**
     * Downloads version control data and gives directions on how VCS should behave.
     * In case it fails the loading state is hidden.
     */
    public void checkForUpdate() {
        if (hasView()) {
            getView().showLoading();
        }

        analytics.trackUpdateCheck();

        // addSubscription registers the subscription with the base presenter; the io scheduler
        // keeps the request off the main thread, while results come back on it where the view
        // calls are made.
        addSubscription(vcsManager.checkUpdate()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SuccessAction.create(this), ErrorAction.create(this)));
    }

    /**
     * The url goes straight to showMessage; isForcedUpdate only selects which analytics event is
     * recorded.
     */
    public void openUpdateLink(String url, boolean isForcedUpdate) {
        if (hasView()) {
            if (isForcedUpdate) {
                analytics.trackForcedUpdateOpened();
            } else {
                analytics.trackOptionalUpdateOpened();
            }

            getView().showMessage(url);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        // Recorded on every detach, in addition to onDismissed, so a dismissal followed by detach
        // tracks the event twice.
        analytics.trackDialogDismissed();
    }

    public void onDismissed() {
        analytics.trackDialogDismissed();
    }

    /**
     * Skips the update and hides the loading state.
     */
    public void onSkip() {
        if (hasView()) {
            analytics.trackUpdateSkipped();
            getView().hideLoading();
        }
    }

    /**
     * The user has confirmed the update.
     */
    public void onUpdateConfirmed() {
        // Analytics is cleared before showContent, and both happen only while a view is attached.
        if (hasView()) {
            analytics.clear();
            getView().showContent();
        }
    }
}
