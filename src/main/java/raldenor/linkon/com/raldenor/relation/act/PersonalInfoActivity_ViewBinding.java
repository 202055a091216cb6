/*
 * Copies the six TextViews of the personal info screen into the activity's fields when it binds,
 * and nulls them on unbind so the activity stops holding the views. Each lookup throws if its id
 * is missing or is not a TextView; the quoted field name is used only in that error message.
 * Unbind succeeds once, and a second call throws IllegalStateException.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
	private PersonalInfoActivity target;

	public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
		this.target = target;

		target.mNcd1 = Utils.findRequiredViewAsType(source, R.id.act_per_info_tv_ncd1, "field 'mNcd1'", TextView.class);
		target.mNcd2 = Utils.findRequiredViewAsType(source, R.id.act_per_info_tv_ncd2, "field 'mNcd2'", TextView.class);
		target.mName = Utils.findRequiredViewAsType(source, R.id.act_per_info_tv_name, "field 'mName'", TextView.class);
		target.mSex = Utils.findRequiredViewAsType(source, R.id.act_per_info_tv_sex, "field 'mSex'", TextView.class);
		target.mAge = Utils.findRequiredViewAsType(source, R.id.act_per_info_tv_age, "field 'mAge'", TextView.class);
		target.mPhone = Utils.findRequiredViewAsType(source, R.id.act_per_info_tv_phone, "field 'mPhone'", TextView.class);
	}

	@Override
	public void unbind() {
		PersonalInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first marks the binding as spent before the fields are nulled.
		this.target = null;

		target.mNcd1 = null;
		target.mNcd2 = null;
		target.mName = null;
		target.mSex = null;
		target.mAge = null;
		target.mPhone = null;
	}
}
