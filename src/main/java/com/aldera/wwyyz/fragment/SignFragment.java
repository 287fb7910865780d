/*
 * Shows two sign-in ranking pages as tabs. initView creates the page fragments once and wraps that
 * list in a FragmentPagerAdapter on the child fragment manager. It then links the TabLayout to the
 * ViewPager. BaseFragment inflates the layout and binds both views before initView runs, and the
 * page list outlives each rebuilt view.
 */
package com.aldera.wwyyz.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SignFragment extends BaseFragment {
    /**
     * ButterKnife sets this field in BaseFragment.onCreateView before initView is called, so both
     * views are non-null inside initView.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The list lives on the fragment rather than on its view, so it survives view rebuilds. Its
     * capacity is 3, but initView adds only two pages.
     */
    private List<SignDetailFragment> fragments = new ArrayList<>(3);
    private FragmentAdapter adapter;

    private String[] tabTitles = new String[]{"连续签到榜", "累计签到榜"};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign;
    }

    @Override
    protected void initView(View view) {
        // Index 0 pairs with the first title and index 1 with the second; adding a page needs a
        // title too. A view made again keeps the two pages it has.
        if (fragments.isEmpty()) {
            fragments.add(new SignDetailFragment(0));
            fragments.add(new SignDetailFragment(1));
        }
        // A limit of 3 is more than the two pages, so the pager keeps both pages alive instead of
        // releasing the one off screen.
        viewpager.setOffscreenPageLimit(3);
        // The adapter gets the same list object, not a copy. A new adapter is made each time the
        // view is built.
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // This call must come after setAdapter, because the tabs are built from the adapter's page
        // count and page titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void initData() {

    }


    /**
     * The class is inner (non-static) so that getPageTitle can read the outer tabTitles array.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private List<SignDetailFragment> fragmentList;

        public FragmentAdapter(FragmentManager fm, List<SignDetailFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * This is left empty and never calls super. A page the pager drops is therefore never
         * detached from the fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
