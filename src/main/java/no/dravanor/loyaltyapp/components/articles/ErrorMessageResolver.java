/*
 * Turns a throwable into text for the user: the ErrorMapper's message when it can map the error,
 * or the generic unknown-error string when the mapper throws UnsupportedErrorException. Any other
 * exception from the mapper reaches the caller.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;
import no.dravanor.loyaltyapp.components.networking2.error.UnsupportedErrorException;

public class ErrorMessageResolver implements ActivityContext {

    private final Context context;
    private final ErrorMapper errorMapper;

    public ErrorMessageResolver(Context context, ErrorMapper errorMapper) {
        this.context = context;
        this.errorMapper = errorMapper;
    }

    @Override
    public String getErrorMessage(Throwable throwable) {
        try {
            return errorMapper.map(throwable);
        } catch (UnsupportedErrorException e) {
            return context.getString(R.string.error_unknown);
        }
    }
}
