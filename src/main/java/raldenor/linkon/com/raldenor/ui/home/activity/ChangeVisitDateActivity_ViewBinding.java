/*
 * Binds the views of ChangeVisitDateActivity by id and sends clicks on item_count and ok to its
 * onViewClicked(View), which switches on the view id. unbind clears every field and detaches both
 * listeners, and throws if it is called a second time.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ChangeVisitDateActivity_ViewBinding implements Unbinder {
    private ChangeVisitDateActivity target;

    /**
     * Held so that unbind can remove the listener from each clickable view.
     */
    private View viewOk;

    private View viewItemCount;

    public ChangeVisitDateActivity_ViewBinding(final ChangeVisitDateActivity target, View source) {
        this.target = target;

        View view;
        target.mItemHos = Utils.findRequiredViewAsType(source, R.id.item_hos, "field 'mItemHos'", TextView.class);
        target.mItemDepartment = Utils.findRequiredViewAsType(source, R.id.item_department, "field 'mItemDepartment'", TextView.class);
        target.mItemDoc = Utils.findRequiredViewAsType(source, R.id.item_doc, "field 'mItemDoc'", TextView.class);
        target.mItemSickness = Utils.findRequiredViewAsType(source, R.id.item_sickness, "field 'mItemSickness'", TextView.class);
        target.mItemCheck = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'mItemCheck'", TextView.class);
        target.mItemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mItemDate'", TextView.class);
        // item_count is both a field and a click target, so it is looked up once as a plain View
        // and then cast. If it is not a TextView, binding fails here with the field named.
        view = Utils.findRequiredView(source, R.id.item_count, "field 'mItemCount' and method 'onViewClicked'");
        target.mItemCount = Utils.castView(view, R.id.item_count, "field 'mItemCount'", TextView.class);
        viewItemCount = view;
        // Debouncing drops a quick second tap before the first is handled, so one tap opens the
        // picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeVisitDateActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemHos = null;
        target.mItemDepartment = null;
        target.mItemDoc = null;
        target.mItemSickness = null;
        target.mItemCheck = null;
        target.mItemDate = null;
        target.mItemCount = null;

        // Detaching the listeners releases their hold on the activity through the captured target.
        viewItemCount.setOnClickListener(null);
        viewItemCount = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
