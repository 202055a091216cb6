/*
 * List adapter for a drug's reminder times. Each row shows a time as HH:mm and a dose with its
 * unit, and has three click targets that forward to an OnTimeActionListener. BaseListAdapter calls
 * convert for each row with its position. Each click passes that position and holder, so the
 * listener can edit or delete the matching entry. Until setListener is called, clicks do nothing.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.TakeMedicineTimeBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.widget.BaseListAdapter;
import raldenor.linkon.com.raldenor.widget.CommonViewHolder;

public class TakeMedicineTimeAdapter extends BaseListAdapter<TakeMedicineTimeBean> {
    private OnTimeActionListener listener;

    public TakeMedicineTimeAdapter(int layoutId, List<TakeMedicineTimeBean> places, Context context) {
        super(layoutId, places, context);
    }

    @Override
    public void convert(final int position, TakeMedicineTimeBean place, final CommonViewHolder holder) {
        // remindtime is parsed by DateUtils.toDate and reformatted to show hours and minutes only.
        holder.setText(R.id.take_medicine_time, DateUtils.formatDate(DateUtils.toDate(place.getRemindtime()), "HH:mm"));
        // Dose and unit are joined with no separator: "2" and "mg" show as "2mg".
        holder.setText(R.id.take_medicine_dosage, place.getDose() + place.getUnit());
        // Listeners are replaced on every convert, so each one carries the position from the
        // latest bind of this view.
        holder.getView(R.id.rl_delete_take_medicine_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                if (listener != null) {
                    listener.onDeleteClick(position, holder);
                }
            }
        });
        holder.getView(R.id.choose_take_medicine_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeClick(position, holder);
                }
            }
        });

        holder.getView(R.id.choose_take_medicine_dosage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDosageClick(position, holder);
                }
            }
        });
    }


    public void setListener(OnTimeActionListener listener) {
        this.listener = listener;
    }

    /**
     * There is one callback for each of the row's time, dosage and delete targets.
     */
    public interface OnTimeActionListener {
        void onTimeClick(int position, CommonViewHolder holder);

        void onDosageClick(int position, CommonViewHolder holder);

        void onDeleteClick(int position, CommonViewHolder holder);
    }
}
