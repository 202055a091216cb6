/*
 * Connects UpIdCardActivity to its layout. The constructor finds the front image, the back image
 * and the submit row, assigns each to the activity's field, and sends all three clicks to the one
 * onViewClicked, which tells them apart by view id. The view references are kept so that unbind
 * can detach the listeners and null every field; unbind may run only once.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

/**
 * Unbinder for UpIdCardActivity
 */
public class UpIdCardActivity_ViewBinding implements Unbinder {
	private UpIdCardActivity target;
	private View idCardMalView;
	private View idCardNomalView;
	private View linToDetailsView;

	public UpIdCardActivity_ViewBinding(UpIdCardActivity target, View source) {
		this.target = target;
		// Each lookup throws with the quoted description if its id is missing from the layout, so
		// a renamed id fails when the views are bound.
		View malView = Utils.findRequiredView(source, R.id.id_card_mal, "field 'idCardMal' and method 'onViewClicked'");
		target.idCardMal = Utils.castView(malView, R.id.id_card_mal, "field 'idCardMal'", ImageView.class);
		idCardMalView = malView;
		// The debouncing listener drops rapid repeat clicks, so a quick double tap does not start
		// the permission flow twice.
		malView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		View nomalView = Utils.findRequiredView(source, R.id.id_card_nomal, "field 'idCardNomal' and method 'onViewClicked'");
		target.idCardNomal = Utils.castView(nomalView, R.id.id_card_nomal, "field 'idCardNomal'", ImageView.class);
		idCardNomalView = nomalView;
		nomalView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		View detailsView = Utils.findRequiredView(source, R.id.lin_to_details, "field 'linToDetails' and method 'onViewClicked'");
		target.linToDetails = Utils.castView(detailsView, R.id.lin_to_details, "field 'linToDetails'", LinearLayout.class);
		linToDetailsView = detailsView;
		detailsView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		UpIdCardActivity target = this.target;
		// Fails at once on a second call rather than touching listeners that were already removed.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		else {
			// target is cleared first so that the guard above trips on any later call; the fields
			// and listeners are released after that.
			this.target = null;
			target.idCardMal = null;
			target.idCardNomal = null;
			target.linToDetails = null;
			idCardMalView.setOnClickListener(null);
			idCardMalView = null;
			idCardNomalView.setOnClickListener(null);
			idCardNomalView = null;
			linToDetailsView.setOnClickListener(null);
			linToDetailsView = null;
		}
	}
}
