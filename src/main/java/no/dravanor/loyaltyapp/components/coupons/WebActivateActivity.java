/*
 * Full-screen activity showing the URI from its launching intent inside the WebViewFragment
 * declared in its layout. createIntent stores the URI under the extra key "uri". onCreate and
 * onNewIntent both read it back and hand it to the fragment, and an intent without that extra
 * closes the activity.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import no.dravanor.loyaltyapp.components.core.web.WebViewFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WebActivateActivity extends AppCompatActivity {

    private WebViewFragment webViewFragment;

    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, WebActivateActivity.class);
        intent.putExtra("uri", uri);
        return intent;
    }

    private void loadUriFromIntent() {
        if (getIntent().hasExtra("uri")) {
            webViewFragment.loadUrl((Uri)getIntent().getParcelableExtra("uri"));
        } else {
            finish();
        }
    }

    private void configureWindow() {
        // Window features have to be requested before content is added, so configureWindow runs
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its font handling to views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        configureWindow();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupon_activate);
        webViewFragment = (WebViewFragment) getFragmentManager().findFragmentById(R.id.activity_web_webview_fragment);

        loadUriFromIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets loadUriFromIntent read the new URI instead of the one
        // that first started the activity.
        setIntent(intent);

        loadUriFromIntent();
    }
}
