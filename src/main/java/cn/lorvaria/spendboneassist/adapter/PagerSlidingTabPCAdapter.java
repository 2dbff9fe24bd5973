/*
 * Supplies the three tabs of one section's ViewPager, each an article list fragment given a string
 * arcenumid argument. The list fragment splits that string into the query pair it requests. Titles
 * come from a fixed array. getItem creates each fragment on its first request and returns the
 * stored instance on every later call.
 */
package cn.lorvaria.spendboneassist.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.spendboneassist.fragment.GongPCFragment;

/*
 * 头部选项卡适配器
 */
public class PagerSlidingTabPCAdapter extends FragmentPagerAdapter {

    /**
     * The tab count comes from this array, so each of the three indexes needs a matching case in
     * getItem.
     */
    private final String[] titles = { "基础攻略", "系统玩法", "进阶攻略"};
    /**
     * One cached fragment per tab position 0, 1 and 2; each stays null until getItem asks for that
     * position.
     */
    private GongPCFragment firstFragment;
    private GongPCFragment secondFragment;
    private GongPCFragment thirdFragment;

    public PagerSlidingTabPCAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title for a position is the array entry at that index, so the order here is the
        // order of the tabs.
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each tab's fragment is created once and kept in a field, so later calls return the same
        // instance.
        switch (position) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new GongPCFragment();
                    Bundle bundle =new Bundle();
                    // The argument is a ready-made "name=value" string, not a bare number.
                    bundle.putString("arcenumid","arcenumid=5201");
                    firstFragment.setArguments(bundle);
                }
                return firstFragment;
            case 1:
                if (secondFragment == null) {
                    secondFragment = new GongPCFragment();
                    Bundle bundle =new Bundle();
                    // The list fragment splits this at the first '=', so this tab's request
                    // carries arcenumid=5313.
                    bundle.putString("arcenumid","arcenumid=5313");
                    secondFragment.setArguments(bundle);
                }
                return secondFragment;
            case 2:
                if (thirdFragment == null) {
                    thirdFragment = new GongPCFragment();
                    Bundle bundle =new Bundle();
                    // The third tab follows the same pattern with arcenumid=5315. Adding a tab
                    // means a new title, a new field and a new case together.
                    bundle.putString("arcenumid","arcenumid=5315");
                    thirdFragment.setArguments(bundle);
                }
                return thirdFragment;

        }
        // Any position without a case returns null.
        return null;
    }
}
