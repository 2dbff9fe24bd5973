package cn.lorvaria.spendboneassist;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import cn.lorvaria.spendboneassist.adapter.PagerSlidingTabChallengedapter;
import cn.lorvaria.spendboneassist.adapter.PagerSlidingTabPCdapter;
import cn.lorvaria.spendboneassist.adapter.PagerSlidingTabSYZldapter;
import cn.lorvaria.spendboneassist.adapter.PagerSlidingTabYXdapter;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager fm = getSupportFragmentManager();
        ViewPager[] pagers = {findViewById(R.id.vp_syzl), findViewById(R.id.vp_pc),
                findViewById(R.id.vp_yx), findViewById(R.id.vp_challenge)};
        pagers[0].setAdapter(new PagerSlidingTabSYZldapter(fm));
        pagers[1].setAdapter(new PagerSlidingTabPCdapter(fm));
        pagers[2].setAdapter(new PagerSlidingTabYXdapter(fm));
        pagers[3].setAdapter(new PagerSlidingTabChallengedapter(fm));
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < pagers.length; i++) {
                pagers[i].setVisibility(group.getChildAt(i).getId() == checkedId ? View.VISIBLE : View.GONE);
            }
        });
    }
}
