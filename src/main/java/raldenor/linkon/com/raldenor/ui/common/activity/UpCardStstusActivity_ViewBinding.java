/*
 * Connects UpCardStstusActivity to its layout. The constructor looks up lin_to_details, assigns it
 * to the activity's field and routes its clicks to onViewClicked through a debouncing listener.
 * unbind undoes all of this, and it may run only once.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

/**
 * Unbinder for UpCardStstusActivity
 */
public class UpCardStstusActivity_ViewBinding implements Unbinder {
	private UpCardStstusActivity target;
	private View linToDetailsView;

	public UpCardStstusActivity_ViewBinding(UpCardStstusActivity target, View source) {
		this.target = target;
		// findRequiredView throws if the id is missing from the layout, and the quoted text names
		// the field and method in the error.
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
		UpCardStstusActivity target = this.target;
		// A second unbind fails at once instead of touching views that were already cleared.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		else {
			this.target = null;
			target.linToDetails = null;
			linToDetailsView.setOnClickListener(null);
			linToDetailsView = null;
		}
	}
}
