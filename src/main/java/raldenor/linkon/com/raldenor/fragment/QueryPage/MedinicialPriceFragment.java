/*
 * Lets the user search charge standards and lists the matches. A click on the query button checks
 * the input, builds a request with the stored "login_kh" card number, and picks name or
 * pinyin-code search from the first character. queryCharges shows a loading dialog and calls
 * ChargingStandardApi, which is created in onActivityCreated. On success it stores the result and
 * binds a fresh ChargeAdapter, and on failure it shows the message as a toast. The adapter reuses
 * row views through ItemHolder and formats each price to two decimals with an optional unit.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.ChargingstandardReqModel;
import raldenor.linkon.com.raldenor.Model.ChargingstandardResModel;
import raldenor.linkon.com.raldenor.api2.ChargingStandardApi;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class MedinicialPriceFragment extends BaseFragment  {

    /**
     * Holds only the callback of the most recent query; each call to queryCharges replaces it.
     */
    private SoftReference<ResultCallback<List<ChargingstandardResModel>>> callbackRef;
    private ChargingStandardApi queryService;

    /**
     * Last successful result; null until the first success, and the adapter turns null into an
     * empty list.
     */
    private List<ChargingstandardResModel> charges;
    private ChargeAdapter adapter;

    private ListView listView;
    private Button queryButton;
    private EditText queryInput;

    /**
     * A new adapter is bound for each result instead of updating the old one, so the list is
     * rebuilt from its first row.
     */
    private void showCharges() {
        adapter = new ChargeAdapter(getActivity(), charges);
        listView.setAdapter(adapter);
    }

    private void queryCharges(ChargingstandardReqModel body) {

        // Both callback branches dismiss this dialog, so it closes whether the query succeeds or
        // fails.
        LoadingDialogUtils.showLoading(getActivity(),"正在查询数据");
        callbackRef = new SoftReference<>(new ResultCallback<List<ChargingstandardResModel>>() {

            @Override
            public void onFailure(String data) {
                LoadingDialogUtils.dismissLoading();
                CodeTextUtils.showToast(getActivity(),data,Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(List<ChargingstandardResModel> data) {
                // The new result replaces the previous list wholesale; null data ends up as an
                // empty list through the adapter constructor.
                charges = data;
                showCharges();
                LoadingDialogUtils.dismissLoading();
            }
        });
            // The callback is read back from the reference right after it is built and handed to
            // the API.
            queryService.queryChargingStandard(body, callbackRef.get());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.query_price_medicinial_child1_fragment, container, false);
        listView = (ListView) v.findViewById(R.id.listView);
        queryButton = (Button) v.findViewById(R.id.btn_query);
        queryInput = (EditText) v.findViewById(R.id.edit_query);
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly empty text is rejected; whitespace-only input passes on to the
                // query.
                if (queryInput.getText().toString().equals("")) {
                    CodeTextUtils.showToast(getActivity(), "请输入搜索内容", Toast.LENGTH_LONG);
                }
                else {
                    ChargingstandardReqModel params = new ChargingstandardReqModel();
                    params.setKh(SPUtils.getString(getContext(), "login_kh"));
                    // Only the first character decides the mode. Input that starts with Chinese,
                    // such as a drug name, goes into fymc with an empty pybm; anything else, such
                    // as "asp", is sent whole as pybm with an empty fymc. Type is "1" either way.
                    if(CodeTextUtils.containsChinese(queryInput.getText().toString().substring(0,1))){
                        params.setPybm("");
                        params.setType("1");
                        params.setFymc(queryInput.getText().toString());
                    }else{
                        params.setPybm(queryInput.getText().toString());
                        params.setType("1");
                        params.setFymc("");
                    }
                    queryCharges(params);
                }
            }
        });
        return v;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after the view exists, from the application context rather than the activity;
        // clicks that reach queryCharges use this instance.
        queryService = new ChargingStandardApi(getActivity().getApplicationContext());

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private class ChargeAdapter extends BaseAdapter {

        private Context context;
        private List<ChargingstandardResModel> charges;

        public ChargeAdapter(Context context, List<ChargingstandardResModel> charges) {
            this.context = context;
            this.charges = charges;

            // Replacing null with an empty list lets getCount return 0 instead of throwing.
            if (this.charges == null) {
                this.charges = new ArrayList<>();
            }
        }

        public ChargingstandardResModel getCharge(int position) {
            return charges.get(position);
        }

        @Override
        public int getCount() {
            return charges.size();
        }

        @Override
        public Object getItem(int position) {
            return getCharge(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids are not stable across new results.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ChargingstandardResModel item = getCharge(position);
            ItemHolder holder = null;
            // A row is inflated and its four views are looked up only when no recycled view is
            // offered; recycled rows get their holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.query_price_medicinial_child1_fragment_item, null);
                holder = new ItemHolder();

                holder.manufacturerText = (TextView) convertView.findViewById(R.id.item_com);
                holder.priceText = (TextView) convertView.findViewById(R.id.item_price);
                holder.specText = (TextView) convertView.findViewById(R.id.item_sub);
                holder.nameText = (TextView) convertView.findViewById(R.id.item_name);

                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.nameText.setText(item.getFymc());

            // The pattern gives at least one integer digit and exactly two decimals: 12 becomes
            // "12.00" and 3.456 becomes "3.46".
            DecimalFormat df = new DecimalFormat("######0.00");
            try{
                double price=0.00;
                // An empty price string keeps 0.00. A non-numeric string makes parseDouble throw,
                // and a null price makes equals throw; both are handled by the catch below.
                if(!item.getFydj().equals("")){
                    price=Double.parseDouble(item.getFydj());
                }
                // With a unit the text reads like "12.50元/" followed by the unit; without one it
                // is just "12.50元".
                if(TextUtils.isEmpty(item.getFydw())){
                    holder.priceText.setText(df.format(price) + "元");
                }else{
                    holder.priceText.setText(df.format(price) + "元/" + item.getFydw());
                }

                holder.specText.setText(item.getGg());
                holder.manufacturerText.setText(item.getSccj());

            }catch (Exception e) {
                e.printStackTrace();
                holder.priceText.setText("");
                holder.specText.setText(item.getGg());
                holder.manufacturerText.setText(item.getSccj());
            }

            return convertView;
        }
    }

    /**
     * Caches the four text views of one row, stored as the row view's tag.
     */
    private class ItemHolder {
        TextView priceText;
        TextView nameText;
        TextView specText;
        TextView manufacturerText;
    }
}
