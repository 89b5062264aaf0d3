/*
 * Full-screen onboarding screen that pages through the configured welcome pages and closes when
 * its button is tapped. The Application must implement WelcomeComponent, which supplies both the
 * analytics and the pages. setupPager runs before setupIndicators because the indicators read the
 * pager's adapter. Tapping the button marks the welcome as seen, returns RESULT_OK, reports the
 * furthest page reached and finishes.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import no.dravanor.loyaltyapp.components.analytics.core.WelcomePagesAnalytics;
import no.dravanor.loyaltyapp.components.common.ui.view.PageIndicatorGroup;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {

  ViewPager pager;
  PageIndicatorGroup indicators;
  WelcomePagesAnalytics analytics;
  View button;

  /**
   * Page indices the user has scrolled over; starts with 0 because the first page shows before any
   * scroll.
   */
  Set<Integer> visitedPages = new HashSet<>(Collections.singletonList(0));

  public static boolean shouldShowWelcome(Context context) {
    return WelcomePrefs.shouldShowWelcome(context);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context so Calligraphy can apply its fonts to inflated views; this must
    // happen before any layout is inflated.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before content is set, so this call precedes
    // super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    analytics = ((WelcomeComponent) getApplication()).getWelcomeComponent().getAnalytics();

    setContentView(WelcomeResources.Layout.activity_welcome);
    bindViews();
    setupPager();
    setupIndicators();
    analytics.trackStarted();
  }

  @Override
  public void onClick(View view) {
    WelcomePrefs.markWelcomeSeen(this);
    setResult(Activity.RESULT_OK);
    // visitedPages holds 0 from the start, so max never sees an empty set; e.g. after scrolling
    // over pages 0, 1 and 2 it reports 2.
    analytics.trackPageSelected(Collections.max(visitedPages));
    analytics.clear();
    finish();
  }

  private void bindViews() {
    pager = (ViewPager) findViewById(WelcomeResources.Id.pager);
    indicators = (PageIndicatorGroup) findViewById(WelcomeResources.Id.indicators);
    button = findViewById(WelcomeResources.Id.button);
    button.setOnClickListener(this);
  }

  private void setupPager() {
    WelcomeConfig config = ((WelcomeComponent) getApplication()).getWelcomeComponent();

    WelcomePagerAdapter adapter = new WelcomePagerAdapter(getFragmentManager(), config.getPages());

    // remembers every page the user has scrolled to
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, position is the left-hand page, so page 2 is added only once it is fully
        // reached, not while it is half visible.
        visitedPages.add(position);
      }
    });

    pager.setAdapter(adapter);
  }

  private void setupIndicators() {
    pager.addOnPageChangeListener(indicators);
    indicators.setCount(pager.getAdapter().getCount());
    indicators.setCurrentItem(pager.getCurrentItem());
  }
}
