/*
 * Shows devices as swipeable rows, each with a name, an icon, a status text and a state background
 * taken from EquipmentSelfBean items in a list the caller owns. getView reuses recycled rows
 * through a ViewHolder kept in the row tag. It then rewires the row's tap area and unbind button
 * to the optional listeners. Listeners may be set or replaced at any time, because each click
 * reads the current field when it fires.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

import raldenor.linkon.com.raldenor.View.HuListView;
import raldenor.linkon.com.raldenor.bean.EquipmentSelfBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.LKUtils;

public class EquipmentAdapter extends BaseAdapter  {
    private  List<EquipmentSelfBean> beans;
    private  HuListView listView;
    private  Context context;
    private OnItemClickListener itemClickListener;
    private OnUnbindListener unbindListener;
    public  EquipmentAdapter(Context context, List<EquipmentSelfBean> bps, HuListView listView){
        this.beans=bps;
        this.context=context;
        this.listView=listView;
    }

    public EquipmentSelfBean getBean(int i){
       return beans.get(i);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setOnUnbindListener(OnUnbindListener unbindListener) {
        this.unbindListener = unbindListener;
    }
    /**
     * Receives the row position when the row's main area is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Receives the row position when the row's unbind button is tapped.
     */
    public interface OnUnbindListener {
        void onUnbind(int position);
    }
    @Override
    public int getCount() {
        return beans.size();
    }
    @Override
    public Object getItem(int position) {
        return getBean(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        final ViewHolder holder;
        final EquipmentSelfBean Bean=beans.get(position);
        // Views are only inflated when no recycled view is available
        if (convertView==null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.myequipment_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.icon = (ImageView) convertView.findViewById(R.id.img);
            holder.swipeMenu = (SwipeMenuLayout) convertView.findViewById(R.id.swipementlayout);
            holder.stateView= convertView.findViewById(R.id.view_state);
            // The shadow is applied only on inflation, and recycled rows keep it from their first
            // setup.
            LKUtils.setShadow(holder.swipeMenu,8.0F);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // Handlers are rebound on every call because a recycled row may now stand for a
            // different position, and each handler captures the position of this call.
            convertView.findViewById(R.id.lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap does nothing.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position);
                }
            });
            convertView.findViewById(R.id.unbind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (unbindListener != null)
                        unbindListener.onUnbind(position);
                }
            });
            holder.name.setText(Bean.getName());
            String state = Bean.getState();
            // Type "2" picks one icon and any other type picks the other. getType() must not
            // return null here, or equals throws NullPointerException. Both branches use the same
            // grey state background.
            if (Bean.getType().equals("2")) {
                holder.icon.setImageResource(R.drawable.sannuo);
                AppLog.log("在adapter里边输出状态"+state);
                // Comparing from the literal handles a null state, which falls through to the
                // offline text. For example, state "2" gives the not-connected text, while "1" or
                // null gives the offline text.
                if ("2".equals(state)) {
                    holder.status.setText("设备未连接");
                    holder.stateView.setBackgroundResource(R.drawable.bluedev_bg_hui);

                } else {
                    holder.status.setText("设备离线");
                    holder.stateView.setBackgroundResource(R.drawable.bluedev_bg_hui);
                }
            } else {
                if ("2".equals(state)) {
                    holder.icon.setImageResource(R.drawable.kangdabafang);
                    holder.status.setText("设备未连接");
                    holder.stateView.setBackgroundResource(R.drawable.bluedev_bg_hui);
                } else {
                    holder.icon.setImageResource(R.drawable.kangdabafang);
                    holder.status.setText("设备离线");
                    holder.stateView.setBackgroundResource(R.drawable.bluedev_bg_hui);
                }
            }
        return convertView;
    }

    /**
     * Holds the child views found once per inflated row, so recycled rows skip findViewById. It is
     * stored as the row tag at inflation.
     */
    private static class ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView status;
        private SwipeMenuLayout swipeMenu;
        private View stateView;
    }
}
