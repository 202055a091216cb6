/*
 * Fills a ListView with the four fixed strings "0" to "3" through TreatAdapter, building both the
 * list and the adapter in onCreateView.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.adapter.TreatAdapter;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;

public class Mine_TreatFragment extends BaseFragment {
    ListView listView;
    TreatAdapter adapter;
    List<String> items = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_treat_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.nottreat_list);
        String[] strings = new String[]{"0","1","2","3"};
        for(int i = 0;i<strings.length;i++){
            items.add(strings[i]);
        }

        // The adapter gets the same items list the loop just filled.
        adapter = new TreatAdapter(getActivity(),items);
        listView.setAdapter(adapter);
        return view;
    }
}
