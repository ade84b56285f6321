/*
 * Supplies the two pager pages by index, creating a new week1frag for index 0 and a new
 * ForumFragment for index 1.
 */
package get.pregnant.fertility;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ForumTabsPagerAdapter extends FragmentPagerAdapter {
	FragmentManager fm;
	public ForumTabsPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fm = fm;
	}

	@Override
	public Fragment getItem(int index) {

		switch (index) {
		case 0:
			return new week1frag();
		case 1:
			return new ForumFragment();
		}

		// getCount returns 2, so the pager asks only for indexes 0 and 1 and this null is not
		// reached.
		return null;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
