/*
 * Feeds a list of CheckInfoBean items to an AdapterView, showing each as an icon and a caption in
 * one row layout. getView reads the resource id and the name from the bean at the given position.
 * getItem and getBean both index straight into the list the caller passed in, so changes to that
 * list show once the view refreshes.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.bean.CheckInfoBean;

public class CheckInfoAdapter extends BaseAdapter {
    private Context context;
    private List<CheckInfoBean> items;


    public CheckInfoAdapter(Context context, List<CheckInfoBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getCount() minus one.
     */
    public CheckInfoBean getBean(int i){
       return items.get(i);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is always inflated; convertView is not reused
        if (true) {
            convertView = View.inflate(context, R.layout.item_act_relation_main_gv, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.item_act_relation_main_iv);
            holder.title = (TextView) convertView.findViewById(R.id.item_act_relation_main_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon.setImageResource(items.get(position).getResource_id());
        holder.title.setText(items.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        public ImageView icon;
        public TextView title;
    }

}
