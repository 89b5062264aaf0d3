/*
 * Forwards a tap on the share button to the fragment's current presenter, cast to
 * ShareLinkPresenter, by calling shareLink; the cast fails if the fragment holds another presenter
 * type.
 */
package no.dravanor.loyaltyapp.components.referfriend.sharelink;

import android.view.View;

final class ShareLinkClickListener implements View.OnClickListener {

  private final ShareLinkFragment fragment;

  private ShareLinkClickListener(ShareLinkFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ShareLinkFragment fragment) {
    return new ShareLinkClickListener(fragment);
  }

  @Override public void onClick(View v) {
    ShareLinkPresenter presenter = (ShareLinkPresenter) fragment.getPresenter();
    presenter.shareLink();
  }
}
