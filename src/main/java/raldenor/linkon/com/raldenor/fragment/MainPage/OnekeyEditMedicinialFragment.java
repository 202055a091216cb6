/*
 * Lets the user choose a prescription cycle in weeks and returns that choice to the target
 * fragment. onActivityCreated reads the "type" argument, then requests prescription days for the
 * "instructions" argument; the response's minimum days decides which week labels the spinner
 * offers. The field type is shared: the spinner listener writes it, and the OK button and both
 * reason dialogs read it. When OK is pressed, type is compared with continuationType. An equal
 * value is returned at once; a larger or smaller one first loads a reason list and shows a dialog.
 * Every path stores "dose" and alterDoseType, calls the target's onActivityResult with request
 * code 100, and pops the back stack.
 */
package raldenor.linkon.com.raldenor.fragment.MainPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalListDialog;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.ConstansModel;
import raldenor.linkon.com.raldenor.Model.PrescriptModel;
import raldenor.linkon.com.raldenor.Model.PrescriptdaysModel;
import raldenor.linkon.com.raldenor.View.NiceSpinner;
import raldenor.linkon.com.raldenor.api2.ConstansLoader;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.DoseConstants;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

/**
 * Lets the user pick a prescription cycle in weeks and hands it back through getTargetFragment() with request code
 * 100, asking for a reason whenever the cycle differs from continuationType.
 */
public class OnekeyEditMedicinialFragment extends BaseFragment {


    /**
     * Created on first use in loadPrescriptDays and reused after that.
     */
    private ConstansLoader requestClient;
    /**
     * Created on first use and shared by the increase and decrease reason requests.
     */
    private ConstansLoader reasonRequest;
    private TextView titleView;
    private Button okButton;
    private NiceSpinner cycleSpinner;
    private ArrayList<String> instructions;
    private List<String> weekLabels;
    private int initialType = -1;
    private Boolean changed;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment, so the
     * reason dialogs are built on that thread whatever thread the loader calls back on.
     */
    private Handler handler2 = new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onekey_edit_medicinial_fragment, container, false);
        titleView = (TextView) getActivity().findViewById(R.id.title);

        okButton = (Button) view.findViewById(R.id.ok);
        cycleSpinner = (NiceSpinner) view.findViewById(R.id.spinner_city);

        return view;
    }

    /**
     * 当前周期与此值相同时不需要选择原因，大于时为增加药量，小于时为减少药量
     */
    private int continuationType = 2;

    /**
     * Selected cycle in weeks. It holds -1 until onActivityCreated reads the "type" argument, and
     * Bundle.getInt gives 0 when that argument is missing.
     */
    private int type = -1;

    private String frequency = "";

    /**
     * 读取服药频率，并请求医嘱的周期数据
     */
    private void loadPrescriptDays() {

        // getArguments() must be non-null here. A missing "frequency" yields "" rather than null,
        // so the equals checks below cannot throw.
        frequency = getArguments().getString("frequency", "");


        if (frequency.equals("QD")) {//一天一次

        } else if (frequency.equals("BID")) {//每天两次

        } else if (frequency.equals("TID")) {//每天三次

        } else if (frequency.equals("QID")) {//每天四次

        }


        if (requestClient == null) {
            requestClient = new ConstansLoader(getContext());
        }

        // The request carries the "instructions" argument, which onCreate(Bundle), onHiddenChanged(boolean) and onResume()
        // reload.
        PrescriptdaysModel bean = new PrescriptdaysModel();
        bean.setEntrusts(instructions);

        // Both callbacks dismiss the loading dialog. On failure the spinner is never filled and
        // keeps no items.
        LoadingDialogUtils.showLoading(getContext());
        requestClient.loadPrescriptDays(bean, new ResultCallback<PrescriptModel>() {
            @Override
            public void onFailure(String e) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(PrescriptModel response) {

                // The spinner is filled before the loading dialog is dismissed, so the user never
                // sees an empty spinner without the loading indicator.
                populateCycles(response);

                LoadingDialogUtils.dismissLoading();
            }
        });
    }

    private void showIncreaseDialog(List<ConstansModel> list) {
        // The labels keep the list's order, so a clicked dialog position indexes the same entry in
        // stringItems.
        final String[] stringItems = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            stringItems[i] = list.get(i).cnname;
        }

        handler2.post(new Runnable() {
            @Override
            public void run() {
                final NormalListDialog dialog = new NormalListDialog(getContext(), stringItems);
                dialog.title("请选择增加药量的原因")
                        .titleBgColor(getResources().getColor(R.color.my_blue)).show();

                dialog.setOnOperItemClickL(new com.flyco.dialog.listener.OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialog.dismiss();

                        // Without a target fragment the dialog still closes, but nothing is
                        // stored, sent or popped.
                        if (getTargetFragment() != null) {

                            Intent data = new Intent();
                            data.putExtra("type", type);
                            data.putExtra("dose", stringItems[position]);

                            SharedPrefsUtils.putString(getContext(),"dose",stringItems[position]);
                            // alterDoseType is "0" after an increase reason, "2" after a decrease
                            // reason, and "1" when the cycle is unchanged.
                            SharedPrefsUtils.putString(getContext(),DoseConstants.alterDoseType,"0");

                            // The target's onActivityResult is called directly with a fixed
                            // request code of 100. The back stack is popped afterwards, so this
                            // fragment leaves the screen once the result has been delivered.
                            getTargetFragment().onActivityResult(100, Activity.RESULT_OK, data);

                            getFragmentManager().popBackStack();
                        }
                    }
                });


            }
        });
    }

    /**
     * 根据医嘱的最短天数计算可选择的周期（单位：周），并选中当前的周期
     */
    private void populateCycles(PrescriptModel response) {
        // Integer division throughout, and minDays below 7 counts as one week.
        // Examples: 7 days gives 4/1*2 = 8; 14 gives 4/2*2 = 4; 21 or 28 gives 4/3*2 or 4/4*2 = 2;
        // 35 or more gives 0.
        int maxLength = 4 / Math.max(1, Integer.parseInt(response.getMinDays()) / 7) * 2;

        // Turns maxLength into a label step. 8 uses step 1, giving 1周 to 4周. 4 uses step 2, giving
        // 2周 and 4周. 2 is raised to 4 with step 2, giving the same two labels. The default case
        // can only be 0, and its loop runs zero times, so the list stays empty.
        int step = 2;
        switch (maxLength) {
            case 8:
                step = 1;
                break;

            case 4:
                step = 2;
                break;

            case 2:
                maxLength = 4;
                break;

            default:
                step = -1;
                break;
        }

        weekLabels = new ArrayList<>();

        // maxLength / 2 iterations: 8 gives 4 labels and 4 gives 2.
        for (int i = 1; i <= maxLength / 2; i++) {
            weekLabels.add((i * step) + "周");
        }

        cycleSpinner.setItems(weekLabels);


        // Falls back to index 0 when type matches no label. For example, type 3 with labels 2周 and
        // 4周 shows 2周, and type keeps the value 3.
        int selectedIndex = 0;

        for (int i = 0; i < weekLabels.size(); i++) {
            int currentDays = Integer.parseInt((weekLabels.get(i)).replace("周", "").toString());
            if (currentDays == type) {
                selectedIndex = i;
                break;
            }
        }

        cycleSpinner.setSelectedIndex(selectedIndex);


        cycleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Parses the label back into weeks, so "4周" gives 4. That value becomes type and
                // is what the OK button compares against continuationType.
                type = Integer.parseInt((weekLabels.get(position)).replace("周", "").toString());
                changed = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    private void showDecreaseDialog(List<ConstansModel> list) {

        // As in showIncreaseDialog, the labels follow list order, so a dialog position maps
        // straight to stringItems.
        final String[] stringItems = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            stringItems[i] = list.get(i).cnname;
        }

        handler2.post(new Runnable() {
            @Override
            public void run() {

                final NormalListDialog dialog = new NormalListDialog(getContext(), stringItems);
                dialog.title("请选择减少药量的原因")
                        .titleBgColor(getResources().getColor(R.color.my_blue)).show();

                dialog.setOnOperItemClickL(new com.flyco.dialog.listener.OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                        dialog.dismiss();

                        // This path matches the increase path except that it stores alterDoseType
                        // "2".
                        if (getTargetFragment() != null) {

                            Intent data = new Intent();
                            data.putExtra("type", type);
                            data.putExtra("dose", stringItems[position]);

                            SharedPrefsUtils.putString(getContext(),"dose",stringItems[position]);

                            SharedPrefsUtils.putString(getContext(),DoseConstants.alterDoseType,"2");

                            getTargetFragment().onActivityResult(100, Activity.RESULT_OK, data);

                            getFragmentManager().popBackStack();
                        }
                    }
                });

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data is ignored. For request code 100 the "reson" extra is passed on, and it is
        // null if absent. For any other code an empty reason is forwarded, still under request
        // code 100.
        if (data != null) {

            String reson = "";
            if (requestCode == 100) {
                reson = data.getStringExtra("reson");
            }

            if (getTargetFragment() != null) {

                Intent i = new Intent();
                i.putExtra("type", type);
                i.putExtra("reson", reson);

                getTargetFragment().onActivityResult(100, Activity.RESULT_OK, i);

                getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null. getStringArrayList returns null when "instructions" is
        // missing, and that null is then sent as the request's entrusts.
        instructions = getArguments().getStringArrayList("instructions");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On becoming visible, the fragment reloads instructions and shows the "title" argument.
        // When there is no title view, no arguments or no title, it posts TypeBean(3) on EventBus
        // instead.
        if (!hidden) {
            instructions = getArguments().getStringArrayList("instructions");
            if (titleView != null && getArguments() != null && getArguments().getString("title") != null) {
                titleView.setText(getArguments().getString("title"));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new TypeBean(3));
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // type must be read before loadPrescriptDays, because populateCycles uses it to preselect
        // the matching week label when the response arrives.
        type = getArguments().getInt("type");
        initialType = type;
        loadPrescriptDays();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With continuationType 2: type 2 returns an empty dose at once, type 4 loads the
                // "_add" reasons, and type 1 loads the "_decrease" reasons.
                if (type == continuationType) {
                    if (getTargetFragment() != null) {

                        Intent data = new Intent();
                        data.putExtra("type", type);
                        data.putExtra("dose", "");
                        SharedPrefsUtils.putString(getContext(),"dose","");
                        SharedPrefsUtils.putString(getContext(),DoseConstants.alterDoseType,"1");

                        getTargetFragment().onActivityResult(100, Activity.RESULT_OK, data);
                        getFragmentManager().popBackStack();
                    }
                } else {

                    if (type > continuationType) {

                        if (reasonRequest == null) {
                            reasonRequest = new ConstansLoader(getContext());
                        }

                        LoadingDialogUtils.showLoading(getContext());
                        // The key string selects which reason list the loader returns. The dialog
                        // is shown only on success; on failure only the loading indicator closes.
                        reasonRequest.loadConstans("continuationChangeNumberReason_add", new ResultCallback<List<ConstansModel>>() {
                            @Override
                            public void onFailure(String e) {
                                LoadingDialogUtils.dismissLoading();
                            }

                            @Override
                            public void onSuccess(List<ConstansModel> response) {
                                LoadingDialogUtils.dismissLoading();

                                showIncreaseDialog(response);
                            }
                        });

                    } else {

                        if (reasonRequest == null) {
                            reasonRequest = new ConstansLoader(getContext());
                        }

                        LoadingDialogUtils.showLoading(getContext());
                        reasonRequest.loadConstans("continuationChangeNumberReason_decrease", new ResultCallback<List<ConstansModel>>() {
                            @Override
                            public void onFailure(String e) {
                                LoadingDialogUtils.dismissLoading();
                            }

                            @Override
                            public void onSuccess(List<ConstansModel> response) {
                                LoadingDialogUtils.dismissLoading();

                                showDecreaseDialog(response);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Same title rule as onHiddenChanged(boolean); instructions are reloaded after it, before super.onResume().
        if (titleView != null && getArguments() != null && getArguments().getString("title") != null) {
            titleView.setText(getArguments().getString("title"));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TypeBean(3));
        }

        // Reloaded on every resume, so a change to the "instructions" argument is picked up by the
        // next request.
        instructions = getArguments().getStringArrayList("instructions");
        super.onResume();
    }
}
