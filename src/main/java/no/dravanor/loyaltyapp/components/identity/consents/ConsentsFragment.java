/*
 * Shows the first consents acceptance page and reports the continue tap on an EventBus. onCreate
 * builds a Dagger component from the application's identity component and the host activity,
 * injects the event bus, and keeps the component so it can be handed out through
 * ValueProvider.get. onCreateView then inflates the layout, wires the continue button to a
 * ContinueClickListener that posts on that bus, and tints the lock and stars pictures.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ValueProvider;
import no.dravanor.loyaltyapp.components.identity.component.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.component.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;

import org.greenrobot.eventbus.EventBus;

public class ConsentsFragment extends Fragment implements ValueProvider {

  private ConsentsComponent injectorComponent;

  private Button continueButton;
  EventBus eventBus;

  public static ConsentsFragment newInstance() {
    ConsentsFragment fragment = new ConsentsFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs in onCreate, before the view exists, so eventBus is set before any click can
    // reach ContinueClickListener; getActivity is already available because the fragment is
    // attached by now.
    injectDependencies();
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(AppResources.Layouts.fragment_first_consents_acceptance_page, container, false);
    bindViews(rootView);
    return rootView;
  }

  private void bindViews(final View rootView) {
    continueButton = (Button) rootView.findViewById(AppResources.Ids.consents_continue);
    continueButton.setOnClickListener(ContinueClickListener.create(this));

    ImageView lock = (ImageView) rootView.findViewById(AppResources.Ids.consent_pic_lock);
    ImageView stars = (ImageView) rootView.findViewById(AppResources.Ids.consent_pic_stars);

    // setTint changes the drawables held by the image views in place, tinting them with colors
    // resolved from the activity.
    Drawable lockDrawable = lock.getDrawable();
    Drawable starsDrawable = stars.getDrawable();

    DrawableCompat.setTint(lockDrawable, ContextCompat.getColor(getActivity(), AppResources.Colors.identity_consents_lock_color));
    DrawableCompat.setTint(starsDrawable, ContextCompat.getColor(getActivity(), AppResources.Colors.identity_consents_stars_color));
  }

  protected void injectDependencies() {
    // The component is built only once per fragment instance; later calls reuse it and only inject
    // again.
    if (injectorComponent == null) {
      injectorComponent = DaggerIdentityComponent.builder()
              .identityComponent(IdentityComponentHolder.getIdentityComponent(getActivity().getApplication()))
              .activityHolder(new ActivityHolder(getActivity()))
              .build();
    }
    injectorComponent.injectConsentsFragment(this);
  }

  public ConsentsComponent getComponent() {
    return injectorComponent;
  }

  @Override
  public Object get() {
    return getComponent();
  }
}
