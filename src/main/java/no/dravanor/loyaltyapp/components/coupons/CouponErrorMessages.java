/*
 * Turns an error into user-facing text. It asks the injected ErrorMapper first and falls back to
 * the app's generic unknown-error string when the mapper rejects the error type.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;
import no.dravanor.loyaltyapp.components.networking2.error.UnsupportedErrorException;

public class CouponErrorMessages implements ActivityContext {

    private final Context context;
    private final ErrorMapper errorHandler;

    public CouponErrorMessages(Context context, ErrorMapper errorHander) {
       this.context = context;
       this.errorHandler = errorHander;
    }

    @Override
    public String getErrorMessage(Throwable throwable) {
        try {
            // Only UnsupportedErrorException is caught; any other exception the mapper throws
            // reaches the caller.
            return errorHandler.map(throwable);
        } catch (UnsupportedErrorException e) {
            // unmapped errors fall back to the generic message below
        }
        return context.getString(R.string.error_unknown);
    }
}
