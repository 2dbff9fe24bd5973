/*
 * Builds the main screen from four ViewPagers, one per section, each with its own tab adapter
 * sharing the activity's support FragmentManager. A RadioGroup's checked button decides which
 * single pager is shown.
 */
package cn.lorvaria.spendboneassist;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import cn.lorvaria.spendboneassist.adapter.PagerSlidingTabChallengeAdapter;
import cn.lorvaria.spendboneassist.adapter.PagerSlidingTabPCAdapter;
import cn.lorvaria.spendboneassist.adapter.PagerSlidingTabSYZlAdapter;
import cn.lorvaria.spendboneassist.adapter.PagerSlidingTabYXAdapter;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager fm = getSupportFragmentManager();
        // The array order must match the order of the RadioGroup's children, because the listener
        // pairs pager i with child i.
        ViewPager[] pagers = {findViewById(R.id.vp_syzl), findViewById(R.id.vp_pc),
                findViewById(R.id.vp_yx), findViewById(R.id.vp_challenge)};
        pagers[0].setAdapter(new PagerSlidingTabSYZlAdapter(fm));
        pagers[1].setAdapter(new PagerSlidingTabPCAdapter(fm));
        pagers[2].setAdapter(new PagerSlidingTabYXAdapter(fm));
        pagers[3].setAdapter(new PagerSlidingTabChallengeAdapter(fm));
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < pagers.length; i++) {
                // Compares ids, so checking child 2 shows pagers[2] and hides the other three. A
                // checkedId of -1, from clearing the group, hides all four.
                pagers[i].setVisibility(group.getChildAt(i).getId() == checkedId ? View.VISIBLE : View.GONE);
            }
        });
    }
}
