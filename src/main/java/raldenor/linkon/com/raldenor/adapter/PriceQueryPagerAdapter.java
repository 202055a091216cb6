/*
 * Serves a fixed list of Fragments to a ViewPager, one per index, with the tab title taken from
 * titles at the same index. Both are held by reference as passed in.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 查询页的分页适配器：每页一个 Fragment，页标题（给 TabPageIndicator 用）按同一下标取自 titles。
 */
public class PriceQueryPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public PriceQueryPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: 3 fragments and 2 titles leave the third tab titled "". A null array blanks
        // every title instead of throwing.
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
