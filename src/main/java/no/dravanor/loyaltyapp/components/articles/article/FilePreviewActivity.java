/*
 * Screen that downloads a file through its presenter and hands it to an external viewer app.
 * onCreate builds the Dagger component before super.onCreate and reads the url, filename and title
 * extras. onStart asks the presenter to load the file. The presenter delivers an ArticleFile to
 * setData, which opens it through a FileProvider URI, and once the viewer returns with request
 * code 1 the activity finishes. Load errors are turned into text by the injected errorHandler.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import java.io.File;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.di2.ArticlesComponentHolder;
import no.dravanor.loyaltyapp.components.articles.di.DaggerFilePreviewComponent;
import no.dravanor.loyaltyapp.components.articles.di.FilePreviewInjector;
import no.dravanor.loyaltyapp.components.articles.injection.ActivityModule;
import no.dravanor.loyaltyapp.components.base.state.StatefulScreen;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FilePreviewActivity extends StatefulScreen<View, ArticleFile, FilePreviewView, FilePreviewPresenter> implements FilePreviewView {
    /**
     * Package-private so FilePreviewActivity_MembersInjector can assign it. It turns load errors
     * into messages.
     */
    ActivityContext errorHandler;

    private String fileUrl;
    private String fileName;
    /**
     * Built once and reused, so repeated injectDependencies calls don't rebuild the graph.
     */
    private FilePreviewInjector presenterComponent;

    /**
     * The extra keys must match the ones read back in onCreate.
     */
    public static Intent createIntent(Context context, String url, String filename, String title) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("filename", filename);
        intent.putExtra("title", title);
        return intent;
    }

    private void openWithExternalViewer(File file, String mimeType) {
        // The app's package name is used as the provider authority. FileProvider throws
        // IllegalArgumentException if no provider with that authority covers the file's directory.
        Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, mimeType);
        // Lets the receiving app read the content URI without needing storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        final PackageManager packageManager = getPackageManager();
        // Checking for a matching activity first keeps startActivityForResult from throwing
        // ActivityNotFoundException when nothing handles this MIME type.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        boolean isIntentSafe = activities.size() > 0;
        if (isIntentSafe) {
            // Request code 1 is what onActivityResult checks to close this screen when the viewer
            // returns.
            startActivityForResult(intent, 1);
        } else {
            ErrorDisplay.show(getApplicationContext(), R.string.articles__error__file_preview_not_available, Toast.LENGTH_LONG);
        }
    }

    private void bindViews() {
        // These are inherited fields, not declared here, so this must run after setContentView.
        loadingView = findViewById(R.id.loadingView);
        errorView = (TextView) findViewById(R.id.errorView);
        contentView = findViewById(R.id.contentView);
    }

    private void injectDependencies() {
        if (presenterComponent == null) {
            presenterComponent = DaggerFilePreviewComponent.builder()
                    .dependencies(ArticlesComponentHolder.getComponent(getApplication()))
                    .articlesModule(new ActivityModule(this))
                    .build();
        }

        // Injection runs on every call, even when the component already exists.
        presenterComponent.inject(this);
    }

    @Override
    protected String getErrorMessage(Throwable error, boolean pullToRefresh) {
        // pullToRefresh does not affect the message.
        return errorHandler.getErrorMessage(error);
    }

    @Override
    public void setData(ArticleFile result) {
        openWithExternalViewer(result.getFile(), result.getMimeType());
    }

    @Override
    public void loadData(boolean pull) {
        // The pull flag is ignored: it always loads the url and filename read from the launching
        // intent in onCreate.
        getPresenter().loadFile(fileUrl, fileName);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    @Override
    public FilePreviewPresenter createPresenter() {
        // The presenter comes from the Dagger component, which is why onCreate calls
        // injectDependencies before super.onCreate.
        return buildStateAnimator();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code closes the screen, including a cancelled viewer.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so presenterComponent and errorHandler are ready by the time
        // a presenter is requested.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_preview);

        bindViews();

        fileUrl = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("filename");
        String fileTitle = getIntent().getStringExtra("title");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above gives getSupportActionBar a toolbar to return
        // here.
        getSupportActionBar().setTitle(fileTitle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible again, so a restart downloads the file
        // again.
        loadData(false);
    }

    public FilePreviewPresenter buildStateAnimator() {
        return presenterComponent.filePreviewPresenter();
    }
}
