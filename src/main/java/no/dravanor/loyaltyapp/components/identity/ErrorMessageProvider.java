/*
 * Turns a throwable into a user-facing message. It prints the stack trace, asks the ErrorMapper
 * for a message, and falls back to the generic unknown-error string resource when the mapper
 * reports the error as unsupported.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;
import no.dravanor.loyaltyapp.components.networking2.error.UnsupportedErrorException;

public class ErrorMessageProvider implements ActivityContext {
    private final Context context;
    private final ErrorMapper errorMapper;

    public ErrorMessageProvider(Context context, ErrorMapper errorMapper) {
        this.context = context;
        this.errorMapper = errorMapper;
    }

    @Override
    public String getErrorMessage(Throwable throwable) {
        throwable.printStackTrace();
        try {
            return errorMapper.map(throwable);
        } catch (UnsupportedErrorException e) {
            return context.getString(AppResources.Strings.error_unknown);
        }
    }

}
