package get.pregnant.fertility;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Forum page 0: shows the "cardtext" that ForumActivityStart was started with, the title of its tab.
 */
public class week1frag extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A bare TextView is the whole page; the pager wraps it in a frame.
		TextView text = new TextView(getActivity());
		// With no "cardtext" extra this is null and the page shows empty text.
		text.setText(getActivity().getIntent().getStringExtra("cardtext"));
		// The pager lies over the date pickers of the shared layout, so the page covers them; the
		// text stands clear of the action bar that overlays the page.
		text.setBackgroundColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		return text;
	}
}
