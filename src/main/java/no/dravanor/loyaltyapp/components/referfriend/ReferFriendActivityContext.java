package no.dravanor.loyaltyapp.components.referfriend;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMapper;
import no.dravanor.loyaltyapp.components.networking2.error.UnsupportedErrorException;

/**
 * Turns a Throwable into user-facing text: the mapper is tried first, and the generic string
 * resource is used when it cannot handle the error.
 */
public class ReferFriendActivityContext implements ActivityContext {

    private final Context context;
    private final ErrorMapper errorMapper;

    public ReferFriendActivityContext(Context context, ErrorMapper errorMapper) {
        this.context = context;
        this.errorMapper = errorMapper;
    }

    @Override
    public String getErrorMessage(Throwable throwable) {
        try {
            return errorMapper.map(throwable);
        } catch (UnsupportedErrorException e) {
            // unmapped errors fall back to the generic message below
        }
        return context.getString(R.string.error_unknown);
    }
}
