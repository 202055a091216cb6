/*
 * Binds views from a ResponseEvaluationActivity layout into that activity's fields, wires one
 * click handler, and undoes both on unbind. The constructor looks up each view by resource id in
 * source through ButterKnife's Utils, which throws if a required view is missing or has the wrong
 * type. Each view is stored straight into the target's fields. The lin_choose_time view is also
 * kept here so that unbind can detach its listener. unbind must follow the constructor exactly
 * once, because a second call throws once target is null.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ResponseEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private ResponseEvaluationActivity target;

    /**
     * Kept apart from target.linChooseTime because unbind clears the target's fields first but
     * still needs this view to remove its click listener.
     */
    private View linChooseTimeView;

    public ResponseEvaluationActivity_ViewBinding(final ResponseEvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mIvLeftArrows = Utils.findRequiredViewAsType(source, R.id.iv_left_arrows, "field 'mIvLeftArrows'", ImageView.class);
        target.mIvRightArrows = Utils.findRequiredViewAsType(source, R.id.iv_right_arrows, "field 'mIvRightArrows'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgJiantou = Utils.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
        // The raw View is fetched here, not a typed one, because it is needed both for the cast
        // and for attaching the listener. The description names both the field and the method so
        // that a lookup error covers both uses.
        view = Utils.findRequiredView(source, R.id.lin_choose_time, "field 'linChooseTime' and method 'onViewClicked'");
        target.linChooseTime = Utils.castView(view, R.id.lin_choose_time, "field 'linChooseTime'", LinearLayout.class);
        linChooseTimeView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier click
        // is still being dispatched, so fast repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that onViewClicked can tell which view fired.
                target.onViewClicked(v);
            }
        });
        target.tvMbName = Utils.findRequiredViewAsType(source, R.id.tv_mb_name, "field 'tvMbName'", TextView.class);
        target.recyZdzb = Utils.findRequiredViewAsType(source, R.id.recy_zdzb, "field 'recyZdzb'", RecyclerView.class);
        target.recyYczb = Utils.findRequiredViewAsType(source, R.id.recy_yczb, "field 'recyYczb'", RecyclerView.class);
        target.recyGtglmb = Utils.findRequiredViewAsType(source, R.id.recy_gtglmb, "field 'recyGtglmb'", RecyclerView.class);
        target.txSicknessLevel = Utils.findRequiredViewAsType(source, R.id.tx_sickness_level, "field 'txSicknessLevel'", TextView.class);
        target.txRiskLevel = Utils.findRequiredViewAsType(source, R.id.tx_risk_level, "field 'txRiskLevel'", TextView.class);
        target.txDependenceLevel = Utils.findRequiredViewAsType(source, R.id.tx_dependence_level, "field 'txDependenceLevel'", TextView.class);
        target.lin_yichang = Utils.findRequiredViewAsType(source, R.id.lin_yichang, "field 'lin_yichang'", LinearLayout.class);
        target.rlWxfj = Utils.findRequiredViewAsType(source, R.id.rl_wxfj, "field 'rlWxfj'", RelativeLayout.class);
        target.rlZdzb = Utils.findRequiredViewAsType(source, R.id.rl_zdzb, "field 'rlZdzb'", RelativeLayout.class);
        target.rlYczb = Utils.findRequiredViewAsType(source, R.id.rl_yczb, "field 'rlYczb'", RelativeLayout.class);
        target.rlGtglmb = Utils.findRequiredViewAsType(source, R.id.rl_gtglmb, "field 'rlGtglmb'", RelativeLayout.class);
        target.lin_content = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'lin_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ResponseEvaluationActivity target = this.target;
        // A first unbind has already nulled target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above still rejects later calls even if a step
        // below throws.
        this.target = null;

        target.mViewPager = null;
        target.mIvLeftArrows = null;
        target.mIvRightArrows = null;
        target.tvTime = null;
        target.imgJiantou = null;
        target.linChooseTime = null;
        target.tvMbName = null;
        target.recyZdzb = null;
        target.recyYczb = null;
        target.recyGtglmb = null;
        target.txSicknessLevel = null;
        target.txRiskLevel = null;
        target.txDependenceLevel = null;
        target.lin_yichang = null;
        target.rlWxfj = null;
        target.rlZdzb = null;
        target.rlYczb = null;
        target.rlGtglmb = null;
        target.lin_content = null;

        // Removing the listener drops the anonymous class's captured reference to target, so the
        // view no longer holds the activity.
        linChooseTimeView.setOnClickListener(null);
        linChooseTimeView = null;
    }
}
