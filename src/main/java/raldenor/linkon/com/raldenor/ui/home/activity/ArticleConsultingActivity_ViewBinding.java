/*
 * Binds ArticleConsultingActivity's tab layout and ViewPager from the source view; each lookup
 * fails if its id or type does not match. unbind nulls both fields and throws
 * IllegalStateException if it is called a second time.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

public class ArticleConsultingActivity_ViewBinding implements Unbinder {
  private ArticleConsultingActivity target;

  public ArticleConsultingActivity_ViewBinding(ArticleConsultingActivity target, View source) {
    this.target = target;

    target.artConStl = Utils.findRequiredViewAsType(source, R.id.art_con_stl, "field 'artConStl'", SlidingTabLayout.class);
    target.artConVp = Utils.findRequiredViewAsType(source, R.id.art_con_vp, "field 'artConVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ArticleConsultingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.artConStl = null;
    target.artConVp = null;
  }
}
