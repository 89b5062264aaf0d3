/*
 * Declares the graph's two entry points: filling a DmpService and obtaining the DmpTracker.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.component;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public interface DmpComponent {

    void inject(DmpService service);

    DmpTracker getTracker();
}
