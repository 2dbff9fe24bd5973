/*
 * Supplies the two tabs of one section's ViewPager as article list fragments whose rows use the
 * titleType-1 layout. Each fragment gets its query as text under the arcenumid key. Fragments are
 * created on their first request and the same instance is returned afterwards.
 */
package cn.lorvaria.spendboneassist.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lorvaria.spendboneassist.fragment.GongYXFragment;

/*
 * 头部选项卡适配器
 */
public class PagerSlidingTabYXAdapter extends FragmentPagerAdapter {

    /**
     * The tab count comes from this array, so each index here needs a matching case in getItem.
     */
    private final String[] titles = { "装备", "灵宠"};
    /**
     * Cached fragments for positions 0 and 1; each stays null until getItem first asks for its
     * position.
     */
    private GongYXFragment firstFragment;
    private GongYXFragment secondFragment;
    public PagerSlidingTabYXAdapter(FragmentManager fm) {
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
        // instance.
        switch (position) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new GongYXFragment();
                    Bundle bundle =new Bundle();
                    // Under the "arcenumid" key this passes a whole "typeid=..." pair as text.
                    bundle.putString("arcenumid","typeid=31586");
                    firstFragment.setArguments(bundle);
                }
                return firstFragment;
            case 1:
                if (secondFragment == null) {
                    secondFragment = new GongYXFragment();
                    Bundle bundle =new Bundle();
                    // Split at '=', this sends typeid=31588. No arcenumid parameter reaches the
                    // server even though that is the Bundle key.
                    bundle.putString("arcenumid","typeid=31588");
                    secondFragment.setArguments(bundle);
                }
                return secondFragment;

        }
        // Any position without a case returns null.
        return null;
    }
}
