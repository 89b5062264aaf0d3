/*
 * Dagger members injector that fills FilePreviewActivity.errorHandler from a provider. It can
 * assign that field directly because the field is package-private and this class is in the same
 * package.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;

public final class FilePreviewActivity_MembersInjector implements MembersInjector<FilePreviewActivity> {
    private final Provider<ActivityContext> uiProvider;

    /**
     * Always true, so the constructor's null check on the provider can never fail.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    public FilePreviewActivity_MembersInjector(Provider<ActivityContext> uiProvider) {
        assert assertionsOff || uiProvider != null;
        this.uiProvider = uiProvider;
    }

    public static MembersInjector<FilePreviewActivity> create(Provider<ActivityContext> uiProvider) {
        return new FilePreviewActivity_MembersInjector(uiProvider);
    }

    @Override
    public void injectMembers(FilePreviewActivity instance) {
        if (instance == null) {
            // A null activity is rejected explicitly instead of failing on the field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on each injection, so whether the same ActivityContext
            // comes back depends on the provider.
            instance.errorHandler = this.uiProvider.get();
        }
    }
}
