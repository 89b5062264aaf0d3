/*
 * Exposes the ShopTextFormatter held by an outside RepositoryDependency and asks it again each
 * time provideRepository runs.
 */
package no.dravanor.loyaltyapp.components.shops.injection.module;

import no.dravanor.loyaltyapp.components.shops.ShopTextFormatter;

public class RepositoryModule {

    private final RepositoryDependency dependency;

    /**
     * There is no null check, so a null dependency fails at the first provideRepository call.
     */
    public RepositoryModule(RepositoryDependency dependency) {
        this.dependency = dependency;
    }

    public ShopTextFormatter provideRepository() {
        return dependency.getRepository();
    }

    public interface RepositoryDependency {

        ShopTextFormatter getRepository();

    }

}
