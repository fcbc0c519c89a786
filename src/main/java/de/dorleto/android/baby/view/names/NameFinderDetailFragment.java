/*
 * Shows one NameModel taken from the fragment arguments. onCreate binds the model, and
 * onCreateView fills the name and two labelled lines from it.
 */
package de.dorleto.android.baby.view.names;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.NameModel;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

/**
 * Shows a name of the name finder with its origin and meaning.
 */
public class NameFinderDetailFragment extends Fragment {

  @BindArgument NameModel nameModel;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must run before onCreateView, which reads nameModel without a null check. It throws if
    // the arguments lack the name model key.
    PocketKnife.bindArguments(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_name_finder_detail, container, false);

    ((TextView) view.findViewById(R.id.name_detail_name)).setText(nameModel.getName());
    // Each line is built from a fixed German label and the model's value, which setLine joins or
    // hides.
    setLine((TextView) view.findViewById(R.id.name_detail_origin), "Herkunft: ", nameModel.getOrigin());
    setLine((TextView) view.findViewById(R.id.name_detail_meaning), "Bedeutung: ", nameModel.getMeaning());
    return view;
  }

  /**
   * Shows label and value, or hides the line when there is no value.
   */
  private void setLine(TextView textView, String label, String value) {
    // Both null and "" count as no value and hide the line. For example, origin "Latein" shows
    // "Herkunft: Latein", while origin "" sets the view to GONE. The view is freshly inflated on
    // each onCreateView, so a line hidden once does not stay hidden for later data.
    if (value == null || value.equals("")) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setText(label + value);
    }
  }
}
