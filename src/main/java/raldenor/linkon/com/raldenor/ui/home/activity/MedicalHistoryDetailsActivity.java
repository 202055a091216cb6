/*
 * Shows the details of a chronic disease summary record passed in the intent under the key "bean".
 * initView reads the CaseSummaryResModel and logs it. It then writes eighteen of its values into
 * their TextViews through setTextOrDefault and gives each of the eighteen row layouts a shadow
 * through LKUtils. Nothing is fetched here; the record must already be in the intent.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.Model.CaseSummaryResModel;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.LKUtils;

public class MedicalHistoryDetailsActivity extends BaseActivity {


    /**
     * The TextView fields hold the values shown; the LinearLayout fields, from linYljg on, are the
     * row containers that get shadows.
     */
    @BindView(R.id.tv_yljg)
    TextView tvYljg;
    @BindView(R.id.tv_sczdsj)
    TextView tvSczdsj;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_xbs)
    TextView tvXbs;
    @BindView(R.id.tv_jbs)
    TextView tvJbs;
    @BindView(R.id.tv_jws)
    TextView tvJws;
    @BindView(R.id.tv_crbs)
    TextView tvCrbs;
    @BindView(R.id.tv_jzs)
    TextView tvJzs;
    @BindView(R.id.tv_abo)
    TextView tvAbo;
    @BindView(R.id.tv_rh)
    TextView tvRh;
    @BindView(R.id.tv_yfjzs)
    TextView tvYfjzs;
    @BindView(R.id.tv_sss)
    TextView tvSss;
    @BindView(R.id.tv_sxs)
    TextView tvSxs;
    @BindView(R.id.tv_gms)
    TextView tvGms;
    @BindView(R.id.tv_grs)
    TextView tvGrs;
    @BindView(R.id.tv_hys)
    TextView tvHys;
    @BindView(R.id.tv_yjs)
    TextView tvYjs;
    @BindView(R.id.tv_yys)
    TextView tvYys;
    @BindView(R.id.lin_yljg)
    LinearLayout linYljg;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.lin_zs)
    LinearLayout linZs;
    @BindView(R.id.lin_xbs)
    LinearLayout linXbs;
    @BindView(R.id.lin_jbs)
    LinearLayout linJbs;
    @BindView(R.id.lin_jws)
    LinearLayout linJws;
    @BindView(R.id.lin_crbs)
    LinearLayout linCrbs;
    @BindView(R.id.lin_jzs)
    LinearLayout linJzs;
    @BindView(R.id.lin_abo)
    LinearLayout linAbo;
    @BindView(R.id.lin_rh)
    LinearLayout linRh;
    @BindView(R.id.lin_yfjzs)
    LinearLayout linYfjzs;
    @BindView(R.id.lin_sss)
    LinearLayout linSss;
    @BindView(R.id.lin_sxs)
    LinearLayout linSxs;
    @BindView(R.id.lin_gms)
    LinearLayout linGms;
    @BindView(R.id.lin_grs)
    LinearLayout linGrs;
    @BindView(R.id.lin_hys)
    LinearLayout linHys;
    @BindView(R.id.lin_yjs)
    LinearLayout linYjs;
    @BindView(R.id.lin_yys)
    LinearLayout linYys;
    /**
     * Set once in initView from the intent extra and only read afterwards.
     */
    private CaseSummaryResModel caseSummary;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_history_details;
    }

    @Override
    public void initView() {
        setTitleText("慢病摘要详情");
        // The caller must put a CaseSummaryResModel under "bean"; a missing extra gives null, and
        // the toString call on the next line would then throw.
        caseSummary = (CaseSummaryResModel) getIntent().getSerializableExtra("bean");
        AppLog.log("详情页面" + caseSummary.toString());
        // Every value goes through setTextOrDefault, so a blank field shows the placeholder
        // instead of empty text.
        setTextOrDefault(tvYljg, caseSummary.getDocMerCode());
        setTextOrDefault(tvSczdsj, caseSummary.getDate());
        setTextOrDefault(tvZs, caseSummary.getReasion());
        setTextOrDefault(tvXbs, caseSummary.getXbs());
        setTextOrDefault(tvJbs, caseSummary.getDiseasehis());
        setTextOrDefault(tvJws, caseSummary.getJws());
        setTextOrDefault(tvCrbs, caseSummary.getCrbs());
        setTextOrDefault(tvJzs, caseSummary.getJzs());
        setTextOrDefault(tvAbo, caseSummary.getAboxx());
        setTextOrDefault(tvRh, caseSummary.getRh());
        setTextOrDefault(tvYfjzs, caseSummary.getYfjzhs());
        setTextOrDefault(tvSss, caseSummary.getShshs());
        setTextOrDefault(tvSxs, caseSummary.getShxs());
        setTextOrDefault(tvGms, caseSummary.getGms());
        setTextOrDefault(tvGrs, caseSummary.getGrs());
        setTextOrDefault(tvHys, caseSummary.getHys());
        setTextOrDefault(tvYjs, caseSummary.getYjs());
        setTextOrDefault(tvYys, caseSummary.getYys());
        // The same 10f shadow goes on every row; each call touches a different view, so their
        // order does not matter.
        LKUtils.setShadow(linYljg,10f);
        LKUtils.setShadow(linAbo,10f);
        LKUtils.setShadow(linCrbs,10f);
        LKUtils.setShadow(linGms,10f);
        LKUtils.setShadow(linGrs,10f);
        LKUtils.setShadow(linHys,10f);
        LKUtils.setShadow(linJbs,10f);
        LKUtils.setShadow(linJws,10f);
        LKUtils.setShadow(linJzs,10f);
        LKUtils.setShadow(linRh,10f);
        LKUtils.setShadow(linSss,10f);
        LKUtils.setShadow(linSxs,10f);
        LKUtils.setShadow(linTime,10f);
        LKUtils.setShadow(linXbs,10f);
        LKUtils.setShadow(linYfjzs,10f);
        LKUtils.setShadow(linYjs,10f);
        LKUtils.setShadow(linYys,10f);
        LKUtils.setShadow(linZs,10f);
    }

    /**
     * Shows "无" ("none") when text is null, empty or the literal string "null"; otherwise it shows
     * the text unchanged. For example, null, "" and "null" all give "无", while " null" with a
     * leading space is shown as is.
     */
    private void setTextOrDefault(TextView view, String text) {
        if (TextUtils.isEmpty(text) || "".equals(text) || "null".equals(text)) {
            view.setText("无");
        } else {
            view.setText(text);
        }
    }
}
