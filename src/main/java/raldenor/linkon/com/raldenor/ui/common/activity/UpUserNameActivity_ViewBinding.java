/*
 * Connects UpUserNameActivity to its layout. The two edit fields are only looked up and assigned,
 * while the submit row also gets a debouncing click listener that calls onViewClicked. unbind
 * clears the fields and that listener, and throws if it is called a second time.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

/**
 * Unbinder for UpUserNameActivity
 */
public class UpUserNameActivity_ViewBinding implements Unbinder {
	private UpUserNameActivity target;
	private View linToDetailsView;

	public UpUserNameActivity_ViewBinding(UpUserNameActivity target, View source) {
		this.target = target;
		// findRequiredViewAsType looks up the view and casts it in one step, failing with the
		// quoted field name if the id is missing or the view is of another type.
		target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
		target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
		View view = Utils.findRequiredView(source, R.id.lin_to_details, "field 'linToDetails' and method 'onViewClicked'");
		target.linToDetails = Utils.castView(view, R.id.lin_to_details, "field 'linToDetails'", LinearLayout.class);
		linToDetailsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		UpUserNameActivity target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		else {
			this.target = null;
			target.edName = null;
			target.edIdcard = null;
			target.linToDetails = null;
			// Only the submit row has a listener to detach; the edit fields just have their
			// references dropped.
			linToDetailsView.setOnClickListener(null);
			linToDetailsView = null;
		}
	}
}
