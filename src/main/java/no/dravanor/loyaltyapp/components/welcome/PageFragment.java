/*
 * Shows one welcome page. newInstance stores a PageItem's image and text resource ids in the
 * fragment arguments, onCreate reads them back, and onCreateView inflates the page layout and
 * binds both. The ids are kept in arguments because the framework restores arguments when it
 * recreates the fragment.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class PageFragment extends Fragment {

  private Integer imageResId;
  private Integer descriptionResId;

  public static PageFragment newInstance(PageItem page) {
    PageFragment fragment = new PageFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("image_res_id", page.imageResId);
    bundle.putInt("description_res_id", page.descriptionResId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Relies on the arguments that newInstance sets; a fragment made with the bare constructor has
    // none.
    this.imageResId = getArguments().getInt("image_res_id");
    this.descriptionResId = getArguments().getInt("description_res_id");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(WelcomeResources.Layout.fragment_welcome_page, container, false);
    bindViews(view);
    return view;
  }

  private void bindViews(View root) {
    ((ImageView)root.findViewById(WelcomeResources.Id.image)).setImageResource(imageResId);
    ((TextView)root.findViewById(WelcomeResources.Id.description)).setText(getString(descriptionResId));
  }
}
