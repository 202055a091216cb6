/*
 * Shows the patient's assay list in a RecyclerView and hands a clicked row to a host-supplied
 * callback. onCreate takes the type code and patient card number from the host intent.
 * onActivityCreated calls loadAssayList through the inherited patientDataApi. On success,
 * setupRecyclerView fills or refreshes an InspectAdapter and dataLoadedListener is told.
 * onItemClick packs the clicked model under the argument keys that QueryInspectDetailsFragment
 * reads and sends them with index 1. The host sets both callbacks through the setters.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.Model.VisitHistoryInspectResListModel;
import raldenor.linkon.com.raldenor.adapter.InspectAdapter;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.callback.BundleIndexCallback;
import raldenor.linkon.com.raldenor.callback.VoidCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class QueryInspectFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The last list from onSuccess; onItemClick indexes it by adapter position.
     */
    private List<VisitHistoryInspectResListModel> dataList;
    private RecyclerView recyclerView;
    private InspectAdapter adapter;
    private VoidCallback dataLoadedListener;
    private BundleIndexCallback itemClickListener;
    private int type;
    private String patientKh;

    /**
     * Type 1002 sends the intent's patient_kh, type 1001 the stored "login_kh" value, and any
     * other type sends "".
     */
    private void loadAssayList() {
        String patientKh = "";
        if (type == 1002) {
            patientKh = this.patientKh;
        }else if (type == 1001){
            patientKh = SPUtils.getString(getContext(), "login_kh");
        }

        patientDataApi.getAssayList(patientKh,
                new ResultCallback<List<VisitHistoryInspectResListModel>>() {
                    @Override
                    public void onFailure(String msg) {
                        // Failure closes the loading dialog and still calls dataLoadedListener, so
                        // the host hears back either way; it must be set before the reply arrives.
                        LoadingDialogUtils.dismissLoading();
                        dataLoadedListener.call();
                    }

                    @Override
                    public void onSuccess(List<VisitHistoryInspectResListModel> data) {
                        dataList = data;
                        // A null result only shows a toast; the loading dialog is closed and the
                        // listener called only in the non-null branch.
                        if (dataList==null){
                            CodeTextUtils.showToast(getActivity(),"暂没有您需要的数据！",1);
                        }else {
                            setupRecyclerView();
                            LoadingDialogUtils.dismissLoading();
                            dataLoadedListener.call();
                        }

                    }
                });
    }

    private void setupRecyclerView() {
        // The first call builds the layout manager and adapter and registers this fragment for
        // clicks; later calls only pass new data with setNewData.
        if (adapter == null) {
            // The row layout is the same one QueryExaminingFragment uses.
            adapter = new InspectAdapter(R.layout.query_examining_item, dataList);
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
        // Runs after onCreate has read the intent and onCreateView has found recyclerView.
        loadAssayList();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            VisitHistoryInspectResListModel model = dataList.get(position);

            Bundle bundle = new Bundle();
            bundle.putString("yljgdm", model.getYljgdm());
            bundle.putString("jzlsh", model.getJzlsh());
            // The assay time goes under "jzsj" and the report number under "jybgdh", which are the
            // keys QueryInspectDetailsFragment reads.
            bundle.putString("jzsj", model.getJysj());
            bundle.putString("jybgdh", model.getJybgdh());
            bundle.putString("title", model.getJymc() + "");
            // Example: organisation "A" and name "B" give "AB"; only one present gives that one;
            // neither gives "报告单".
            if (!TextUtils.isEmpty(model.getYljgmc())&&!TextUtils.isEmpty(model.getJymc())){
                bundle.putString("yljgmc", model.getYljgmc() + model.getJymc());
            }else if (!TextUtils.isEmpty(model.getYljgmc())){
                bundle.putString("yljgmc",model.getYljgmc());
            }else if (!TextUtils.isEmpty(model.getJymc()))   {
                bundle.putString("yljgmc",model.getJymc());
            }else {
                bundle.putString("yljgmc","报告单");
            }


            bundle.putInt("type",0);
            // Index 1 marks an assay row; QueryExaminingFragment sends 0.
            itemClickListener.onResult(bundle, 1);
        }
    }


}
