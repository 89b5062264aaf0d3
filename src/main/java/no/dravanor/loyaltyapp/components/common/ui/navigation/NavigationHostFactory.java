package no.dravanor.loyaltyapp.components.common.ui.navigation;

/**
 * Creates navigation host instances based on generic activity input.
 */
public interface NavigationHostFactory {

    /**
     * Receives the activity the returned host will attach its drawer and toolbar to.
     */
    NavigationHost create(android.support.v7.app.AppCompatActivity activity);
}
