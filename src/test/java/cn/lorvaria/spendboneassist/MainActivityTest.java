/*
 * Robolectric tests that drive the real activities against a stub news server started once per
 * JVM. Each test points DataGeterAsyImpl.SERVER at that stub. It then waits, by polling and idling
 * the main looper, for background requests to post their results. The tests check tab switching,
 * each tab's first row, and the detail screen with its picture and comments. They also check the
 * error toasts for a 404 and a refused connection, and the age bands of friendly_time.
 */
package cn.lorvaria.spendboneassist;

import static cn.lorvaria.spendboneassist.util.StringUtils.friendly_time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.lorvaria.spendboneassist.webinterface.DataGeterAsyImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static String server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // server is static, so the stub process starts only for the first test and later tests
        // reuse its address.
        if (server == null) {
            Process stub = new ProcessBuilder("python3", "stubs/news_server.py", "0")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // The shutdown hook ends the stub process when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
            // The stub's first stdout line is taken as its address and used as SERVER, which must
            // end in "/".
            server = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
        }
        // Set before every test because a test may change SERVER, as the error test does.
        DataGeterAsyImpl.SERVER = server;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds. Each round idles the main looper so
        // posted callbacks run, and the final assert fails if the condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ListView page(int pagerId, int position) throws Exception {
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(position);
        // getItem returns the adapter's cached fragment, the same instance the pager shows, so its
        // list view can be read.
        ListFragment fragment = (ListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor(() -> fragment.getView() != null && fragment.getListView().getChildCount() > 0);
        return fragment.getListView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int width(View view, int id) {
        return ((ImageView) view.findViewById(id)).getDrawable().getIntrinsicWidth();
    }

    @Test
    public void startListsFirstTabWithPicturesAndOpensAnArticle() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = page(R.id.vp_syzl, 0);
        // Pictures arrive asynchronously, so the first row is waited on. It is expected 64 wide
        // and the second row's icon 48.
        waitFor(() -> width(list.getChildAt(0), R.id.iv_icon) == 64);
        assertEquals(48, width(list.getChildAt(1), R.id.iv_icon));

        // Clicking row 0 must start NewsDetailActivity, and its intent is then used to build that
        // activity for real.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        View view = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        // The three async results, comments, body and picture, can come in any order, so all are
        // awaited together.
        waitFor(() -> text(view, R.id.tv_comments).length() > 0 && text(view, R.id.tv_body).length() > 0
                && ((ImageView) view.findViewById(R.id.iv_litpic)).getDrawable() != null);
        assertEquals("新手攻略1", text(view, R.id.tv_title));
        assertEquals("新手正文1", text(view, R.id.tv_body));
        assertEquals("玩家101: 有用\n路人: 谢谢\n", text(view, R.id.tv_comments));
        assertEquals(64, width(view, R.id.iv_litpic));
    }

    @Test
    public void radioButtonsShowOnePagerEachOfWhoseTabsListsItsOwnArticles() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        RadioGroup tabs = activity.findViewById(R.id.rg_tabs);
        ViewGroup pagers = (ViewGroup) activity.findViewById(R.id.vp_syzl).getParent();
        // Each tab's first row: title, then date (news rows) or description.
        String[][][] rows = {{{"新手攻略1", "2026-01-11"}, {"入门攻略1", "2026-02-11"}},
            {{"基础攻略1", "2026-03-11"}, {"系统攻略1", "2026-04-11"}, {"进阶攻略1", "2026-05-11"}},
            {{"装备1", "装备简介1"}, {"灵宠1", "灵宠简介1"}}, {{"图鉴攻略1", "图鉴简介1"}, {"其他攻略1", "其他简介1"}}};
        for (int i = 0; i < rows.length; i++) {
            tabs.check(tabs.getChildAt(i).getId());
            // After button i is checked, only pager i may be visible.
            for (int j = 0; j < rows.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, pagers.getChildAt(j).getVisibility());
            }
            for (int p = 0; p < rows[i].length; p++) {
                // Only row 0 of each tab is compared.
                View row = page(pagers.getChildAt(i).getId(), p).getChildAt(0);
                assertEquals(rows[i][p][0], text(row, R.id.tv_newsraiders_title));
                assertEquals(rows[i][p][1], text(row, i < 2 ? R.id.tv_newsraiders_date : R.id.tv_newsraiders_des));
            }
        }
    }

    @Test
    public void unknownArticleOrServerDownShowsErrorToast() throws Exception {
        // aid 999 is expected to make the stub answer 404, which reaches the Toast through
        // errorBackcall.
        Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("aid", "999")).setup();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("HTTP 404"));

        // Port 1 on localhost is expected to refuse connections, so the main activity's list
        // requests fail with ConnectException. The count must pass 1 because the earlier 404 toast
        // is still counted.
        DataGeterAsyImpl.SERVER = "http://127.0.0.1:1/";
        activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() > 1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    private static String ago(long minutes) {
        // The extra 30 seconds keeps the age inside its minute band: ago(5) is 5.5 minutes, which
        // floors to 5.
        Date time = new Date(System.currentTimeMillis() - minutes * 60000 - 30000);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }

    @Test
    public void friendlyTimeByAgeAndUnreadableAsItIs() {
        assertEquals("刚刚", friendly_time(ago(0)));
        assertEquals("5分钟前", friendly_time(ago(5)));
        assertEquals("3小时前", friendly_time(ago(3 * 60)));
        assertEquals("2天前", friendly_time(ago(2 * 1440)));
        // Four days is past the relative range, so only the date part comes back.
        assertEquals(ago(4 * 1440).substring(0, 10), friendly_time(ago(4 * 1440)));
        // Text that does not parse is returned unchanged.
        assertEquals("昨天", friendly_time("昨天"));
    }
}
