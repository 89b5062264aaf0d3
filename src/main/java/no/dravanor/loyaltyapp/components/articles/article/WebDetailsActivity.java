/*
 * Screen that shows an article URL in a CustomWebViewFragment. onCreate builds the Dagger
 * component before super.onCreate, reads the URI and title extras, and hands the fragment and URI
 * to ArticleUrlLoader, which sets up the web client and starts the load. The back button walks the
 * web view's history before closing the screen.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import java.net.URI;

import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.di2.ArticlesComponentHolder;
import no.dravanor.loyaltyapp.components.articles.di.DaggerWebDetailsComponent;
import no.dravanor.loyaltyapp.components.articles.di.WebDetailsInjector;
import no.dravanor.loyaltyapp.components.articles.injection.ActivityModule;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WebDetailsActivity extends AppCompatActivity {
    /**
     * Injected by webComponent.inject, which must run before loadUrl uses it.
     */
    ArticleUrlLoader loader;

    private WebDetailsInjector webComponent;

    /**
     * URI is Serializable, so it travels as a serializable extra and onCreate reads it back with
     * getSerializableExtra.
     */
    public static Intent createIntent(Context context, URI url, String title) {
        Intent intent = new Intent(context, WebDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    private void loadUrl(CustomWebViewFragment container, URI url) {
        loader.load(container, url);
    }

    private CustomWebViewFragment findWebFragment() {
        // Relies on the layout attaching a fragment with id loadable. findFragmentById returns
        // null when none is attached.
        return (CustomWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.loadable);
    }

    private void initComponent() {
        webComponent = DaggerWebDetailsComponent.builder()
                .dependencies(ArticlesComponentHolder.getComponent(getApplication()))
                .articlesModule(new ActivityModule(this))
                .build();

        // Injection happens here so loader is set before onCreate reaches loadUrl.
        webComponent.inject(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        final CustomWebViewFragment webFragment = findWebFragment();
        // Back goes to the previous page first, and only leaves the screen when there is no
        // history left.
        if (webFragment.canGoBack()) {
            webFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_details);
        // The cast restores the URI put in by createIntent. A missing extra gives null.
        final URI url = (URI) getIntent().getSerializableExtra("url");
        final String title = getIntent().getStringExtra("title");
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        // Called after setContentView, so the fragment declared in the layout can be found.
        loadUrl(findWebFragment(), url);
    }
}
