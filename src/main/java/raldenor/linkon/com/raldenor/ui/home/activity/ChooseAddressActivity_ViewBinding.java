/*
 * Binds the address RecyclerView of ChooseAddressActivity and sends toolbar right-title clicks to
 * its confirm handler onClick(). unbind clears both and throws if called again.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
    private ChooseAddressActivity target;

    private View viewToolbarRightTitle;

    public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRv'", RecyclerView.class);
        // The lookup is required, so a layout without toolbar_right_title makes binding throw.
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "method 'onClick'");
        viewToolbarRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;

        // Removing the listener ends the view's reference to the activity through the captured
        // target.
        viewToolbarRightTitle.setOnClickListener(null);
        viewToolbarRightTitle = null;
    }
}
