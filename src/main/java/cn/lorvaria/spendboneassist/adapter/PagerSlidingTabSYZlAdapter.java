/*
 * Supplies the two tabs of one section's ViewPager as article list fragments, each given an int
 * typeid argument. Titles come from a fixed array. getItem builds each fragment on its first
 * request and keeps it in a field for reuse.
 */
package cn.lorvaria.spendboneassist.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.spendboneassist.fragment.FrushFragment;

/*
 * 头部选项卡适配器
 */
public class PagerSlidingTabSYZlAdapter extends FragmentPagerAdapter {

    /**
     * The tab count comes from this array, so each index here needs a matching case in getItem.
     */
    private final String[] titles = { "新手攻略", "入门攻略"};
    private FrushFragment firstFragment;
    private FrushFragment secondFragment;
    /**
     * The adapter only passes the manager on. The four adapters in MainActivity share the same
     * one.
     */
    public PagerSlidingTabSYZlAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each tab's fragment is created once and kept in a field, so later calls return the same
        // instance with the typeid it was created with.
        switch (position) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new FrushFragment();
                    Bundle bundle =new Bundle();
                    // The list fragment turns 4277 into the text "4277", giving typeid=4277 in the
                    // list query.
                    bundle.putInt("typeid",4277);
                    firstFragment.setArguments(bundle);
                }
                return firstFragment;
            case 1:
                if (secondFragment == null) {
                    secondFragment = new FrushFragment();
                    Bundle bundle =new Bundle();
                    // Position 1 asks for typeid=4365 the same way.
                    bundle.putInt("typeid",4365);
                    secondFragment.setArguments(bundle);
                }
                return secondFragment;
        }
        // Any position without a case returns null.
        return null;
    }
}
