/*
 * Runnable that the fragment posts to its ScrollView to smooth-scroll vertically to a field,
 * reading the fragment's scrollView field and the field's top only when run.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.FieldView;

final class ScrollToFieldRunnable implements Runnable {

  private final PersonalDetailsFragment fragment;  
  private final FieldView view;

  private ScrollToFieldRunnable(PersonalDetailsFragment fragment, FieldView view) {
    this.fragment = fragment;    
    this.view = view;
  }  
  
  public static Runnable create(PersonalDetailsFragment fragment, FieldView view) {    
    return new ScrollToFieldRunnable(fragment, view);
  }

  @Override public void run() {
    // The x offset stays 0; the y target is the field view's top edge within its parent, measured
    // at run time.
    fragment.scrollView.smoothScrollTo(0, view.getView().getTop());
  }  
}
