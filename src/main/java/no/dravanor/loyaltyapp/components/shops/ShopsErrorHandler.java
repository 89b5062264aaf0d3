package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;
import no.dravanor.loyaltyapp.components.networking2.error.UnsupportedErrorException;

/**
 * Turns a throwable into the text of the shop list error state, through ErrorMapper.
 */
public class ShopsErrorHandler implements ActivityContext {
    private final Context context;
    private final ErrorMapper errorMapper;

    public ShopsErrorHandler(Context context, ErrorMapper errorMapper) {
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
