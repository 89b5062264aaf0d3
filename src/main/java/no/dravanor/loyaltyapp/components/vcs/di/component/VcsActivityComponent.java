package no.dravanor.loyaltyapp.components.vcs.di.component;

import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;

/**
 * Component of the VCS activity.
 */
public interface VcsActivityComponent {

    /**
     * @return VCS presenter instance
     */
    VcsPresenter getPresenter();

    /**
     * Inject all dependencies into {@link VcsActivity}.
     *
     * @param activity activity to inject into
     */
    void inject(VcsActivity activity);
}
