/*
 * Wires ConnetStatusActivity's annotated fields to views in the given layout and routes clicks on
 * lin_to_details to onViewClicked. The constructor must run after the layout is set, because every
 * lookup is required. unbind reverses the wiring once, clearing the fields and the click listener.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ConnetStatusActivity_ViewBinding implements Unbinder {
    private ConnetStatusActivity target;

    /**
     * Kept so that unbind can detach the click listener; the target's field is nulled before then.
     */
    private View viewLinToDetails;

    public ConnetStatusActivity_ViewBinding(final ConnetStatusActivity target, View source) {
        this.target = target;

        View view;
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
        // One lookup serves both the field and the click binding, and the description names both
        // for the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.lin_to_details, "field 'lin_to_details' and method 'onViewClicked'");
        target.lin_to_details = Utils.castView(view, R.id.lin_to_details, "field 'lin_to_details'", LinearLayout.class);
        viewLinToDetails = view;
        // The debouncing listener drops extra taps delivered before the next frame, so a fast
        // double tap calls onViewClicked and finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConnetStatusActivity target = this.target;
        // A second unbind throws rather than failing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvStatus = null;
        target.linError = null;
        target.lin_to_details = null;
        target.tv_next = null;
        target.toolbar_back = null;

        // The listener is cleared so the view no longer holds a reference to the activity through
        // the anonymous class.
        viewLinToDetails.setOnClickListener(null);
        viewLinToDetails = null;
    }
}
