/*
 * Binds the ed_text view of the given source to InputTextActivity.edText, failing at once if the
 * view is missing or is not an EditText; unbind clears the field and throws if called a second
 * time.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class InputTextActivity_ViewBinding implements Unbinder {
  private InputTextActivity target;

  public InputTextActivity_ViewBinding(InputTextActivity target, View source) {
    this.target = target;

    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
  }

  @Override
  public void unbind() {
    InputTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edText = null;
  }
}
