/*
 * Fragment that shows one coupon's title, subtitle, description and image, plus an activation
 * footer, driven by a CouponDetailsPresenter taken from a subcomponent built in onAttach. The
 * presenter calls the view methods, and the fragment passes clicks, the share menu item, onStart
 * and saved state back to it. The footer moves between details, progress and hidden through
 * chained ViewCompat animations; small Runnable classes run as their start and end actions,
 * flipping section visibility and footerState. While progress shows, a FooterCountDownTimer
 * updates the countdown text and bar, and when it ends it slides the footer away.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.components.base.BaseFragment;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.common.ui.view.DynamicHeightImageView;
import no.dravanor.loyaltyapp.components.coupons.ColorFilters;
import no.dravanor.loyaltyapp.components.coupons.R;
import no.dravanor.loyaltyapp.components.coupons.WebActivateActivity;
import no.dravanor.loyaltyapp.components.coupons.details.behaviours.ActivationButtonBehavior;
import no.dravanor.loyaltyapp.components.coupons.di2.ComponentHolder;
import no.dravanor.loyaltyapp.components.coupons.component.CategoryDetailsComponent;
import no.dravanor.loyaltyapp.components.coupons.component.DetailsFragmentComponent;
import no.dravanor.loyaltyapp.components.coupons.di.DetailsModule;
import no.dravanor.loyaltyapp.components.coupons.link.LinkClickListener;

/**
 * A fragment representing a single Coupon detail screen.
 * This fragment is a presentation of the coupon content e.g. title, description, imagery.
 */
public class CouponDetailsFragment
    extends BaseFragment
    implements CouponDetailsView, View.OnClickListener {

  /**
   * The fragment argument representing the item Coupon that this fragment
   * represents.
   */
  private static final String ARG_ID = "coupon_id";
  /**
   * Argument key for the category id, read back only when sharing.
   */
  private static final String ARG_COLLECTION_ID = "category_id";

  /**
   * footer, footerProgress and footerInfo are package-private because the footer Runnable classes
   * in this package change their visibility directly.
   */
  ViewGroup footer;
  ViewGroup footerProgress;
  private TextView activationTimer;
  private ProgressBar progressBar;
  ViewGroup footerInfo;
  private TextView activationDetails;
  private View activationButton;
  DynamicHeightImageView image;
  private ImageView usedRibbon;
  private AutoLinkTextView titleView;
  private AutoLinkTextView subtitleView;
  private AutoLinkTextView descriptionView;

  // Retains the footer's show/hide state, initially visible.
  ActivationFooterState footerState = ActivationFooterState.DETAILS_VISIBLE;

  /**
   * Set by ProgressStartRunnable when the progress footer finishes sliding in and null until then,
   * which is why onDestroyView checks it before cancelling.
   */
  FooterCountDownTimer timer;
  /**
   * showError uses this to turn a Throwable into a message text.
   */
  ActivityContext activityContext;

  /**
   * Behavior taken from the activation button's layout params in bindViews; enableActivation and
   * disableActivation switch it on and off.
   */
  private ActivationButtonBehavior activationBehavior;

  /**
   * Set in onAttach. createPresenter reads it, so it must not run before
   * attach.
   */
  private DetailsFragmentComponent detailsComponent;

  /**
   * Android recreates fragments through a public no-argument constructor, so the ids must travel
   * in the arguments Bundle that newInstance sets.
   */
  public CouponDetailsFragment() {
  }

  public static CouponDetailsFragment newInstance(String couponId, String collectionId) {
    CouponDetailsFragment fragment = new CouponDetailsFragment();
    Bundle arguments = new Bundle();
    arguments.putString(ARG_ID, couponId);
    arguments.putString(ARG_COLLECTION_ID, collectionId);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * The context must implement ComponentHolder and hold a CategoryDetailsComponent, or the casts
   * throw ClassCastException. The coupon id comes from the arguments, so they must already be set.
   */
  private void injectDependencies(Context context) {
    detailsComponent = ((CategoryDetailsComponent) ((ComponentHolder) context)
        .getComponent())
        .createSubcomponent(new DetailsModule(getCouponId()));
    detailsComponent.inject(this);
  }

  private void bindViews(View view) {
    // One listener instance serves all three auto-link text views.
    LinkClickListener linkListener = new LinkClickListener(getActivity());

    footer = (ViewGroup) view.findViewById(R.id.footer);
    footerProgress = (ViewGroup) view.findViewById(R.id.footer_progress);
    activationTimer = (TextView) view.findViewById(R.id.activation_timer);
    progressBar = (ProgressBar) view.findViewById(R.id.progress);
    footerInfo = (ViewGroup) view.findViewById(R.id.footer_info);
    activationDetails = (TextView) view.findViewById(R.id.activation_details);

    activationButton = view.findViewById(R.id.activation_button);
    image = (DynamicHeightImageView) view.findViewById(R.id.image);
    usedRibbon = (ImageView) view.findViewById(R.id.used_ribbon);

    titleView = (AutoLinkTextView) view.findViewById(R.id.title);
    titleView.addAutoLinkMode(AutoLinkMode.MODE_URL);
    titleView.setAutoLinkOnClickListener(linkListener);

    subtitleView = (AutoLinkTextView) view.findViewById(R.id.subtitle);
    subtitleView.addAutoLinkMode(AutoLinkMode.MODE_URL);
    subtitleView.setAutoLinkOnClickListener(linkListener);

    descriptionView = (AutoLinkTextView) view.findViewById(R.id.description);
    descriptionView.addAutoLinkMode(AutoLinkMode.MODE_URL);
    descriptionView.setAutoLinkOnClickListener(linkListener);

    activationButton.setOnClickListener(this);
    image.setOnClickListener(this);

    // The button must sit in a CoordinatorLayout whose params carry an ActivationButtonBehavior,
    // or this cast fails.
    CoordinatorLayout.LayoutParams lp =
        (CoordinatorLayout.LayoutParams) activationButton.getLayoutParams();
    activationBehavior =
        (ActivationButtonBehavior) lp.getBehavior();
  }

  /**
   * A footer that is not hidden slides down by the bottom-sheet offset, and when the slide ends
   * FooterHiddenRunnable marks it hidden and runs the action. An already hidden footer runs the
   * action at once, with no animation. hideFooter passes a no-op, and the timer's onFinish passes
   * ActivationFinishRunnable.
   */
  private void animateFooter(ActivationStep step, Runnable action) {
    if (footerState != ActivationFooterState.HIDDEN) {
      float sheetTranslation = getBottomSheetTranslation();

      android.support.v4.view.ViewCompat.animate(footer)
          .setDuration(step.getDuration())
          .setInterpolator(step.getInterpolator())
          .translationYBy(sheetTranslation)
          .withEndAction(FooterHiddenRunnable.create(this, action))
          .start();
    } else {
      action.run();
    }
  }

  /**
   * Moves the footer back to zero translation. At the start it shows the progress section and
   * hides the info section; at the end it sets the progress state and starts a countdown timer for
   * the given window.
   */
  final void animateProgressIn(ActivationStep step, ActivationWindow source) {
    android.support.v4.view.ViewCompat.animate(footer)
        .setDuration(step.getDuration())
        .setInterpolator(step.getInterpolator())
        .translationY(0.0f)
        .withStartAction(ProgressInfoHideRunnable.create(this))
        .withEndAction(ProgressStartRunnable.create(this, source))
        .start();
  }

  /**
   * Moves the footer back to zero translation with the info section shown and progress hidden; at
   * the end the state becomes DETAILS_VISIBLE.
   */
  final void animateFooterFadeOut(ActivationStep step) {
    android.support.v4.view.ViewCompat.animate(footer)
        .setDuration(step.getDuration())
        .setInterpolator(step.getInterpolator())
        .translationY(0.0f)
        .withStartAction(DetailsFooterRevealRunnable.create(this))
        .withEndAction(DetailsFooterHideRunnable.create(this))
        .start();
  }

  /**
   * Reads from the arguments bundle; a fragment built without newInstance has no arguments, so
   * this call fails.
   */
  private String getCouponId() {
    return getArguments().getString(ARG_ID);
  }

  private String getCategoryId() {
    return getArguments().getString(ARG_COLLECTION_ID);
  }

  /**
   * Returns 0 when the fragment is not added, since getResources needs a host. With 0 the
   * slide-out animations move nothing but still run their end actions, so state changes still
   * happen.
   */
  private float getBottomSheetTranslation() {
    if (isAdded()) {
      return getResources()
          .getDimension(R.dimen.offer_details_default_bottom_sheet_translation);
    } else {
      return 0;
    }
  }

  /**
   * Tracks the share first, then opens a plain-text share chooser.
   */
  private void shareCoupon() {
    String collectionId = getCategoryId();
    String couponId = getCouponId();
    ((CouponDetailsPresenter) getPresenter()).trackEvent(couponId, collectionId);

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    // The text is the share message, then a link built from the deep-linking scheme string with
    // the category and coupon ids as query values.
    String content = getString(R.string.share_coupon_message) + " "
        + "https" + "://" + getString(R.string.deep_linking_scheme)
        + ".deeplinks.example/cpn?coll=" + collectionId + "&item=" + couponId;
    shareIntent.putExtra(Intent.EXTRA_TEXT, content);
    startActivity(Intent.createChooser(shareIntent,
        getString(R.string.share_coupon_button)));
  }

  public CouponDetailsPresenter createDetailsPresenter() {
    return detailsComponent.getDetailsModel();
  }

  @Override
  public void setImageHeightRatio(double ratio) {
    image.setHeightRatio(ratio);
  }

  @Override
  public void openWebActivation(Uri uri) {
    startActivity(WebActivateActivity.createIntent(getActivity(), uri));
  }

  @Override
  public void setTitle(String title) {
    titleView.setAutoLinkText(title);
    // Null or empty text removes the view from layout entirely; setSubtitle and setDescription
    // follow the same rule.
    titleView.setVisibility(title != null && !title.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showImage(String imageUri, String placeholderUri, boolean couponRedeemed) {
    image.setColorFilter(ColorFilters.getColorFilter(couponRedeemed));

    // The color filter is applied at once, while the Picasso load is handed to runAfterLayout with
    // the image view rather than started here.
    LayoutCallbacks.runAfterLayout(image, () ->
        CouponImageLoader.create(Picasso.with(getActivity())).load(image, imageUri, placeholderUri));
  }

  @Override
  public void showError(Throwable error) {
    ErrorDisplay.show(getActivity(), activityContext.getErrorMessage(error), Toast.LENGTH_LONG);
  }

  /**
   * From the progress state, the footer first slides down by the sheet offset, and
   * ProgressFooterRunnable then hides progress and calls animateFooterFadeOut. From any other
   * state animateFooterFadeOut runs directly. Both paths end with the footer at zero translation
   * showing details.
   */
  @Override
  public void showFooter(ActivationStep step) {
    float sheetTranslation = getBottomSheetTranslation();

    if (footerState == ActivationFooterState.PROGRESS_VISIBLE) {
      android.support.v4.view.ViewCompat.animate(footer)
          .setDuration(step.getDuration())
          .setInterpolator(step.getInterpolator())
          .translationYBy(sheetTranslation)
          .withEndAction(ProgressFooterRunnable.create(this, step))
          .start();
    } else {
      animateFooterFadeOut(step);
    }
  }

  /**
   * From DETAILS_VISIBLE, the footer slides out first and ActivationFooterRunnable then brings
   * progress in. From HIDDEN or PROGRESS_VISIBLE it animates straight to progress, whose end
   * action creates and starts a new countdown timer.
   */
  @Override
  public void showProgressFooter(ActivationStep step, ActivationWindow source) {
    float sheetTranslation = getBottomSheetTranslation();

    if (footerState == ActivationFooterState.DETAILS_VISIBLE) {
      android.support.v4.view.ViewCompat.animate(footer)
          .setDuration(step.getDuration())
          .setInterpolator(step.getInterpolator())
          .translationYBy(sheetTranslation)
          .withEndAction(ActivationFooterRunnable.create(this, step, source))
          .start();
    } else {
      animateProgressIn(step, source);
    }
  }

  @Override
  public void setUsageText(CouponUsageText text) {
    activationDetails.setText(text.getUsageText(getActivity()));
  }

  /**
   * setLoading and closeScreen cast the host activity to CouponDetailsHost, so an activity that
   * does not implement it throws ClassCastException.
   */
  @Override
  public void setLoading(boolean isLoading) {
    ((CouponDetailsHost) getActivity()).setLoading(isLoading);
  }

  @Override
  public void closeScreen() {
    ((CouponDetailsHost) getActivity()).onCancel();
  }

  @Override
  public void openUri(Uri uri) {
    Intent action = new Intent(Intent.ACTION_VIEW);
    action.setData(uri);
    startActivity(action);
  }

  @Override
  public void setSubtitle(String subtitle) {
    subtitleView.setAutoLinkText(subtitle);
    subtitleView.setVisibility(subtitle != null && !subtitle.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void hideFooter(ActivationStep step) {
    animateFooter(step, NoOpRunnable.getInstance());
  }

  @Override
  public MvpPresenter createPresenter() {
    return createDetailsPresenter();
  }

  @Override
  public void setDescription(String description) {
    descriptionView.setAutoLinkText(description);
    descriptionView.setVisibility(
        description != null && !description.isEmpty() ? View.VISIBLE : View.GONE);
  }

  /**
   * The behavior flag always changes, but visibility is set here only when the step's duration is
   * 0; disableActivation follows the same rule.
   */
  @Override
  public void enableActivation(ActivationStep step) {
    activationBehavior.setActivationEnabled(true);
    if (step.getDuration() == 0) {
      activationButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void disableActivation(ActivationStep step) {
    activationBehavior.setActivationEnabled(false);
    if (step.getDuration() == 0) {
      activationButton.setVisibility(View.GONE);
    }
  }

  public void onPresenterPause() {
    ((CouponDetailsPresenter) getPresenter()).onActivateClicked();
  }

  public void onPresenterResume() {
    ((CouponDetailsPresenter) getPresenter()).cancelActivation();
  }

  @Override
  public void showActivatingToast() {
    ErrorDisplay.show(getActivity(), R.string.activating, Toast.LENGTH_SHORT);
  }

  @Override
  public void showUsedRibbon() {
    usedRibbon.setVisibility(View.VISIBLE);
    usedRibbon.setImageResource(R.drawable.ic_coupon_details_used_ribbon);
  }

  @Override
  public void hideUsedRibbon() {
    usedRibbon.setVisibility(View.GONE);
    usedRibbon.setImageDrawable(null);
  }

  /**
   * Disabling, clearing clickability and removing listeners together stop any click from reaching
   * onClick; enableInteraction reverses all three and reattaches this fragment as the listener.
   */
  @Override
  public void disableInteraction() {
    image.setEnabled(false);
    activationButton.setEnabled(false);
    image.setClickable(false);
    activationButton.setClickable(false);
    image.setOnClickListener(null);
    activationButton.setOnClickListener(null);
  }

  @Override
  public void enableInteraction() {
    image.setEnabled(true);
    activationButton.setEnabled(true);
    image.setClickable(true);
    activationButton.setClickable(true);
    image.setOnClickListener(this);
    activationButton.setOnClickListener(this);
  }

  /**
   * The Activity passed here is the one cast to ComponentHolder during injection.
   */
  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    injectDependencies(context);
  }

  /**
   * Clicks are matched by identity against the two bound views; any other view is ignored.
   */
  @Override
  public void onClick(View view) {
    if (view == activationButton) {
      ((CouponDetailsPresenter) getPresenter()).onFabClicked();
    } else if (view == image) {
      ((CouponDetailsPresenter) getPresenter()).onImageClicked();
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedStates) {
    return inflater.inflate(R.layout.fragment_coupon_details, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // The timer is null if progress never started.
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The share item is handled here, but the result of super is still returned, so other handlers
    // may also see it.
    if (id == R.id.action_share) {
      shareCoupon();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Presenter state is nested in its own bundle under a fixed key, which onViewCreated reads
    // back.
    super.onSaveInstanceState(outState);

    Bundle bundle = new Bundle();
    ((CouponDetailsPresenter) getPresenter()).saveState(bundle);
    outState.putBundle("presenter_state", bundle);
  }

  /**
   * The coupon is loaded on every start, not just the first one.
   */
  @Override
  public void onStart() {
    super.onStart();
    ((CouponDetailsPresenter) getPresenter()).loadCoupon();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Restoring happens before bindViews, so the view fields are still null while restoreState
    // runs.
    if (savedInstanceState != null) {
      ((CouponDetailsPresenter) getPresenter())
          .restoreState(savedInstanceState.getBundle("presenter_state"));
    }

    bindViews(view);

    // This is required for onOptionsItemSelected to receive the share item.
    setHasOptionsMenu(true);
  }

  @Override
  public void hideActivationButton() {
    activationButton.setVisibility(View.GONE);
  }

  @Override
  public void showActivationButton() {
    activationButton.setVisibility(View.VISIBLE);
  }

  /**
   * Inner class so it can update the fragment's progress bar and timer text and reach its
   * presenter. setProgressSource must be called before start, because onTick reads the window
   * without a null check.
   */
  class FooterCountDownTimer extends CountDownTimer {

    /**
     * Ticks are requested every 10 ms, and the text updates every 10th tick, which is roughly
     * every 100 ms.
     */
    private static final int TICK_INTERVAL = 10;
    private ActivationWindow progressSource;
    private int tickCount;

    public FooterCountDownTimer(long millisInFuture) {
      super(millisInFuture, TICK_INTERVAL);
      progressSource = null;
      tickCount = 0;
    }

    void setProgressSource(ActivationWindow progressSource) {
      this.progressSource = progressSource;
    }

    void reloadCoupon() {
      ((CouponDetailsPresenter) getPresenter()).reloadCoupon();
    }

    /**
     * The bar is filled to max because the last tick can leave it short; the footer then slides
     * out, and ActivationFinishRunnable runs when it is hidden.
     */
    @Override
    public void onFinish() {
      progressBar.setProgress(progressBar.getMax());
      animateFooter(ActivationStep.FINISHED, ActivationFinishRunnable.create(this));
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onTick(long millisUntilFinished) {
      // For example, with 2900 ms left on the 10th tick, 2.9 is formatted as " 3": width 2 with no
      // decimals.
      tickCount++;
      if (tickCount % TICK_INTERVAL == 0) {
        activationTimer.setText(String.format("%2.0f", millisUntilFinished / 1000.0));
      }

      // For example, with max 1000 and a window progress of 0.25 the bar shows 250; a progress of
      // 1.07 gives 1070, which is clamped to 1000.
      int progress = (int) (progressBar.getMax() * progressSource.getProgress());
      progressBar.setProgress(Math.min(progressBar.getMax(), progress));
    }
  }
}
