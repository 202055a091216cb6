/*
 * Binds the six views of ChangeVisitSuccessActivity and sends btn_jump clicks to its no-argument
 * onViewClicked(), which does not look at which view was tapped. unbind nulls the fields and
 * removes the listener, and may be called only once.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ChangeVisitSuccessActivity_ViewBinding implements Unbinder {
    private ChangeVisitSuccessActivity target;

    /**
     * Held so that unbind can detach the jump button's listener.
     */
    private View viewBtnJump;

    public ChangeVisitSuccessActivity_ViewBinding(final ChangeVisitSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mSubLl = Utils.findRequiredViewAsType(source, R.id.sub_ll, "field 'mSubLl'", RelativeLayout.class);
        target.mImgSuccessIcon = Utils.findRequiredViewAsType(source, R.id.img_success_icon, "field 'mImgSuccessIcon'", ImageView.class);
        target.mTxSubSuccess = Utils.findRequiredViewAsType(source, R.id.tx_sub_success, "field 'mTxSubSuccess'", TextView.class);
        // btn_jump is both a field and a click target, so one lookup supplies the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_jump, "field 'mBtnJump' and method 'onViewClicked'");
        target.mBtnJump = Utils.castView(view, R.id.btn_jump, "field 'mBtnJump'", Button.class);
        viewBtnJump = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // These lookups run after the listener is set, but a missing id still aborts binding with
        // an exception.
        target.mTxReferral = Utils.findRequiredViewAsType(source, R.id.tx_referral, "field 'mTxReferral'", TextView.class);
        target.mTxVisit = Utils.findRequiredViewAsType(source, R.id.tx_visit, "field 'mTxVisit'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeVisitSuccessActivity target = this.target;
        // A repeated call throws, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubLl = null;
        target.mImgSuccessIcon = null;
        target.mTxSubSuccess = null;
        target.mBtnJump = null;
        target.mTxReferral = null;
        target.mTxVisit = null;

        viewBtnJump.setOnClickListener(null);
        viewBtnJump = null;
    }
}
