/*
 * Robolectric tests of the home tab in MainActivity. Before each test a fixed signed patient logs
 * in, MainActivity is launched, and the test waits two seconds for the banner and article loads.
 * Each test then inspects views or clicks through. Started screens are read from the shadow
 * application's queue of started intents; AppHarness.followNext is used when the new activity
 * itself must be inspected.
 */
package raldenor.linkon.com.raldenor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.WebviewReleaseProtocolActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ArticleConsultingActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ContinueDrugsHomeActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthMangerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.QueryInfoMationActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ReasonForMedicineActivity;

/** The home tab: banner, article tabs and lists, the paged article screen, and the three entries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {
    /**
     * Set afresh before every test, so each test starts on a newly launched home tab.
     */
    private MainActivity main;

    @Before
    public void openHomeTab() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        main = AppHarness.launch(MainActivity.class, null);
        AppHarness.settle(2000);
    }

    @Test
    public void bannerAndArticleTabsLoadAndAnArticleOpensItsPage() throws Exception {
        AppHarness.screenshot(main, "home-tab");
        // The banner widget's first child is taken to be its ViewPager; the adapter reports the
        // three banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // The tab layout's first child holds one TextView per tab, read in order by title().
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_3)).getChildAt(0);
        assertEquals("高血压 糖尿病 健康生活", title(tabs, 0) + " " + title(tabs, 1) + " " + title(tabs, 2));

        // The banner turns by itself: each page on hand opens its own article page.
        java.util.Set<String> opened = new java.util.TreeSet<>();
        // Only the children the pager currently holds are clicked; the TreeSet drops repeats, so
        // the size check proves each child opened a different url.
        for (int i = 0; i < banner.getChildCount(); i++) {
            AppHarness.click(banner.getChildAt(i));
            opened.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        }
        assertEquals(banner.getChildCount(), opened.size());
        // containsAll rather than equality, because not every one of the three pages need be on
        // hand as a child.
        assertTrue(Arrays.asList("http://news.host.example:8067/cms/c?id=101", "http://news.host.example:8067/cms/c?id=102",
                "http://news.host.example:8067/cms/c?id=103").containsAll(opened));

        RecyclerView list = main.findViewById(R.id.art_list_recycleview);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("高血压患者如何正确测量血压", firstTitle.getText().toString());
        AppHarness.click(list.findViewHolderForAdapterPosition(0).itemView);
        // followNext returns the started activity itself, so its WebView can be checked for the
        // article url it loaded.
        WebviewReleaseProtocolActivity page = (WebviewReleaseProtocolActivity) AppHarness.followNext();
        WebView web = page.findViewById(R.id.webview_release);
        assertEquals("http://cms.example:8067/LinkonCms/c?id=1001", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void moreOpensThePagedArticleScreen() throws Exception {
        AppHarness.click(main.findViewById(R.id.img_more_art));
        ArticleConsultingActivity more = (ArticleConsultingActivity) AppHarness.followNext();
        AppHarness.settle(1500);
        // One ViewPager page per article tab, the same three tabs as on the home tab.
        assertEquals(3, ((ViewPager) more.findViewById(R.id.art_con_vp)).getAdapter().getCount());
        RecyclerView list = more.findViewById(R.id.art_list_recycleview);
        assertEquals(3, list.getAdapter().getItemCount());
        // Reaching the end asks for page 2, which is empty: the list keeps its three articles.
        list.scrollToPosition(2);
        AppHarness.settle(1000);
        // Still three after the settle: the empty second page adds nothing and does not clear the
        // list.
        assertEquals(3, list.getAdapter().getItemCount());
        AppHarness.click(list.findViewHolderForAdapterPosition(2).itemView);
        // The article intent is only read from the queue, not launched.
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://news.cms.example:8067/LinkonCms/c?id=1003", article.getStringExtra("url"));
    }

    @Test
    public void entriesOpenHealthInformationAndPrescription() throws Exception {
        AppHarness.click(main.findViewById(R.id.home_function_health_management));
        assertEquals(HealthMangerActivity.class.getName(), nextScreen());
        AppHarness.click(main.findViewById(R.id.home_function_information_search));
        assertEquals(QueryInfoMationActivity.class.getName(), nextScreen());
        // One-key prescription asks the server about the signed patient's prescription first.
        AppHarness.click(main.findViewById(R.id.home_function_add_medicine));
        AppHarness.settle(1500);
        Intent prescription = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Either screen is accepted because the server's answer decides which opens; both must
        // carry the "bean" extra.
        assertTrue(Arrays.asList(ContinueDrugsHomeActivity.class.getName(), ReasonForMedicineActivity.class.getName())
                .contains(prescription.getComponent().getClassName()));
        assertTrue(prescription.hasExtra("bean"));
    }

    /**
     * Pops the next started intent and returns its class name; a null from the queue fails the
     * test here.
     */
    private static String nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Throws ClassCastException if the tab child is not a TextView.
     */
    private static String title(ViewGroup tabs, int i) {
        return ((TextView) tabs.getChildAt(i)).getText().toString();
    }
}
