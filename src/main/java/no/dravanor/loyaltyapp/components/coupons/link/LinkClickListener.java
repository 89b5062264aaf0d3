/*
 * Handles a tapped link in coupon text. The matched text is trimmed and given an http scheme when
 * it has none. The code then checks that some activity can handle it before starting a chooser,
 * and with no handler it shows only a short toast.
 */
package no.dravanor.loyaltyapp.components.coupons.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;

import no.dravanor.loyaltyapp.components.coupons.R;

/**
 * Opens a link tapped in a coupon text in a browser the user picks.
 */
public class LinkClickListener implements AutoLinkOnClickListener {
    private final Context context;

    public LinkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
        String url = matchedText.trim();
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checking first keeps startActivity from throwing ActivityNotFoundException when no app
        // can open the address.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, R.string.error_no_browser_found, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.coupon_link_choose_browser));
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
