/*
 * Dagger members injector that sets ShareLinkFragment's toaster field from an ActivityContext
 * provider, calling the provider once per injectMembers call.
 */
package no.dravanor.loyaltyapp.components.referfriend.sharelink;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class ShareLinkFragmentMembersInjector implements MembersInjector<ShareLinkFragment> {
  private final Provider<ActivityContext> viewProvider;

  public ShareLinkFragmentMembersInjector(
      Provider<ActivityContext> viewProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws at the first injection.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<ShareLinkFragment> create(
      Provider<ActivityContext> viewProvider) {
    return new ShareLinkFragmentMembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(ShareLinkFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toaster = viewProvider.get();
  }
}
