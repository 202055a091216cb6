/*
 * Shows three appointment rows whose button text depends on the "type" argument. The host
 * activity's title is set from the "title" argument on resume and whenever this fragment is
 * unhidden. The "变更" button on any row hides this fragment and puts a ResonListFragment in the
 * activity's content container on the back stack, with this fragment as its target under code 100.
 * A result with code 100 and type 1 pops the back stack and forwards the data to this fragment's
 * own target. onActivityCreated builds the adapter that onResume then updates, so that order must
 * hold.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.fragment.ResonListFragment;

public class Mine_Appointment_Fragment extends BaseFragment  {
    private ListView listView;
    private RadioGroup typeGroup;
    private RadioGroup patientTypeGroup;
    private TextView titleView;
    private ChoiceAdapter choiceAdapter;
    /**
     * Holds -1 until onResume reads the "type" argument, and 0 and 1 are the values the rows react
     * to.
     */
    int currentType=-1;
    /**
     * Created on the first button click and reused afterwards, with only its arguments changing.
     */
    private Fragment reasonFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_appointment_fragment, container, false);
        // Looked up in the host activity rather than in this layout, so the activity must contain
        // R.id.title.
        titleView=(TextView)getActivity().findViewById(R.id.title);
        listView=(ListView)view.findViewById(R.id.message_listview);
        typeGroup=(RadioGroup)view.findViewById(R.id.radioGroup);
        patientTypeGroup=(RadioGroup)view.findViewById(R.id.p_radioGroup);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the request code given to setTargetFragment below. data is read without a
        // null check, so any result under this code must carry an Intent.
        if(requestCode==100){
            int type=data.getIntExtra("type",-1);
            // For type 1, data is passed on unchanged with code 100 and RESULT_OK, and only when
            // getTargetFragment() is non-null. Other types pass nothing on.
            if(type==1){
                String msg=data.getStringExtra("result");
                if (getTargetFragment()!=null){
                    Intent intent=new Intent();
                    intent.putExtra("result","返回了");
                    getFragmentManager().popBackStack();
                    getTargetFragment().onActivityResult(100,Activity.RESULT_OK,data);
                }
            }else{
                if (getArguments()==null){

                }
                String msg=data.getStringExtra("result");
                Intent intent=new Intent();
                intent.putExtra("result","最终界面");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Restores the title once the reason fragment is popped and this one is shown again,
            // which needs arguments holding "title".
            titleView.setText(getArguments().getString("title"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WindowManager wm=((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE));
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                switch (resId){
                    default:

                        break;
                }
            }
        });
        patientTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    default:

                        break;
                }
            }
        });
        // Six labels are built, but getCount returns 3, so only the first three are reachable
        // through getItem, and getView sets its texts without reading them.
        List<String> list=new ArrayList<>();
        for(int j=0;j<6;j++){
            list.add("第"+j+"个选项");
        }
        choiceAdapter=new ChoiceAdapter(getActivity(),list);
        // At this point currentType still holds whatever onResume() last set, or -1.
        choiceAdapter.setSelectedIndex(currentType);
        listView.setAdapter(choiceAdapter);
    }

    @Override
    public void onResume() {
        titleView.setText(getArguments().getString("title"));
        // A missing "type" reads as 0. Values other than 0 and 1 leave the radio group as it was.
        currentType=getArguments().getInt("type");
        if(currentType==0){
            typeGroup.check(R.id.visit);
        }else if(currentType==1)
        {
            typeGroup.check(R.id.transfer);
        }
        // choiceAdapter must already exist, since it is created in onActivityCreated().
        choiceAdapter.setSelectedIndex(currentType);
        choiceAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Has no fields and is only stored as the row's tag, so getView still looks up each view on
     * every call.
     */
    private  class ItemHolder{

    }

    private class ChoiceAdapter extends BaseAdapter {
        private Context context;
        private List<String> items;
        /**
         * One value applies to all rows rather than a per-row selection: 1 makes every row's
         * second button read "转诊", and any other value makes it read "复诊".
         */
        private int selectedIndex=-1;

        public ChoiceAdapter(Context context,List<String> items){
            this.context=context;
            this.items=items;
        }

        public void setSelectedIndex(int index){
            this.selectedIndex=index;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ItemHolder itemHolder;
            if(view==null){
                view= LayoutInflater.from(context).inflate(R.layout.mine_appintment_fragment_item,null);
                itemHolder=new ItemHolder();
                view.setTag(itemHolder);
            }else{
                itemHolder=(ItemHolder)view.getTag();
            }
            TextView ok=(TextView)view.findViewById(R.id.ok);
            TextView cancle=(TextView)view.findViewById(R.id.btn_change_hos);
            if(selectedIndex==1){
                cancle.setText("转诊");
            }else{
                cancle.setText("复诊");
            }
            ok.setText("变更");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    // For example, selectedIndex 0 sends title "变更" with type 4, and 1 sends
                    // "取消原因" with type 3. Any other value sends an empty Bundle.
                    if(selectedIndex==0){
                        bundle.putString("title", "变更");
                        bundle.putInt("type", 4);
                    }else if(selectedIndex==1){
                        bundle.putString("title", "取消原因");
                        bundle.putInt("type", 3);
                    }
                    // The target and request code 100 are set once, at creation, and they route
                    // the reason fragment's result back to onActivityResult.
                    if(reasonFragment==null){
                        reasonFragment=new ResonListFragment();
                        reasonFragment.setTargetFragment(Mine_Appointment_Fragment.this,100);
                    }
                    reasonFragment.setArguments(bundle);
                    // The first click adds the fragment into R.id.content, and later clicks show
                    // the one already added. Both paths hide this fragment and add a back-stack
                    // entry, so Back reverses the swap.
                    if(!reasonFragment.isAdded()){
                        getFragmentManager().beginTransaction().add(R.id.content,reasonFragment).hide(Mine_Appointment_Fragment.this).addToBackStack(getClass().getSimpleName()).commit();
                    }else{
                        getFragmentManager().beginTransaction().hide(Mine_Appointment_Fragment.this).show(reasonFragment).addToBackStack(getClass().getSimpleName()).commit();
                    }
                }
            });
            return view;
        }
    }
}
