/*
 * Binds BindActivity's five view fields from source and sends clicks on the add card, the logout
 * button and the self card to the activity's onClick. The self card has no field and is kept only
 * in mineCardView, so unbind can clear its listener along with the other two. unbind nulls every
 * bound field and may run only once.
 */
package raldenor.linkon.com.raldenor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.View.HuListView;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View cvAddView;

  private View btnView;

  private View mineCardView;

  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // Finding the view and casting it are separate steps so the same view can serve both as the
    // mCv field and as a click target; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.item_act_bind_cv_add, "field 'mCv' and method 'onClick'");
    target.mCv = Utils.castView(view, R.id.item_act_bind_cv_add, "field 'mCv'", CardView.class);
    cvAddView = view;
    // Debouncing drops a click that follows another too closely, which keeps a double tap from
    // opening the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLv = Utils.findRequiredViewAsType(source, R.id.act_bind_lv, "field 'mLv'", HuListView.class);
    view = Utils.findRequiredView(source, R.id.act_bind_btn, "field 'mBtnLoginOut' and method 'onClick'");
    target.mBtnLoginOut = Utils.castView(view, R.id.act_bind_btn, "field 'mBtnLoginOut'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSv = Utils.findRequiredViewAsType(source, R.id.act_bind_sv, "field 'mSv'", ScrollView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.act_bind_srl, "field 'mSrl'", SwipeRefreshLayout.class);
    // This id has only a click binding and no field, yet it is still required, so the layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.item_act_bind_mine_cv, "method 'onClick'");
    mineCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    // A second call throws because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCv = null;
    target.mLv = null;
    target.mBtnLoginOut = null;
    target.mSv = null;
    target.mSrl = null;

    // Listeners are cleared through the saved views, since target.mCv and target.mBtnLoginOut were
    // nulled just above and the self card never had a field.
    cvAddView.setOnClickListener(null);
    cvAddView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    mineCardView.setOnClickListener(null);
    mineCardView = null;
  }
}
