/*
 * Shows the patient's examination list in a RecyclerView and hands a clicked row to a
 * host-supplied callback as a Bundle. onCreate reads a type code and patient card number from the
 * host Activity's intent. onActivityCreated then starts loadCheckList through the inherited
 * patientDataApi. On success, setupRecyclerView fills or refreshes the adapter and
 * dataLoadedListener is told. onItemClick reads the clicked model from dataList and sends its
 * fields with index 0. Both callbacks must be set through their setters by the host; the click one
 * is skipped when absent.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.Model.VisitHistoryExaminResListModel;
import raldenor.linkon.com.raldenor.adapter.ExaminingAdapter;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.callback.BundleIndexCallback;
import raldenor.linkon.com.raldenor.callback.VoidCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class QueryExaminingFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The last list received in onSuccess; onItemClick indexes it by adapter position, so it must
     * stay the same list the adapter was given.
     */
    private List<VisitHistoryExaminResListModel> dataList;
    private RecyclerView recyclerView;
    private ExaminingAdapter adapter;

    private VoidCallback dataLoadedListener;
    private BundleIndexCallback itemClickListener;
    /**
     * type and patientKh are copied from the host Activity's intent in onCreate and decide which
     * card number loadCheckList sends.
     */
    private int type;
    private String patientKh;

    /**
     * Card number choice: type 1002 uses the intent's patient_kh, type 1001 uses the stored
     * "login_kh" value, and any other type, including the default 0, sends "".
     */
    private void loadCheckList() {
        String patientKh = "";
        if (type == 1002) {
            patientKh = this.patientKh;
        }else if (type == 1001){
            patientKh = SPUtils.getString(getContext(), "login_kh");
        }

        patientDataApi.getCheckList(
                patientKh,
                new ResultCallback<List<VisitHistoryExaminResListModel>>() {
                    @Override
                    public void onFailure(String msg) {
                        // Failure only closes the loading dialog; no toast is shown and
                        // dataLoadedListener is not called.
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(List<VisitHistoryExaminResListModel> data) {
                        LoadingDialogUtils.dismissLoading();
                        Log.e("position", "activity" + data);
                        dataList = data;
                        // A null result shows a toast and leaves the list and listener untouched;
                        // an empty but non-null list still goes through setupRecyclerView and the
                        // listener.
                        if (dataList==null){
                            CodeTextUtils.showToast(getActivity(),"暂没有您需要的数据！",1);
                        }else {
                            setupRecyclerView();
                            // Called without a null check, so setDataLoadedListener must run
                            // before the request returns.
                            dataLoadedListener.call();
                        }



                    }
                });
    }

    //将数据设置到Adapter中
    private void setupRecyclerView() {
        // The first call builds the vertical layout manager and adapter and registers this
        // fragment for clicks; later calls only swap data with setNewData, keeping that setup.
        if (adapter == null) {
            adapter = new ExaminingAdapter(R.layout.query_examining_item, dataList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } else {
            adapter.setNewData(dataList);
        }
    }


    //获得控件
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_examining_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.query_listView);
        return view;
    }

    public void setDataLoadedListener(VoidCallback dataLoadedListener) {
        this.dataLoadedListener = dataLoadedListener;
    }

    public void setItemClickListener(BundleIndexCallback bundleIndexCallback) {
        this.itemClickListener = bundleIndexCallback;
    }

    //获取type参数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            patientKh = intent.getStringExtra("patient_kh");
        }
    }

    //准备数据信息
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here because onCreate has already read the intent and onCreateView has
        // found recyclerView, which setupRecyclerView needs.
        loadCheckList();
    }


    //设置点击回调,传递值
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no listener set, clicks are ignored and no Bundle is built.
        if (itemClickListener != null) {

            VisitHistoryExaminResListModel model = dataList.get(position);

            Bundle bundle = new Bundle();
            bundle.putString("yljgdm", model.getYljgdm());
            bundle.putString("jzlsh", model.getJzlsh());
            bundle.putString("jcsj", model.getJcsj());
            bundle.putString("jcbgdh", model.getJcbgdh());
            // Concatenating with "" turns a null name into the text "null".
            bundle.putString("title", model.getJcmc() + "");
            // Example: organisation "A" and name "B" give "AB"; only one present gives that one;
            // neither gives "".
            if (!TextUtils.isEmpty(model.getYljgmc()) && !TextUtils.isEmpty(model.getJcmc())) {
                bundle.putString("yljgmc", model.getYljgmc() + model.getJcmc());
            } else if (!TextUtils.isEmpty(model.getYljgmc()))    {
                bundle.putString("yljgmc",model.getYljgmc());
            }else if (!TextUtils.isEmpty(model.getJcmc()))   {
                bundle.putString("yljgmc",model.getJcmc());
            }else {
                bundle.putString("yljgmc", "");
            }


            bundle.putInt("type",0);
            // Index 0 marks an examination row; QueryInspectFragment sends 1 for its rows.
            itemClickListener.onResult(bundle, 0);
        }
    }


}
