// Stand-in for the cardslib library's Card (not served by a registry here): a small working
// replacement with only the members this app calls. CardArrayAdapter turns it into a view.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;

public class Card {

    /** Called with the card and its view when the card's view is clicked. */
    public interface OnCardClickListener {
        void onClick(Card card, View view);
    }

    private String mTitle;
    private int mBackgroundResourceId;
    private CardHeader mCardHeader;
    private OnCardClickListener mOnClickListener;

    /**
     * The context is ignored here; cardslib's Card keeps it for building its views.
     */
    public Card(Context context) {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getBackgroundResourceId() {
        return mBackgroundResourceId;
    }

    public void setBackgroundResourceId(int backgroundResourceId) {
        mBackgroundResourceId = backgroundResourceId;
    }

    public CardHeader getCardHeader() {
        return mCardHeader;
    }

    public void addCardHeader(CardHeader cardHeader) {
        mCardHeader = cardHeader;
    }

    public OnCardClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnCardClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
