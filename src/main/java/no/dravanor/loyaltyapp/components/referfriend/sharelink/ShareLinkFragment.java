/*
 * Shows the refer-a-friend share screen as the view half of a presenter pair. onCreate first pulls
 * the activity's component and injects the fragment, then lets the base class run; createPresenter
 * hands back the presenter from that component. Taps on the two buttons go through listeners to
 * the presenter, which calls back into showShareChooser, copyToClipboard or showCampaignInfo.
 * Campaign data reaches the presenter through setCampaignInfo and setCampaignLink, so the
 * presenter must already exist when they are called.
 */
package no.dravanor.loyaltyapp.components.referfriend.sharelink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;


import no.dravanor.loyaltyapp.components.base.BaseFragment;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.referfriend.R;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignInfoRRO;
import no.dravanor.loyaltyapp.components.referfriend.api.rro.RafCampaignLinkRRO;
import no.dravanor.loyaltyapp.components.referfriend.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.referfriend.di.component.ActivityComponent;

public class ShareLinkFragment extends BaseFragment implements ShareLinkView {

    /**
     * Written by ShareLinkFragmentMembersInjector from its ActivityContext provider;
     * package-private so the injector can set it.
     */
    ActivityContext toaster;

    /**
     * Fetched on the first setupPresenter call and reused afterwards; null until onCreate has run.
     */
    private ActivityComponent component;
    private Button shareButton;
    private Button copyButton;
    private TextView titleView;
    private TextView messageView;

    private void bindViews(View view) {
        shareButton = (Button) view.findViewById(R.id.share_link_button);
        // The listeners keep only this fragment and ask it for the presenter when clicked, so they
        // can be attached before any presenter is created.
        shareButton.setOnClickListener(ShareLinkClickListener.create(this));
        copyButton = (Button) view.findViewById(R.id.copy_link_button);
        copyButton.setOnClickListener(CopyLinkClickListener.create(this));
        titleView = (TextView) view.findViewById(R.id.share_link_title);
        messageView = (TextView) view.findViewById(R.id.share_link_message);
    }

    @Override
    public MvpPresenter createPresenter() {
        return getShareLinkPresenter();
    }

    /**
     * Null and the empty string count as no text; a string of only spaces counts as text.
     */
    private boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Throws until setupPresenter has set component, so createPresenter fails before onCreate.
     */
    public ShareLinkPresenter getShareLinkPresenter() {
        return component.getShareLinkPresenter();
    }

    @Override
    public void showShareChooser(String shareLink) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Extra text is the localized lead-in, one space, then the link, so lead-in "Join:" and
        // link "L" give "Join: L".
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.raf_share_link_before_link_message) + " "
                + shareLink);
        sendIntent.setType("text/plain");
        // Wrapping in a chooser makes the system show the app picker, titled with
        // raf_share_link_to.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.raf_share_link_to)));
    }

    public void setCampaignInfo(RafCampaignInfoRRO campaignInfo) {
        // Both setters go through the presenter rather than touching views, so the presenter
        // decides what happens when no view is attached.
        ShareLinkPresenter presenter = (ShareLinkPresenter) getPresenter();
        presenter.setCampaignInfo(campaignInfo);
    }

    public void setCampaignLink(RafCampaignLinkRRO campaignLink) {
        ShareLinkPresenter presenter = (ShareLinkPresenter) getPresenter();
        presenter.setCampaignLink(campaignLink);
    }

    protected void setupPresenter() {
        // Only the first call asks the activity; it must implement ComponentProvider and return an
        // ActivityComponent, or the casts throw ClassCastException.
        if (component == null) {
            component = (ActivityComponent) ((ComponentProvider) getActivity()).getComponent();
        }
        // Injection runs on every call, including when the component was already cached.
        component.injectShareLinkFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_link, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so component is set before the base class's onCreate;
        // getShareLinkPresenter dereferences it.
        setupPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void copyToClipboard(String shareLink) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, only the link as plain text; once it is set, a short message
        // confirms the copy.
        ClipData clip = ClipData.newPlainText(null, shareLink);
        clipboard.setPrimaryClip(clip);
        ErrorDisplay.show(getActivity(), R.string.raf_link_copied_to_clipboard, Toast.LENGTH_SHORT);
    }

    @Override
    public void showCampaignInfo(RafCampaignInfoRRO campaignInfo) {
        // Each field replaces the layout's text only when present, so a missing value keeps what
        // the layout or an earlier call set; textBox itself must be non-null.
        if (hasText(campaignInfo.textBox.title)) {
            titleView.setText(campaignInfo.textBox.title);
        }
        if (hasText(campaignInfo.textBox.description)) {
            // The description is parsed as HTML, so its markup is rendered rather than shown
            // literally.
            messageView.setText(Html.fromHtml(campaignInfo.textBox.description));
        }
        if (hasText(campaignInfo.textBox.shareButton)) {
            shareButton.setText(campaignInfo.textBox.shareButton);
        }

        if (hasText(campaignInfo.textBox.copyButton)) {
            copyButton.setText(campaignInfo.textBox.copyButton);
        }
    }
}
