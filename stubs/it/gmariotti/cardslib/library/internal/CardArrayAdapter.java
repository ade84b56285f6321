// Stand-in for the cardslib library's CardArrayAdapter (not served by a registry here): an
// ArrayAdapter that builds each card's view from its header title, title and background, and
// hands a click on that view to the card's listener.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CardArrayAdapter extends ArrayAdapter<Card> {

    private static final int TEXT_COLOR = 0xFF212121;

    public CardArrayAdapter(Context context, List<Card> cards) {
        super(context, 0, cards);
    }

    /**
     * This stub builds a new view on every call and ignores convertView, while the library's
     * adapter inflates a card layout and reuses convertView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Card card = getItem(position);
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        if (card.getBackgroundResourceId() != 0) {
            view.setBackgroundResource(card.getBackgroundResourceId());
        }
        if (card.getCardHeader() != null) {
            TextView header = text(card.getCardHeader().getTitle());
            header.setTypeface(Typeface.DEFAULT_BOLD);
            view.addView(header);
        }
        view.addView(text(card.getTitle()));
        if (card.getOnClickListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    card.getOnClickListener().onClick(card, v);
                }
            });
        }
        return view;
    }

    private TextView text(String s) {
        TextView textView = new TextView(getContext());
        textView.setText(s);
        textView.setTextColor(TEXT_COLOR);
        return textView;
    }
}
