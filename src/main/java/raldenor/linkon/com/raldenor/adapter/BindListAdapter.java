/*
 * Binds a list of patients to the bind_list_adapter_item layout through a ViewHolder cached in
 * each row's tag, and maps codes to display text: ischeck "1" gives the bound state, anything else
 * gives the review state, and mblx "1" to "3" gives the disease names. The two listener interfaces
 * receive only the row position, which getPatient or getItem turns back into the patient.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.Model.BindListBean;

/**
 * 已绑定家属列表：每行显示姓名、卡号、病种、审核状态和疗效评估 / 服药依从性，点行通知
 * OnItemCheckListener，点 "解绑" 通知 OnItemUnbindListener。
 */
public class BindListAdapter extends BaseAdapter {

    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }

    public interface OnItemUnbindListener {
        void onItemUnbind(int position);
    }

    private final Context context;
    /**
     * Held by reference and never copied, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private final List<BindListBean.PatientsBean> patients;
    private OnItemCheckListener onItemCheckListener;
    private OnItemUnbindListener onItemUnbindListener;

    public BindListAdapter(Context context, List<BindListBean.PatientsBean> patients) {
        this.context = context;
        this.patients = patients;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.onItemCheckListener = listener;
    }

    public void setOnItemUnbindListener(OnItemUnbindListener listener) {
        this.onItemUnbindListener = listener;
    }

    public BindListBean.PatientsBean getPatient(int position) {
        return patients.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return patients == null ? 0 : patients.size();
    }

    @Override
    public BindListBean.PatientsBean getItem(int position) {
        return patients.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use inflates the row and caches its views in the tag; recycled rows reuse that
        // holder without calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bind_list_adapter_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BindListBean.PatientsBean patient = patients.get(position);
        holder.name.setText(patient.getBindxm());
        // Empty ids and the literal string "null" both show as "--".
        holder.card.setText("卡号：" + textOrDash(patient.getBindid()));
        holder.disease.setText(diseaseText(patient.getMblx()));
        // Any ischeck other than "1", including null, shows the review state in own_orange.
        if ("1".equals(patient.getIscheck())) {
            holder.state.setText("已绑定");
            holder.state.setTextColor(context.getResources().getColor(R.color.own_green));
        } else {
            holder.state.setText("审核中");
            holder.state.setTextColor(context.getResources().getColor(R.color.own_orange));
        }
        holder.evaluation.setText("疗效评估：" + textOrDash(patient.getLxpg()));
        String adherence = textOrDash(patient.getYcxzt());
        // The score is appended only when present: an empty state with ycxjf "8" shows "--（8分）".
        if (!TextUtils.isEmpty(patient.getYcxjf())) {
            adherence = adherence + "（" + patient.getYcxjf() + "分）";
        }
        holder.adherence.setText("服药依从性：" + adherence);
        // Listeners are set on every bind so the position always belongs to the row shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCheckListener != null) {
                    onItemCheckListener.onItemCheck(position);
                }
            }
        });
        holder.unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemUnbindListener != null) {
                    onItemUnbindListener.onItemUnbind(position);
                }
            }
        });
        return convertView;
    }

    private static String textOrDash(String text) {
        // Treats the literal string "null" like an empty value, so a field serialised as "null"
        // shows "--".
        return TextUtils.isEmpty(text) || "null".equals(text) ? "--" : text;
    }

    private static String diseaseText(String mblx) {
        // Codes other than "1" to "3", including null, give an empty disease text.
        if ("1".equals(mblx)) {
            return "高血压";
        } else if ("2".equals(mblx)) {
            return "糖尿病";
        } else if ("3".equals(mblx)) {
            return "高血压、糖尿病";
        }
        return "";
    }

    /**
     * Holds the row's views, which are looked up once for each inflated row.
     */
    private static class ViewHolder {
        final TextView name;
        final TextView card;
        final TextView disease;
        final TextView state;
        final TextView evaluation;
        final TextView adherence;
        final View unbind;

        ViewHolder(View row) {
            name = (TextView) row.findViewById(R.id.bind_item_name);
            card = (TextView) row.findViewById(R.id.bind_item_card);
            disease = (TextView) row.findViewById(R.id.bind_item_disease);
            state = (TextView) row.findViewById(R.id.bind_item_state);
            evaluation = (TextView) row.findViewById(R.id.bind_item_evaluation);
            adherence = (TextView) row.findViewById(R.id.bind_item_adherence);
            unbind = row.findViewById(R.id.bind_item_unbind);
        }
    }
}
