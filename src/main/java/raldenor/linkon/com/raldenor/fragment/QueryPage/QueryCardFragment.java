/*
 * Shows a list of card query entries built from paired string-array resources and reports a row
 * tap to a registered BundleIndexCallback. onCreateView inflates the layout and wires the click
 * handler. checkLoginAndInit then reads the arrays, builds CardItem rows and attaches a
 * CardAdapter, so it needs listView from onCreateView to exist first. CardAdapter reuses row views
 * through ViewHolder tags, and each CardItem holds one name and subtitle pair.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.callback.BundleIndexCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;

/**
 * Lists the card query entries. The "type" int from getArguments() picks the string arrays: 0 picks the
 * query_card_list arrays, and any other value picks the query_card1_list arrays.
 */
public class QueryCardFragment extends BaseFragment {

    private ListView listView;
    private CardAdapter adapter;
    private List<CardItem> items;
    /**
     * Set through setListener; while it is null, row taps do nothing.
     */
    private BundleIndexCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_card_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.query_listView);
        // Every row sends the same bundle, the title plus type 0, with index 0; the tapped
        // position and id are not read.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "卡信息查询");
                    bundle.putInt("type", 0);
                    listener.onResult(bundle, 0);
                }
            }
        });
        return view;
    }

    public void setListener(BundleIndexCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void checkLoginAndInit(Bundle savedInstanceState) {
        super.checkLoginAndInit(savedInstanceState);
        String[] names, subTitles;
        // getArguments() must hold a bundle; a missing "type" key reads as 0 and so picks the
        // first pair of arrays.
        if (getArguments().getInt("type") == 0) {
            names = getActivity().getResources().getStringArray(R.array.query_card_list_name);
            subTitles = getActivity().getResources().getStringArray(R.array.query_card_list_sub);
        } else {
            names = getActivity().getResources().getStringArray(R.array.query_card1_list_name);
            subTitles = getActivity().getResources().getStringArray(R.array.query_card1_list_sub);
        }

        items = new ArrayList<>();
        // Builds one row per name. The subtitle array must be at least as long as the name array,
        // or subTitles[i] throws ArrayIndexOutOfBoundsException; any extra subtitles are ignored.
        for (int i = 0; i < names.length; i++) {
            items.add(new CardItem(names[i], subTitles[i]));
        }
        adapter = new CardAdapter(getActivity(),items);
        listView.setAdapter(adapter);
    }

    /**
     * Reads directly from the list it is given, so getCount, getItem and getView all index the
     * same items the fragment built.
     */
    private class CardAdapter extends BaseAdapter {

        private Context context;
        private List<CardItem> items;

        public CardAdapter(Context context, List<CardItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they carry no identity beyond the current order.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its three TextViews are cached in a ViewHolder stored as
            // the view's tag; a reused row takes that holder back and skips the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.query_card_fragment_item, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_name);
                viewHolder.subView = (TextView) convertView.findViewById(R.id.item_sub);
                viewHolder.lastRecordView = (TextView) convertView.findViewById(R.id.item_last_record);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // only the ninth entry shows the link to the last top-up record
            if (position == 8) {
                viewHolder.lastRecordView.setVisibility(View.VISIBLE);
                viewHolder.lastRecordView.setText(Html.fromHtml("<u>上次充值记录<u>"));
                viewHolder.lastRecordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                // A reused row may have been built for position 8, so the link must be hidden and
                // its listener cleared here, or it would appear on other rows.
                viewHolder.lastRecordView.setVisibility(View.GONE);
                viewHolder.lastRecordView.setOnClickListener(null);
            }
            viewHolder.subView.setText(items.get(position).getSubtitle());
            viewHolder.nameView.setText(items.get(position).getName());
            return convertView;
        }
    }

    /**
     * Caches a row's views so getView looks them up only once per inflated row.
     */
    private class ViewHolder {
        private TextView nameView;
        private TextView subView;
        private TextView lastRecordView;

    }

    private class CardItem {
        private String name;
        private String subtitle;

        public CardItem(String name, String subtitle) {
            this.name = name;
            this.subtitle = subtitle;
        }

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
