package no.dravanor.loyaltyapp.components.vcs.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.vcs.di.component.DaggerVcsAppComponent;
import no.dravanor.loyaltyapp.components.vcs.di.component.VcsAppComponent;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsAppModule;

/**
 * Version Check System component factory.
 * Provides instance of VcsAppComponent
 */
public class VcsComponentHolder {

    /**
     * Built once on the first call and kept for the life of the process.
     */
    private static VcsAppComponent appComponent;

    /**
     * Create new or reuse existing App Component for VCS
     * @param application host application
     * @return App Component instance
     */
    public static VcsAppComponent getAppComponent(Application application) {
        // Only the first call's application is used; later calls return the cached component and
        // ignore their argument.
        if (appComponent == null) {
            appComponent = DaggerVcsAppComponent.builder()
                    .appModule(new VcsAppModule(application))
                    .build();
        }
        return appComponent;
    }
}
