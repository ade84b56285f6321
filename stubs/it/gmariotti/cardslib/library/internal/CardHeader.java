// Stand-in for the cardslib library's CardHeader (not served by a registry here): the title line
// that CardArrayAdapter shows above a card's own title.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

public class CardHeader {

    private String mTitle;

    public CardHeader(Context context) {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
