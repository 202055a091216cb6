/*
 * Home screen fragment: initViews sizes the collapsing toolbar, then loads a banner list and the
 * article categories, and each category becomes a tab backed by a SimpleCardFragment shown in
 * fl_change. The add-medicine button starts a chain of requests: queryUserInfoAndGo refreshes
 * stored user fields and maps the sign-up state to login_type, and navigateByLoginType branches on
 * that value. For type 1 and the continue-drugs screen, checkContinuePassed and
 * loadContinueMedicine run before handleContinueMedicine picks the activity. The loading indicator
 * shown at the start of the chain is hidden by whichever step ends it, and values pass between
 * steps through SPUtils preferences rather than arguments.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.linkonworks.patientmanager.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.View.ContractDialog;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.CheckSubmit;
import raldenor.linkon.com.raldenor.bean.IsCheckBean;
import raldenor.linkon.com.raldenor.ui.common.activity.InfoExamineIngActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.UpUserNameActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.WebviewReleaseProtocolActivity;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.activity.ArticleConsultingActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ContinueDrugsHomeActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthMangerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.QueryInfoMationActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ReasonForMedicineActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.ArticleTitleBean;
import raldenor.linkon.com.raldenor.ui.home.bean.ContinueMedicineBean;
import raldenor.linkon.com.raldenor.ui.home.bean.ConvenientBannerBean;
import raldenor.linkon.com.raldenor.ui.home.bean.TabEntity;
import raldenor.linkon.com.raldenor.utils.DensityUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tl_3)
    CommonTabLayout commonTabLayout;

    /**
     * Starts as null, so the first offset callback always records a state whichever branch it
     * takes; the title changes only on moves into or out of COLLAPSED.
     */
    private CollapsingToolbarLayoutState toolbarState;

    /**
     * State of the collapsing toolbar.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        /**
         * Any offset strictly between fully expanded and fully collapsed.
         */
        INTERNEDIATE
    }

    @BindView(R.id.fl_change)
    FrameLayout flChange;


    /**
     * Created on first use and reused by later checkContinuePassed calls, which overwrite its kh
     * and token entries each time.
     */
    private HashMap<String, String> requestParams;
    /**
     * One image address per banner item, in the same order as dataBeen.
     */
    private List<String> urls;
    private ConvenientBanner mConvenientBanner;
    /**
     * Banner items in page order; the click handler of page N reads item N, so this list must stay
     * aligned with urls.
     */
    private List<ConvenientBannerBean.DataBean> dataBeen;
    @BindView(R.id.home_toolbar)
    Toolbar mLkToolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.topCoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Created on the first bsf 0 reply and reused afterwards, so its confirm action is fixed when
     * it is first built.
     */
    private ContractDialog dialog;

    /**
     * Handed to commonTabLayout, where fragment i belongs to tab i. A successful tab load replaces
     * the contents of this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Opens the matching continue-medicine screen for the checked state.
     *
     * @param continueMedicineBean result of the continue-medicine check
     */
    private void handleContinueMedicine(ContinueMedicineBean continueMedicineBean) {
        String status = continueMedicineBean.getIscheck();
        // Only ischeck 1 leads to a screen; any other value, null included, shows the server's
        // errMsg instead.
        if ("1".equals(status)) {
            String state = continueMedicineBean.getState();
            // A null or empty state opens nothing and shows no message.
            if (!TextUtils.isEmpty(state)) {
                Intent intent = new Intent();
                // The whole bean is attached as the bean extra before the target screen is chosen,
                // so both screens receive it.
                intent.putExtra("bean", continueMedicineBean);
                // States 0 and 2 share the reason screen, 1 opens the continue-drugs home, and any
                // other state does nothing.
                switch (state) {
                    case "0":
                    case "2":
                        intent.setClass(getContext(), ReasonForMedicineActivity.class);
                        startActivity(intent);
                        break;
                    case "1":
                        intent.setClass(getContext(), ContinueDrugsHomeActivity.class);
                        startActivity(intent);
                    default:
                        break;
                }
            }
        } else {
            showLongToast(continueMedicineBean.getErrMsg());
        }
    }

    /**
     * Requests every article category and turns each into one tab and one SimpleCardFragment built
     * from the category id, keeping the server's order.
     */
    private void loadArticleTabs() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "queryTaxonomyAllEx");
        ApiRequest.getInstance().postWithQuery("LinkonCms/api", params, ArticleTitleBean.class, new ResultCallback<ArticleTitleBean>() {
            // A missing network is ignored here, leaving any tabs already shown as they were.
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onFailure(String errMsg) {
                showLongToast(errMsg);
            }

            @Override
            public void onSuccess(ArticleTitleBean data) {
                ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
                List<String> mTitles = new ArrayList<>();
                // Titles and fragments are built in separate passes over the same list, so tab i
                // and fragment i always refer to the same category.
                for (int i = 0; i < data.getData().size(); i++) {
                    mTitles.add(data.getData().get(i).getTitle());
                }
                // Cleared rather than appended to, so a repeated load does not keep fragments of
                // old categories next to the new ones.
                fragments.clear();
                for (int i = 0; i < data.getData().size(); i++) {
                    fragments.add(SimpleCardFragment.newInstance(String.valueOf(data.getData().get(i).getId())));
                }
                for (int i = 0; i < mTitles.size(); i++) {
                    mTabEntities.add(new TabEntity(mTitles.get(i), 0, 0));
                }
                // The reply can arrive after unbind has nulled the tab layout; the tabs are then
                // not set, although the fragment list has already been refilled.
                if (commonTabLayout != null) {
                    commonTabLayout.setTabData(mTabEntities, getActivity(), R.id.fl_change, fragments);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sizes the toolbar below the status bar and shows the title only while collapsed.
     */
    private void setupToolbar() {
        // On KitKat and later the toolbar is 48dp tall plus the status bar height; for example, if
        // dpToPx(48) gives 144 and the status bar is 72 pixels, the height is 216. Earlier
        // versions use a plain 45dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(48.0F) + getStatusBarHeight(getContext()));
            mLkToolbar.setLayoutParams(params);
        } else {
            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(45.0F));
            mLkToolbar.setLayoutParams(params);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Offsets the title by the same status bar height added to the toolbar above, keeping
            // it within the 48dp part.
            mLkToolbar.setTitleMarginTop(getStatusBarHeight(getContext()));
        }
        // Colour and centring apply to the collapsed title only; the scrim drawable that fills the
        // bar when collapsed is set only on KitKat and later.
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mCollapsingToolbarLayout.setContentScrim(getResources().getDrawable(R.drawable.title_bg));
        }

        // The offset i is 0 when fully expanded and grows negative while scrolling, down to minus
        // the total scroll range; with a range of 300, i = -300 is COLLAPSED and i = -120 is
        // INTERNEDIATE.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    if (toolbarState != HomeFragment.CollapsingToolbarLayoutState.EXPANDED) {
                        toolbarState = HomeFragment.CollapsingToolbarLayoutState.EXPANDED;

                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (toolbarState != HomeFragment.CollapsingToolbarLayoutState.COLLAPSED) {
                        mCollapsingToolbarLayout.setTitle(getString(R.string.title_home));
                        toolbarState = HomeFragment.CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (toolbarState != HomeFragment.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // The title is set on entering COLLAPSED and cleared only on a move from
                        // COLLAPSED into INTERNEDIATE.
                        if (toolbarState == HomeFragment.CollapsingToolbarLayoutState.COLLAPSED) {
                            mCollapsingToolbarLayout.setTitle("");
                        }
                        toolbarState = HomeFragment.CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    /**
     * Checks whether continuing medicine is allowed before loading it.
     */
    private void checkContinuePassed() {
        if (requestParams == null) requestParams = new HashMap<>();
        // kh comes from login_kh, which queryUserInfoAndGo stores whenever its reply carries a
        // non-empty card number.
        requestParams.put("kh", SPUtils.getString(getContext(), "login_kh"));
        requestParams.put("token", SPUtils.getString(getContext(), "token"));
        ApiRequest.getInstance().getWithQuery("continuation/ispassed", requestParams, IsCheckBean.class
                , new ResultCallback<IsCheckBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        showLongToast(errMsg);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(IsCheckBean data) {
                        // Here ischeck 1 stops the flow with the server message, the opposite of
                        // handleContinueMedicine where ischeck 1 is the go-ahead; any other value
                        // hands off to loadContinueMedicine, which then hides the indicator
                        // itself.
                        if (data.getIscheck().equals("1")) {
                            showLongToast(data.getErrMsg());
                            hideLoading();
                        } else {
                            loadContinueMedicine();
                        }
                    }
                });
    }

    /**
     * Loads the continue-medicine state of the current card.
     */
    private void loadContinueMedicine() {
        // Sends only kh, with no token, unlike checkContinuePassed.
        HashMap<String, String> params = new HashMap<>();
        params.put("kh", SPUtils.getString(getContext(), "login_kh"));
        ApiRequest.getInstance().postBody("continuation/checkcontinuedrug", params, ContinueMedicineBean.class,
                new ResultCallback<ContinueMedicineBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideLoading();
                        showLongToast(errMsg);
                    }

                    @Override
                    public void onSuccess(ContinueMedicineBean data) {
                        // The indicator is hidden before routing, so it is gone by the time the
                        // next screen or toast appears.
                        hideLoading();
                        handleContinueMedicine(data);
                    }
                });
    }

    /**
     * Routes to the target screen according to the stored login type.
     *
     * @param clazz    target activity
     * @param isFinish whether to open the target directly without the continue-medicine check
     */
    private void navigateByLoginType(Class clazz, boolean isFinish) {
        int loginType = SPUtils.getInt(getContext(), "login_type");
        // With isFinish true, types 1 and 3 open clazz directly and type 2 checks phone binding;
        // any other value only hides the loading indicator.
        if (isFinish) {
            switch (loginType) {
                case 1:
                case 3:
                    startActivity(new Intent(getContext(), clazz));
                    break;
                case 2:
                    queryBindInfo();
                    break;
            }
            hideLoading();
        } else {
            switch (loginType) {
                case 1:
                    // Matches the target by fully qualified class name; only the continue-drugs
                    // screen goes through checkContinuePassed, whose callbacks hide the indicator,
                    // so this break skips hideLoading.
                    if ("raldenor.linkon.com.raldenor.ui.home.activity.ContinueDrugsHomeActivity"
                            .equals(clazz.getName())) {
                        checkContinuePassed();
                        break;
                    }
                    startActivity(new Intent(getContext(), clazz));
                    hideLoading();
                    break;
                // Types 2 and 3 both go to queryBindInfo, which shows its own loading dialog, so
                // this indicator is hidden straight away.
                case 2:
                    queryBindInfo();
                    hideLoading();
                    break;
                case 3:
                    queryBindInfo();
                    hideLoading();
                    break;
                default:
                    hideLoading();
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Refreshes the user's sign-up state, then opens the target screen.
     *
     * @param clazz    target activity
     * @param isFinish whether to open the target directly without the continue-medicine check
     */
    public void queryUserInfoAndGo(final Class clazz, final boolean isFinish) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", SPUtils.getString(getContext(), "user_id"));
        // Shown here and hidden on every path of the chain, either in the failure callbacks below
        // or inside navigateByLoginType and the requests it starts.
        showLoading();
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", params, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            // A failure only hides the indicator, with no message and no navigation.
            @Override
            public void onFailure(String errMsg) {
                hideLoading();
            }

            @Override
            public void onSuccess(UserInfoByUserIdBean data) {
                // The username is stored as login_phone, which queryBindInfo later sends as sjh.
                SPUtils.putString(getContext(), "login_phone", data.getUsername());
                // An empty kh keeps whatever card number was stored before.
                if (!TextUtils.isEmpty(data.getKh()))
                    SPUtils.putString(getContext(), "login_kh", data.getKh());
                // qyzt maps to login_type: empty or 0 gives 2, 5 gives 3, and 1 to 4 or 7 to 9
                // give 1. For example, qyzt 6 matches no case, so login_type keeps its earlier
                // value and routing uses that.
                if (TextUtils.isEmpty(data.getQyzt())) {
                    SPUtils.putInt(getContext(), "login_type", 2);
                } else {
                    switch (data.getQyzt()) {
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9":
                            SPUtils.putInt(getContext(), "login_type", 1);
                            break;
                        case "5":
                            SPUtils.putInt(getContext(), "login_type", 3);
                            break;
                        case "0":
                            SPUtils.putInt(getContext(), "login_type", 2);
                            break;
                    }
                }
                navigateByLoginType(clazz, isFinish);
            }
        });
    }


    /**
     * Loads the banner list and fills the banner.
     */
    public void loadBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "queryBannerList");
        ApiRequest.getInstance().postWithQuery("LinkonCms/api", params, ConvenientBannerBean.class, new ResultCallback<ConvenientBannerBean>() {
            @Override
            public void onNetworkUnavailable() {

            }

            @Override
            public void onFailure(String errMsg) {
                showLongToast(errMsg);
            }

            @Override
            public void onSuccess(ConvenientBannerBean data) {
                // Both lists are replaced together, so a banner page position indexes the same
                // item in dataBeen.
                dataBeen = data.getData();
                urls = new ArrayList<String>();
                for (int i = 0; i < data.getData().size(); i++) {
                    // Each thumbnail path is appended to a fixed server base to form the image
                    // address.
                    urls.add("http://news.host.example:8067/" + data.getData().get(i).getThumbnail());
                }
                // The banner view is found in initViews and may be null; the lists are then still
                // stored, but no pages are set.
                if (mConvenientBanner != null) {

                    // Pages turn every 5000 ms, that is every five seconds, with a centred
                    // indicator using one drawable for normal pages and one for the focused page.
                    mConvenientBanner
                            .setPages(new CBViewHolderCreator() {
                                @Override
                                public BannerViewHolder createHolder() {
                                    return new BannerViewHolder();
                                }
                            }, urls)
                            .startTurning(5000L)
                            .setPageIndicator(new int[]{R.drawable.indicator_normal, R.drawable.indicator_focus})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                }
            }
        });
    }


    /**
     * Queries the phone binding state and prompts the user accordingly.
     */
    public void queryBindInfo() {
        // Uses LoadingDialogUtils, a separate indicator from showLoading and hideLoading, and each
        // callback below dismisses it.
        LoadingDialogUtils.showLoading(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("sjh", SPUtils.getString(getActivity(), "login_phone"));
        ApiRequest.getInstance().postBody("initiateBindMobile/queryInfo", map, CheckSubmit.class, new ResultCallback<CheckSubmit>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
                showShortToastRes(R.string.toast_network_error);
            }

            @Override
            public void onFailure(String errMsg) {
                LoadingDialogUtils.dismissLoading();
                showShortToast(errMsg);
            }

            @Override
            public void onSuccess(CheckSubmit data) {
                LoadingDialogUtils.dismissLoading();
                // bsf 0 shows the dialog whose confirm opens UpUserNameActivity, and any other bsf
                // shows the fixed message; bsf 1 also opens InfoExamineIngActivity with the
                // returned name, id card and both file ids.
                if ("0".equals(data.getBsf())) {
                    if (dialog == null)
                        dialog = new ContractDialog(getActivity(), new ContractDialog.ContractListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(getActivity(), UpUserNameActivity.class));
                            }
                        });
                    dialog.show();
                } else {
                    showLongToast("\u60a8\u662f\u975e\u7b7e\u7ea6\u7528\u6237\uff0c\u65e0\u6cd5\u4f7f\u7528\u6b64\u529f\u80fd");
                }
                if ("1".equals(data.getBsf())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), InfoExamineIngActivity.class);
                    intent.putExtra("name", data.getName());
                    intent.putExtra("idcard", data.getIdcard());
                    intent.putExtra("frontfileid", data.getFrontfileid());
                    intent.putExtra("thebackfileid", data.getThebackfileid());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Banner page showing one image; a click opens the linked article.
     */
    public class BannerViewHolder implements Holder<String> {

        /**
         * One ImageView per holder, created in createView and refilled by UpdateUI for each
         * position it shows.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, final String data) {
            // data is one entry of urls; the placeholder shows while the image loads and the error
            // image if the load fails.
            Glide.with(context)
                    .load(data)
                    .placeholder(R.drawable.img_banner_loading)
                    .error(R.drawable.img_banner_load_error)
                    .into(imageView);
            // The listener is replaced on every update, so it captures the current position, which
            // indexes dataBeen for the article id; that id is sent both as an extra and inside the
            // article address.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebviewReleaseProtocolActivity.class);
                    intent.putExtra("id", "" + dataBeen.get(position).getId());
                    intent.putExtra("tag", getString(R.string.back_title_home));
                    intent.putExtra("url", "http://news.host.example:8067/cms/c?id=" + dataBeen.get(position).getId());
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    protected void initViews() {
        // The banner is looked up here rather than bound, and it must be assigned before
        // loadBanner's reply checks it.
        View contentView = getView();
        if (contentView != null) {
            mConvenientBanner = (ConvenientBanner) contentView.findViewById(R.id.convenientBanner);
        }
        setupToolbar();
        loadBanner();
        loadArticleTabs();
    }

    @OnClick({R.id.home_function_information_search, R.id.home_function_health_management,
            R.id.home_function_add_medicine, R.id.img_more_art})
    public void onClick(View view) {
        // Only add-medicine goes through the user-info chain, with isFinish false; the other
        // buttons open their screens directly.
        switch (view.getId()) {
            case R.id.home_function_add_medicine:
                queryUserInfoAndGo(ContinueDrugsHomeActivity.class, false);
                break;
            case R.id.home_function_information_search:
                startActivity(new Intent(getContext(), QueryInfoMationActivity.class));
                break;
            case R.id.home_function_health_management:
                startActivity(HealthMangerActivity.class);
                break;
            case R.id.img_more_art:
                startActivity(ArticleConsultingActivity.class);
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by the class name and pairs with the onPageEnd call in onPause.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
