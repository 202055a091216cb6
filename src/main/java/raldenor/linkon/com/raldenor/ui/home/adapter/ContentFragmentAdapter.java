/*
 * A fragment pager over a fixed list of fragments, where list order is page order. It is created
 * directly or through Builder, which collects fragments one by one and passes its list to the
 * constructor.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ContentFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();

    public ContentFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The given list is held as is, so later changes to it change the page count and pages.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // Pages are kept; nothing is destroyed when a page leaves the screen
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public static class Builder {

        private FragmentManager fragmentManager;
        private final List<Fragment> fragments = new ArrayList<Fragment>();

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /**
         * Returns the builder so calls can be chained. Fragments appear in the order they are
         * added.
         */
        public Builder addFragment(Fragment fragment) {
            fragments.add(fragment);
            return this;
        }

        public ContentFragmentAdapter build() {
            // The builder's own list is passed in, so fragments added after build also show up in
            // that adapter.
            return new ContentFragmentAdapter(fragmentManager, fragments);
        }
    }
}
