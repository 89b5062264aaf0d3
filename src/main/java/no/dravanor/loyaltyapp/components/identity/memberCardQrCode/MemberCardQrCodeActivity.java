/*
 * Shows a member card screen that switches between a guest prompt and the member's details with a
 * QR code. Each resume calls presenter.refresh, and the presenter calls back into the show methods
 * here. Those methods write into views fetched through findCachedView. In onCreate, injection must
 * come before the injected fields are used, and the content layout must be set before any view
 * lookup or click wiring. The QR bitmap is built in a Runnable posted to its container, so the
 * container's size is read later than the call that asks for it.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.core.AccountDetails;
import no.dravanor.loyaltyapp.components.identity.core.AuthCallback;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.component.MemberCardActivityComponent;
import no.dravanor.loyaltyapp.components.identity.component.MemberCardComponent;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public final class MemberCardQrCodeActivity extends AppCompatActivity implements MemberCardQrCodeView {

    /**
     * Holds the built component after injection; only injectDependencies assigns it.
     */
    private MemberCardActivityComponent component;

    /**
     * Public, because the members injector assigns it directly rather than through a setter.
     */
    public MemberCardQrCodePresenter presenter;

    public NavigationHost navigationDelegate;

    public AuthCallback guestAuthenticationNavigator;

    public final CharSequence getGuestStateMessage() {
        return this.getString(AppResources.Strings.message_guest_state);
    }

    public final MemberCardQrCodePresenter getPresenter() {
        return presenter;
    }

    /**
     * Builds the component from the application-wide identity component plus an ActivityHolder
     * wrapping this activity, then injects this activity; presenter and navigationDelegate are
     * null until this has run.
     */
    private void injectDependencies() {
        component = MemberCardComponent.builder()
            .identityComponent(IdentityComponentHolder.getIdentityComponent(getApplication()))
            .activityHolder(new ActivityHolder(this))
            .build();
        component.inject(this);
    }

    @Override
    public void showQrCode(final int memberId) {
        ((FrameLayout) findCachedView(AppResources.Ids.memberCardQrCodeContainer)).post(new Runnable() {
            @Override
            public void run() {
                try {
                    String value = String.valueOf(memberId);
                    MultiFormatWriter writer = new MultiFormatWriter();

                    FrameLayout memberCardQrCodeContainer =
                        (FrameLayout) findCachedView(AppResources.Ids.memberCardQrCodeContainer);
                    // The code is square, sized by the larger side of the container
                    int size;
                    // Picks the larger side, e.g. a container 300 wide and 500 high gives size
                    // 500, so the code is encoded as 500 by 500.
                    if (memberCardQrCodeContainer.getHeight() > memberCardQrCodeContainer.getWidth()) {
                        size = memberCardQrCodeContainer.getHeight();
                    } else {
                        size = memberCardQrCodeContainer.getWidth();
                    }

                    // The payload is the decimal text of the id, e.g. 42 becomes "42".
                    BitMatrix matrix =
                        writer.encode(
                            value,
                            BarcodeFormat.QR_CODE,
                            size,
                            size
                        );
                    BarcodeEncoder encoder = new BarcodeEncoder();
                    Bitmap bitmap = encoder.createBitmap(matrix);

                    ((ImageView) findCachedView(AppResources.Ids.memberCardQrCode)).setImageBitmap(bitmap);
                } catch (WriterException e) {
                    // An encoding failure is only printed; the image view keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showEmail(String email) {
        ((TextView) findCachedView(AppResources.Ids.login)).setText(email);
        ((ImageView) findCachedView(AppResources.Ids.loginImage)).setImageResource(AppResources.Drawables.ic_member_card_email);
    }

    @Override
    public void showMemberDetails(String name, int memberId) {
        ((TextView) findCachedView(AppResources.Ids.memberName)).setText(name);
        // The string resource is used as a format pattern with memberId as its single argument,
        // formatted in the default locale.
        TextView memberIdView = (TextView) findCachedView(AppResources.Ids.memberId);
        memberIdView.setText(String.format(
            this.getString(AppResources.Strings.identity_member_id_format),
            memberId
        ));
    }

    @Override
    public void showBirthday(Date value) {
        // A null date shows "-"; otherwise, e.g., 5 March 1990 becomes "05/03/1990".
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        ((TextView) findCachedView(AppResources.Ids.birthday)).setText(value == null ? "-" : formatter.format(value));
    }

    @Override
    public void showMsisdn(AccountDetails msisdn) {
        ((TextView) findCachedView(AppResources.Ids.login)).setText(msisdn.getCode());
        ((ImageView) findCachedView(AppResources.Ids.loginImage)).setImageResource(AppResources.Drawables.ic_member_card_phone);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so views inflated by this activity pick up its
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showContent() {
        ((LinearLayout) findCachedView(AppResources.Ids.guestView)).setVisibility(View.GONE);
        ((RelativeLayout) findCachedView(AppResources.Ids.contentView)).setVisibility(View.VISIBLE);
    }

    @Override
    public void showGuestView() {
        ((LinearLayout) findCachedView(AppResources.Ids.guestView)).setVisibility(View.VISIBLE);
        ((RelativeLayout) findCachedView(AppResources.Ids.contentView)).setVisibility(View.GONE);
        ((TextView) findCachedView(AppResources.Ids.guest_message)).setText(getGuestStateMessage());
    }

    @Override
    public void navigateToGuestAuthentication() {
        // Hands navigation to the injected callback's onComplete.
        guestAuthenticationNavigator.onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the injected fields are already set when the base class
        // and the lines below use them.
        injectDependencies();
        super.onCreate(savedInstanceState);

        // Must come before any findCachedView call, since lookups search this layout.
        navigationDelegate.setContentLayout(AppResources.Layouts.activity_member_card_qr_code);
        navigationDelegate.setupToolbar(AppResources.Ids.toolbar);

        ((Button) findCachedView(AppResources.Ids.guest_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onGuestButtonClicked();
            }
        });

        // Attached last, after the layout and click listener exist; the first refresh comes from
        // onResume, which follows onCreate.
        this.presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached after the base teardown; the false flag is passed through
        // unchanged.
        this.presenter.detachView(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation delegate gets the first chance at the item, and the default handling is
        // used only when it returns false.
        return navigationDelegate.handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means the screen is rebuilt, for instance after returning
        // from guest authentication.
        presenter.refresh();
    }

    /**
     * Maps view id to view; created on first use.
     */
    private HashMap<Integer, View> viewCache;

    // Looks up views by id once and keeps them for later calls
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        // A null result, whether absent or stored as null, triggers a fresh findViewById, so a
        // failed early lookup is retried on the next call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
