/*
 * Binds MyEquipmentUpDateActivity's annotated fields to views found under source and routes clicks
 * on add_newdevice and rel_addnow to onViewClicked. If a required view is missing or of the wrong
 * type, the Utils lookups fail and construction fails with them. unbind clears those fields and
 * both listeners, and it may run only once per binding.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.View.HuListView;

public class MyEquipmentUpDateActivity_ViewBinding implements Unbinder {
    private MyEquipmentUpDateActivity target;

    private View viewAddNewdevice;
    private View viewRelAddnow;

    public MyEquipmentUpDateActivity_ViewBinding(final MyEquipmentUpDateActivity target, View source) {
        this.target = target;

        View view;
        target.huListView = Utils.findRequiredViewAsType(source, R.id.act_bind_lv, "field 'huListView'", HuListView.class);
        target.lin_no_date = Utils.findRequiredViewAsType(source, R.id.lin_no_date, "field 'lin_no_date'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_newdevice, "field 'addNewdevice' and method 'onViewClicked'");
        target.addNewdevice = Utils.castView(view, R.id.add_newdevice, "field 'addNewdevice'", LinearLayout.class);
        viewAddNewdevice = view;
        // The debouncing listener drops a click that arrives before the previous one has finished,
        // then forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rel_hasdate = Utils.findRequiredViewAsType(source, R.id.rel_hasdate, "field 'rel_hasdate'", RelativeLayout.class);
        // rel_addnow has no field in the activity; only its view is kept here so unbind can clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.rel_addnow, "method 'onViewClicked'");
        viewRelAddnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyEquipmentUpDateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind fails the check above with
        // IllegalStateException.
        this.target = null;

        target.huListView = null;
        target.lin_no_date = null;
        target.addNewdevice = null;
        target.rel_hasdate = null;

        viewAddNewdevice.setOnClickListener(null);
        viewAddNewdevice = null;
        viewRelAddnow.setOnClickListener(null);
        viewRelAddnow = null;
    }
}
