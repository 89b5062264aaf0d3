/*
 * Forwards a tap on the copy button to the fragment's presenter, cast to ShareLinkPresenter, by
 * calling copyLink; the presenter is looked up at click time, not when the listener is created.
 */
package no.dravanor.loyaltyapp.components.referfriend.sharelink;

import android.view.View;

final class CopyLinkClickListener implements View.OnClickListener {

    private final ShareLinkFragment fragment;

    private CopyLinkClickListener(ShareLinkFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ShareLinkFragment fragment) {
        return new CopyLinkClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        ShareLinkPresenter presenter = (ShareLinkPresenter) fragment.getPresenter();
        presenter.copyLink();
    }
}
