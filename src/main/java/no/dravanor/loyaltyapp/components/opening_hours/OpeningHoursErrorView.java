package no.dravanor.loyaltyapp.components.opening_hours;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;
import no.dravanor.loyaltyapp.components.networking2.error.UnsupportedErrorException;

/**
 * Turns a throwable into the text of the opening hours error state, through ErrorMapper.
 */
public class OpeningHoursErrorView implements ActivityContext {
    private final Context context;
    private final ErrorMapper errorMapper;

    public OpeningHoursErrorView(Context context, ErrorMapper errorMapper) {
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
