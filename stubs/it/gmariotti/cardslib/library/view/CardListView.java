// Stand-in for the cardslib library's CardListView (not served by a registry here): a ListView
// that layouts can name, fed by CardArrayAdapter.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CardListView extends ListView {

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
