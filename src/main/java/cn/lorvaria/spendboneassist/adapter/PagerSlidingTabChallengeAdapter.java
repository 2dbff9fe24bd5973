/*
 * Supplies the two tabs of one section's ViewPager, each an article list fragment whose int typeid
 * argument picks the articles it loads. Titles come from a fixed array, and getItem builds each
 * fragment lazily the first time and hands back that same instance afterwards.
 */
package cn.lorvaria.spendboneassist.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.spendboneassist.fragment.GongzhuFragment;

/*
 * 头部选项卡适配器
 */
public class PagerSlidingTabChallengeAdapter extends FragmentPagerAdapter {

    /**
     * The tab count comes from this array, so each index here needs a matching case in getItem.
     */
    private final String[] titles = { "装备图鉴", "其他图鉴"};
    /**
     * Cache for position 0, null until getItem(0) first runs; secondFragment plays the same part
     * for position 1.
     */
    private GongzhuFragment firstFragment;
    private GongzhuFragment secondFragment;

    public PagerSlidingTabChallengeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the titles array throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each tab's fragment is created once and kept in a field, so later calls return the same
        // instance; its typeid argument is set only at creation.
        switch (position) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new GongzhuFragment();
                    Bundle bundle =new Bundle();
                    // The list fragment turns this int into the text "31072" and sends it as
                    // typeid=31072 in its list request.
                    bundle.putInt("typeid",31072);
                    firstFragment.setArguments(bundle);
                }
                return firstFragment;
            case 1:
                if (secondFragment == null) {
                    secondFragment = new GongzhuFragment();
                    Bundle bundle =new Bundle();
                    bundle.putInt("typeid",31074);
                    secondFragment.setArguments(bundle);
                }
                return secondFragment;
        }
        // Any position without a case returns null.
        return null;
    }
}
