/*
 * Posted by clearFieldError. Like the error variant, it smoothly scrolls the fragment's scroll
 * view to the field view's getTop() offset within its parent, and reads scrollView when it runs.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import no.dravanor.loyaltyapp.components.identity.FieldView;

final class ScrollToWarningRunnable implements Runnable {
    private final PersonalDetailsFragment fragment;
    private final FieldView field;

    private ScrollToWarningRunnable(PersonalDetailsFragment fragment, FieldView field) {
        this.fragment = fragment;
        this.field = field;
    }

    public static Runnable create(PersonalDetailsFragment fragment, FieldView field) {
        return new ScrollToWarningRunnable(fragment, field);
    }

    @Override public void run() {
        fragment.scrollView.smoothScrollTo(0, field.getView().getTop());
    }
}
