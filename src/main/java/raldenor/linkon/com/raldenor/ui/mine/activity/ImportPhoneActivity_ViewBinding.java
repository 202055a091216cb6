/*
 * Finds ImportPhoneActivity's two inputs and its get-code button, and routes clicks on both the
 * get-code and commit buttons to onClick(View), which switches on the view id. Each clickable view
 * is kept so unbind can detach its listener. unbind works only once.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ImportPhoneActivity_ViewBinding implements Unbinder {
    private ImportPhoneActivity target;

    /**
     * Kept only for unbind, because the commit button has no field on the activity, and the
     * get-code field is nulled before its listener is removed.
     */
    private View viewGetCode;
    private View viewCommit;

    public ImportPhoneActivity_ViewBinding(final ImportPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_register_identifying_code, "field 'mEtCode'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtPhone'", EditText.class);
        // The get-code button is both a field, used by the countdown timer, and a click source, so
        // one lookup serves both bindings.
        view = Utils.findRequiredView(source, R.id.btn_get_identifying_code, "field 'mBtnGetCode' and method 'onClick'");
        target.mBtnGetCode = Utils.castView(view, R.id.btn_get_identifying_code, "field 'mBtnGetCode'", Button.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The commit button has only a click binding. It shares onClick with get-code, which tells
        // the two apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImportPhoneActivity target = this.target;
        // Clearing target before the other fields makes a repeated unbind throw at this point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtCode = null;
        target.mEtPhone = null;
        target.mBtnGetCode = null;

        // Both listeners are removed so neither button keeps a reference to the activity after
        // unbinding.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
