/*
 * Supplies the objects an opening-hours screen needs for one activity: an error resolver, a
 * navigator bound to the held activity, the list adapter, the mall data source and the mall
 * presenter. Each provide method builds a new object on every call. The activity-level component
 * wraps the matching factories in a cache, so each object is built once per component. The
 * presenter method takes the repository and analytics from the application-level graph and the
 * data source from this module.
 */
package no.dravanor.loyaltyapp.components.opening_hours.factories;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationHost;
import no.dravanor.loyaltyapp.components.analytics.core.OpeningHoursAnalytics;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;
import no.dravanor.loyaltyapp.components.opening_hours.Config;
import no.dravanor.loyaltyapp.components.articles.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.MallDataSource;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.MallPresenter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursAdapter;

/**
 * Dagger module defining all activity-scoped dependencies.
 */
public class ActivityModule {

    /**
     * The activity passed in at construction; only provideNavigator reads it, so every navigator
     * from this module is tied to that one activity.
     */
    private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public ActivityContext provideErrorView(Context context) {
        return new ErrorMessageResolver(context,new ErrorMapper(context));
    }

    public NavigationHost provideNavigator(Config config) {
        return config.getActivityNavigation().create(activity);
    }

    public OpeningHoursAdapter provideMallScreen() {
        return new OpeningHoursAdapter();
    }

    public MallDataSource provideMallDataSource(Context context, Config config) {
        return new MallDataSource(context, config.getMallData());
    }

    public MallPresenter provideMallPresenter(OpeningHoursRepository apiRepository,
                                              MallDataSource mallDataSource,
                                              OpeningHoursAnalytics analytics) {

        return new MallPresenter(apiRepository,mallDataSource, analytics);
    }

}
