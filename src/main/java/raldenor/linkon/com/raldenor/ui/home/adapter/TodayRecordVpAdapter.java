/*
 * FragmentPagerAdapter that serves pages from its own fragment list, with titles read from a
 * string array by position. getCount follows the fragment list's size, and getPageTitle needs a
 * titles array at least as long as that list.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TodayRecordVpAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private String[] titles;

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Being protected, this adapter can only be created from its own package or from a subclass.
     */
    protected TodayRecordVpAdapter(FragmentManager fm) {
        super(fm);
    }
}
