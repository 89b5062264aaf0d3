/*
 * Supplies the welcome pager with one PageFragment per PageItem, in list order, reading the count
 * from the list each time.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.List;

public class WelcomePagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

  private List<PageItem> pages;

  public WelcomePagerAdapter(FragmentManager fm, List<PageItem> pages) {
    super(fm);
    this.pages = pages;
  }

  @Override
  public Fragment getItem(int position) {
    // Creates a new fragment; FragmentPagerAdapter calls this only when it holds no fragment for
    // that position yet.
    return PageFragment.newInstance(pages.get(position));
  }

  @Override
  public int getCount() {
    return pages.size();
  }
}
