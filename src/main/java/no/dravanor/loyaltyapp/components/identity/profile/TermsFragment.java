/*
 * Shows terms and conditions HTML in a WebView, with an OK button that closes the screen by
 * popping the back stack. The HTML is read from the arguments on first creation and from saved
 * state after recreation, and onSaveInstanceState writes it back under the same key. Because
 * onCreate reads the arguments when there is no saved state, instances must be built through
 * newInstance.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import no.dravanor.loyaltyapp.components.identity.AppResources;

public class TermsFragment extends Fragment { 
  
  private static final String KEY_TERMS_AND_CONDITIONS_HTML = 
      "no.dravanor.loyaltyapp.terms_and_conditions_html";
  private WebView webView;
  private Button okButton;
  private String termsHtml;
  
  public static TermsFragment newInstance(String termsHtml) {
    TermsFragment fragment = new TermsFragment();
    Bundle bundle = new Bundle();
    bundle.putString(KEY_TERMS_AND_CONDITIONS_HTML, termsHtml);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Saved state wins over arguments; with neither present, data is null and getString throws.
    Bundle data = savedInstanceState != null ? savedInstanceState : getArguments();
    termsHtml = data.getString(KEY_TERMS_AND_CONDITIONS_HTML);
  }
  
  @Override 
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(
        AppResources.Layouts.fragment_profile_terms_and_conditions_html, 
        container, 
        false);    
    webView = (WebView) root.findViewById(AppResources.Ids.terms_and_conditions_text);
    okButton = (Button) root.findViewById(AppResources.Ids.terms_and_conditions_ok);
    // popBackStackImmediate performs the pop synchronously, so the fragment is gone before the
    // click handler returns.
    okButton.setOnClickListener(view -> getFragmentManager().popBackStackImmediate());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadDataWithBaseURL("", termsHtml, "text/html", "utf-8", "");    
    return root;
  }  

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Storing the HTML here lets onCreate restore it from savedInstanceState after recreation.
    outState.putString(KEY_TERMS_AND_CONDITIONS_HTML, termsHtml); 
   }
}
