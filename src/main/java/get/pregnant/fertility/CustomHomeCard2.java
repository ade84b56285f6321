package get.pregnant.fertility;

import android.content.Context;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;

/**
 * A result card: the title shows as its header, the text as its body.
 */
public class CustomHomeCard2 extends Card {

	public CustomHomeCard2(Context context, String title, String text) {
		super(context);
		CardHeader header = new CardHeader(context);
		header.setTitle(title);
		addCardHeader(header);
		// The Card's own title is the body text, while the header holds the heading; tests read
		// them separately.
		setTitle(text);
	}
}
