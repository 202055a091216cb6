/*
 * Shows the first-run guide. Three inflated pages, with images looked up by name through
 * CodeTextUtils, sit in a ViewPager with a page indicator. The button revealed on the last page
 * opens LoginActivity, clears the "first_lanch" flag and closes this screen. onCreate stops JPush
 * and sets "first_lanchby_not", the flag MainActivity's notification prompt checks, while onResume
 * and onPause report page start and end to Umeng analytics.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.linkonworks.patientmanager.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.View.PageIndicator;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

/**
 * 介绍页面
 */
public class NavigationActivity extends Activity {
    private ViewPager viewPager;
    private PageIndicator pageIndicator;
    private List<View> pageViews;
    private GuidePagerAdapter pagerAdapter;
    private Button beginButton;//开始按钮
    /**
     * Set to this activity in onCreate so the begin button's listener can start the login screen
     * and write the preference.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        context = this;
        // Push stays stopped during the guide; MainActivity's initViews resumes it.
        JPushInterface.stopPush(this);
        initPages();
        SPUtils.putBoolean(this, "first_lanchby_not", true);
    }

    private void initPages() {
        pageViews = new ArrayList<View>();
        //遍历加载装载pageViews的View，使用for循环实现
        for(int len = 1; len < 4; len++) {
            View pageView = getLayoutInflater().inflate(R.layout.item_navigation_viewpager, null);
            ImageView imageView = (ImageView) pageView.findViewById(R.id.image);
            String iconUrl = "gui_" + (len + 1);
            int resId = CodeTextUtils.getMipmapId(this,iconUrl);
            imageView.setImageResource(resId);
            pageViews.add(pageView);
            if(len==3){
                beginButton =(Button) pageView.findViewById(R.id.btn_begin);
                beginButton.setVisibility(View.VISIBLE);
                beginButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts login, records that the guide has been seen, then finishes, so
                        // pressing back does not return to the guide.
                        context.startActivity(new Intent(NavigationActivity.this,LoginActivity.class));
                        SharedPrefsUtils.putBoolean(context, "first_lanch", false);
                        finish();
                    }
                });
            }
        }
        viewPager = (ViewPager) this.findViewById(R.id.pager);
        pageIndicator = (PageIndicator) findViewById(R.id.indicator);

        pagerAdapter = new GuidePagerAdapter(NavigationActivity.this, pageViews);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
    }

    /**
     * Viewpager的适配器继承 PagerAdapter
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private List<View> pageViews;
        private Context context;

        public GuidePagerAdapter(Context context, List<View> pageViews) {
            this.pageViews = pageViews;
            this.context = context;
        }
        // 返回页卡数
        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return pageViews != null ? pageViews.size() : 0;
        }
        // 初始化一个pageView
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a View inflated in advance and kept in the list. instantiateItem adds
            // it at index 0 and returns the View itself as the key, which isViewFromObject
            // compares by identity.
            container.addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }
        //销毁一个pageView
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed but stays in the list, so the same instance is added again when
            // the user swipes back to it.
            container.removeView((View) object);
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, using this class name as the page name for Umeng session and page
        // tracking.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getName());
    }
}
