/*
 * Stand-in for the DateTimeOptionsPicker library's resource class (the library is not served by any registry):
 * its ids and strings are the app's resources of the same names.
 */
package com.chivorn.datetimeoptionspicker;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int tvTitle = no.dravanor.loyaltyapp.components.identity.R.id.tvTitle;
        public static final int btnSubmit = no.dravanor.loyaltyapp.components.identity.R.id.btnSubmit;
        public static final int btnCancel = no.dravanor.loyaltyapp.components.identity.R.id.btnCancel;
        public static final int rv_topbar = no.dravanor.loyaltyapp.components.identity.R.id.rv_topbar;
        public static final int timepicker = no.dravanor.loyaltyapp.components.identity.R.id.timepicker;
    }

    public static final class string {
        public static final int datetimeoptionspicker_submit = no.dravanor.loyaltyapp.components.identity.R.string.datetimeoptionspicker_submit;
        public static final int datetimeoptionspicker_cancel = no.dravanor.loyaltyapp.components.identity.R.string.datetimeoptionspicker_cancel;
    }
}
