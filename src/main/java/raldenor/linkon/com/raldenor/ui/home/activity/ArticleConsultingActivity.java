/*
 * Shows article categories from the server as tabs over a ViewPager. initView sets the titles and
 * then calls loadArticleTitles, which posts method queryTaxonomyAllEx to "LinkonCms/api". On
 * success, each returned category yields one tab title and one ArtListFragement. Each fragment's
 * arguments carry the category id under "arg" and this screen's name under "tag". SlidingTabLayout
 * then links the tabs, pager and fragments. On failure, the error text is shown as a toast.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.ArticleTitleBean;
import raldenor.linkon.com.raldenor.ui.home.fragment.ArtListFragement;

/**
 * 文章咨询界面
 */
public class ArticleConsultingActivity extends BaseActivity {
    private String defaultTitle = "";
    @BindView(R.id.art_con_stl)
    SlidingTabLayout artConStl;
    @BindView(R.id.art_con_vp)
    ViewPager artConVp;

    /**
     * Filled only in onSuccess. Index i here matches tab title i and data item i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_consulting;
    }

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.art_consulting));
        setBackTitle(getString(R.string.back_title_home));
        loadArticleTitles();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * 获取服务端标题
     */
    private void loadArticleTitles() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "queryTaxonomyAllEx");
        // The bean class tells the request what to parse the response into. The callback methods
        // run when the request completes, after initView has returned.
        ApiRequest.getInstance().postWithQuery("LinkonCms/api", params, ArticleTitleBean.class, new ResultCallback<ArticleTitleBean>() {
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onFailure(String error) {
                showShortToast(error);
            }

            @Override
            public void onSuccess(ArticleTitleBean response) {
                //获取tab标题
                String[] tabs = new String[response.getData().size()];
                // Both loops walk the same list, so titles and fragments have equal length. For
                // example, three categories give three tabs, and tab 1 shows the fragment built
                // from item 1.
                for (int i = 0; i < response.getData().size(); i++) {
                    tabs[i] = response.getData().get(i).getTitle();
                }
                //根据标题文章
                for (int i = 0; i < response.getData().size(); i++) {
                    ArtListFragement list = new ArtListFragement();
                    Bundle bundle = new Bundle();
                    // The id is passed as a String via String.valueOf, so the fragment must read
                    // "arg" as a string.
                    bundle.putString("arg", String.valueOf(response.getData().get(i).getId()));
                    bundle.putString("tag", getString(R.string.art_consulting));
                    list.setArguments(bundle);
                    fragments.add(list);
                }
                // This runs after both loops, so the tab layout gets complete, index-aligned
                // titles and fragments.
                artConStl.setViewPager(artConVp, tabs, ArticleConsultingActivity.this, fragments);
            }
        });

    }
}
