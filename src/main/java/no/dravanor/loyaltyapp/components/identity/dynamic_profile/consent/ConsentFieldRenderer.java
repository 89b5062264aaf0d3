/*
 * Builds a consent question from a ConsentModel. It inflates the consent layout, tags the radio
 * group with "field:" plus the model key, and fills the yes and no labels, the description, the
 * optional title and the optional read-more icon. It then adds the view to the container. Tapping
 * the icon shows the model's read-more text in a cancelable dialog that a shared
 * DismissClickListener closes.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.consent;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.FieldViewFactory;

public class ConsentFieldRenderer implements FieldViewFactory {
  ConsentModel model;


  public ConsentFieldRenderer(ConsentModel model) {
    this.model = model;
  }

  /**
   * The clicked view is used only for its context, which themes the dialog with
   * ConsentDialogTheme.
   */
  final void showReadMoreDialog(View view, String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), AppResources.Styles.ConsentDialogTheme);
    builder.setMessage(message);
    builder.setCancelable(true);
    builder.setPositiveButton(AppResources.Strings.consent_more_info_ok, DismissClickListener.getInstance());

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override public View createView(ViewGroup container) {
    Context context = container.getContext();
    View view = LayoutInflater.from(context).inflate(AppResources.Layouts.fragment_profile_field_consent, container, false);

    RadioGroup radioGroup = (RadioGroup) view.findViewById(AppResources.Ids.consent_radio_group);
    // The field tag goes on the radio group rather than on the root view that is returned.
    radioGroup.setTag("field:" + model.key);

    RadioButton yesButton = (RadioButton) view.findViewById(AppResources.Ids.consent_yes_answer);
    RadioButton noButton = (RadioButton) view.findViewById(AppResources.Ids.consent_no_answer);
    yesButton.setText(model.yesText);
    noButton.setText(model.noText);

    TextView description = (TextView) view.findViewById(AppResources.Ids.consent_description);
    // The required-description string is used as a format pattern, with descriptionArg filling its
    // placeholder.
    description.setText(String.format(context.getString(AppResources.Strings.consent_radio_description_required), model.descriptionArg));

    TextView title = (TextView) view.findViewById(AppResources.Ids.consent_title);
    // A null title and an empty title both hide the title view.
    title.setVisibility(model.title == null || model.title.isEmpty() ? View.GONE : View.VISIBLE);
    title.setText(model.title);

    ImageView readMore = (ImageView) view.findViewById(AppResources.Ids.consent_read_more);
    readMore.setVisibility(model.readMoreText == null || model.readMoreText.isEmpty() ? View.GONE : View.VISIBLE);
    // The listener is attached even when the icon is hidden. A gone view receives no taps, so it
    // only fires when read-more text exists.
    readMore.setOnClickListener(ReadMoreClickListener.create(this));

    container.addView(view);
    return view;
  }

}
