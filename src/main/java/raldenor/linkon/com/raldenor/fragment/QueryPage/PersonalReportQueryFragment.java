/*
 * Shows two report tabs, QueryExaminingFragment and QueryInspectFragment, in a pager with a
 * sliding tab bar, and opens a detail fragment when an item in either tab reports a click.
 * setupTabs, called from onActivityCreated, shows a loading dialog, gives each tab an item
 * listener and the shared load callback, and binds the tab bar. The dialog closes once both tabs
 * have reported. Each detail listener keeps one detail fragment, refreshes its arguments, and
 * either adds it to a container chosen by the host activity's class or shows it again, hiding this
 * fragment and pushing the change onto the back stack. A TypeBean event is posted on EventBus
 * whenever this fragment resumes or changes hidden state.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;

import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.callback.BundleIndexCallback;
import raldenor.linkon.com.raldenor.callback.VoidCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;

import org.greenrobot.eventbus.EventBus;

public class PersonalReportQueryFragment extends BaseFragment {
    private static final String[] TITLES = new String[]{"检查报告","检验报告"};
    private ViewPager viewPager;
    private SlidingTabLayout tabIndicator;
    private ArrayList<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_price_medicinial_fragment, container, false);
        viewPager =rootView.findViewById(R.id.pager);
        tabIndicator = rootView.findViewById(R.id.activity_blood_history_tab_layout);
        tabIndicator.setShadow(true);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // The event is posted on every hidden-state change, when showing and when hiding alike.
        EventBus.getDefault().post(new TypeBean("检验检查报告"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTabs();
    }

    @Override
    public void onResume() {
        EventBus.getDefault().post(new TypeBean("检验检查报告"));
        super.onResume();
    }
    private Fragment examiningDetailFragment;
    private Fragment inspectDetailFragment;
    /**
     * Runs for each item click in the examining tab. The Bundle becomes the detail fragment's
     * arguments, and the int code is not read.
     */
    private BundleIndexCallback examiningDetailListener = new BundleIndexCallback() {

        @Override
        public void onResult(Bundle data, int code) {
            if (examiningDetailFragment == null){
                examiningDetailFragment = new QueryExaminingDetailsFragment();
            }
            examiningDetailFragment.setArguments(data);
            if (!examiningDetailFragment.isAdded()) {
                // The host activity is matched by its fully qualified class name. In that activity
                // the detail goes into fg_det_rep under the back-stack name relation; anywhere
                // else it goes into content under a name taken from getClass().
                if(getActivity().getClass().getName().equals("raldenor.linkon.com.raldenor.relation.act.DetectionReportActivity")){
                    getFragmentManager().beginTransaction().add(R.id.fg_det_rep,examiningDetailFragment).hide(PersonalReportQueryFragment.this).addToBackStack("relation").commit();
                }else{
                    getFragmentManager().beginTransaction().add(R.id.content,examiningDetailFragment).hide(PersonalReportQueryFragment.this).addToBackStack(getClass().getSimpleName()).commit();
                }
            }else {
                // Once the detail fragment has been added, the same instance is shown again rather
                // than added a second time. The back-stack entry lets Back undo the transaction,
                // hiding the detail and showing this fragment again.
                getFragmentManager().beginTransaction().hide(PersonalReportQueryFragment.this).show(examiningDetailFragment).addToBackStack(getClass().getSimpleName()).commit();
            }
        }
    };
    /**
     * Same flow as the examining listener, applied to the inspect tab and its
     * QueryInspectDetailsFragment.
     */
    private BundleIndexCallback inspectDetailListener = new BundleIndexCallback() {

        @Override
        public void onResult(Bundle data, int code) {
            if (inspectDetailFragment == null){
                inspectDetailFragment = new QueryInspectDetailsFragment();
            }
            inspectDetailFragment.setArguments(data);
            if (!inspectDetailFragment.isAdded()) {
                if(getActivity().getClass().getName().equals("raldenor.linkon.com.raldenor.relation.act.DetectionReportActivity")){
                    getFragmentManager().beginTransaction().add(R.id.fg_det_rep,inspectDetailFragment).hide(PersonalReportQueryFragment.this).addToBackStack("relation").commit();
                }else{
                    getFragmentManager().beginTransaction().add(R.id.content,inspectDetailFragment).hide(PersonalReportQueryFragment.this).addToBackStack(getClass().getSimpleName()).commit();
                }
            }else {
                getFragmentManager().beginTransaction().hide(PersonalReportQueryFragment.this).show(inspectDetailFragment).addToBackStack(getClass().getSimpleName()).commit();
            }
        }
    };
    /**
     * Counts load reports from the two tabs. The count is never reset, so the dialog is dismissed
     * only at the second report.
     */
    private int finishedCount = 0;
    // Both tabs report here; the loading dialog closes after the second one
    private VoidCallback loadCallback = new VoidCallback() {
        @Override
        public void call() {
            finishedCount++;
            if(finishedCount == 2){
                LoadingDialogUtils.dismissLoading();
            }
        }
    };
    /**
     * The loading dialog is shown before the tabs are created, because loadCallback is what
     * dismisses it once both tabs have loaded.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();

        LoadingDialogUtils.showLoading(getActivity(),"正在加载数据");
        Fragment examiningFragment = new QueryExaminingFragment();
        Fragment inspectFragment = new QueryInspectFragment();
        ((QueryExaminingFragment) examiningFragment).setItemClickListener(examiningDetailListener);
        ((QueryInspectFragment) inspectFragment).setItemClickListener(inspectDetailListener);
        ((QueryExaminingFragment) examiningFragment).setDataLoadedListener(loadCallback);
        ((QueryInspectFragment) inspectFragment).setDataLoadedListener(loadCallback);
        fragments.add(examiningFragment);
        fragments.add(inspectFragment);
        // The tab bar receives the pager, titles and page list together, so the order of TITLES
        // must match the order of fragments.
        tabIndicator.setViewPager(viewPager,TITLES,getActivity(),fragments);
        ArrayList<String> titleList = new ArrayList<>();
        for (int x = 0; x < 6; x++) {
            titleList.add("第" + x + "个选项");
        }
    }


}
