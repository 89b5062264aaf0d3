/*
 * onCreate builds the Dagger component, attaches the activity to the presenter and starts the
 * check; the presenter then answers through showLoading, showVersion, showUpdate, hideLoading or
 * showContent. showVersion and showUpdate fill one of two panels in the same layout and wire its
 * buttons to the four package-private handlers, which report to the presenter. The view is
 * detached in onDestroy.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;
import no.dravanor.loyaltyapp.components.vcs.di.VcsComponentHolder;
import no.dravanor.loyaltyapp.components.vcs.di.component.DaggerVcsActivityComponent;
import no.dravanor.loyaltyapp.components.vcs.di.component.VcsActivityComponent;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsPresenterModule;

/**
 * Version check screen, started for a result: RESULT_OK when the app may go on (no update, the
 * check failed, or an optional update was postponed), RESULT_CANCELED when it stays closed (a
 * forced update, or the user left for the store).
 */
public class VcsActivity extends AppCompatActivity implements VcsView {

    /**
     * Set once in onCreate; the three panels share one layout, and bindDialog hides the loading
     * panel when a dialog panel is shown.
     */
    private VcsPresenter presenter;
    private View loadingView;
    private View optionalUpdateView;
    private View forcedUpdateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(VcsResources.LayoutResources.activity_vcs);
        loadingView = findViewById(VcsResources.IdResources.vcs_loading_view);
        optionalUpdateView = findViewById(VcsResources.IdResources.vcs_optional_update_view);
        forcedUpdateView = findViewById(VcsResources.IdResources.vcs_forced_update_view);

        VcsActivityComponent component = DaggerVcsActivityComponent.builder()
                .presenterModule(new VcsPresenterModule(this))
                .appComponent(VcsComponentHolder.getAppComponent(getApplication()))
                .build();
        component.inject(this);
        presenter = component.getPresenter();
        // Attached before the check starts, so the presenter has a view for its answers.
        presenter.attachView(this);
        presenter.checkForUpdate();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView(false);
        super.onDestroy();
    }

    /** Optional update: "update". */
    void onVersionAction(VersionDataRRO data, View view) {
        // The optional path passes false and also reports onUpdateConfirmed; the forced path
        // passes true and reports nothing more.
        presenter.openUpdateLink(data.url, false);
        presenter.onUpdateConfirmed();
    }

    /** Optional update: "later". */
    void onActivityAction(View view) {
        presenter.onSkip();
    }

    /** Forced update: "update". The screen stays, so the app cannot be used. */
    void onVersionActivityAction(VersionDataRRO data, View view) {
        presenter.openUpdateLink(data.url, true);
    }

    /** Forced update: "close". */
    void onActivityOnlyAction(View view) {
        // The presenter hears of the dismissal before the screen closes with RESULT_CANCELED.
        presenter.onDismissed();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void showMessage(String message) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message)));
    }

    @Override
    public void showVersion(VersionDataRRO data) {
        // The panel's texts come from the data; the update button's listener is built with the
        // activity and the data, the cancel button's with the activity only.
        bindDialog(optionalUpdateView, data, VcsResources.IdResources.vcs_optional_title_text,
                VcsResources.IdResources.vcs_optional_content_text,
                VcsResources.IdResources.vcs_optional_button_update,
                VcsResources.IdResources.vcs_optional_button_cancel);
        findViewById(VcsResources.IdResources.vcs_optional_button_update)
                .setOnClickListener(VersionClickListener.create(this, data));
        findViewById(VcsResources.IdResources.vcs_optional_button_cancel)
                .setOnClickListener(ActivityClickListener.create(this));
    }

    @Override
    public void showUpdate(VersionDataRRO data) {
        // Same steps as showVersion, with the forced panel's ids and listeners.
        bindDialog(forcedUpdateView, data, VcsResources.IdResources.vcs_forced_title_text,
                VcsResources.IdResources.vcs_forced_content_text,
                VcsResources.IdResources.vcs_forced_button_update,
                VcsResources.IdResources.vcs_forced_button_cancel);
        findViewById(VcsResources.IdResources.vcs_forced_button_update)
                .setOnClickListener(VersionActivityClickListener.create(this, data));
        findViewById(VcsResources.IdResources.vcs_forced_button_cancel)
                .setOnClickListener(ActivityOnlyClickListener.create(this));
    }

    /**
     * Ids are looked up on the whole activity, not inside the panel, so each must be unique in the
     * layout. Title, content and both button labels all come from the data.
     */
    private void bindDialog(View dialog, VersionDataRRO data, int title, int content, int ok, int cancel) {
        loadingView.setVisibility(View.GONE);
        dialog.setVisibility(View.VISIBLE);
        ((TextView) findViewById(title)).setText(data.title);
        ((TextView) findViewById(content)).setText(data.content);
        ((Button) findViewById(ok)).setText(data.ok);
        ((Button) findViewById(cancel)).setText(data.cancel);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /** Nothing to show: the app goes on. */
    @Override
    public void hideLoading() {
        // Any call here closes the screen with RESULT_OK, not only after a check.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /** The user went to update: the app stays closed. */
    @Override
    public void showContent() {
        // Any call here closes the screen with RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
