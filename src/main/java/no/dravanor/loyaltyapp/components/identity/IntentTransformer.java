/*
 * Maps one Intent to another Intent.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

public interface IntentTransformer {
    Intent transform(Intent original);
}
