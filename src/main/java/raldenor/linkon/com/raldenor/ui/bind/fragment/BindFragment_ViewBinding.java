/*
 * Connects BindFragment's fields and click handling to the inflated layout. The constructor looks
 * up each required view in source, stores it in the fragment's package-visible fields, and gives
 * the add card, logout button and own-record card debounced listeners that forward to
 * BindFragment.onClick. unbind reverses this once, clearing the fields and listeners.
 */
package raldenor.linkon.com.raldenor.ui.bind.fragment;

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

public class BindFragment_ViewBinding implements Unbinder {
    private BindFragment target;

    private View cvAddView;
    private View btnLoginOutView;
    private View mineCvView;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout; the
     * quoted strings name the field or method in that error.
     */
    public BindFragment_ViewBinding(final BindFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.item_act_bind_cv_add,
            "field 'mCv' and method 'onClick'");
        target.mCv = Utils.castView(view, R.id.item_act_bind_cv_add, "field 'mCv'",
            CardView.class);
        cvAddView = view;
        cvAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLv = Utils.findRequiredViewAsType(source, R.id.act_bind_lv, "field 'mLv'",
            HuListView.class);
        view = Utils.findRequiredView(source, R.id.act_bind_btn,
            "field 'mBtnLoginOut' and method 'onClick'");
        target.mBtnLoginOut = Utils.castView(view, R.id.act_bind_btn, "field 'mBtnLoginOut'",
            Button.class);
        btnLoginOutView = view;
        btnLoginOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSv = Utils.findRequiredViewAsType(source, R.id.act_bind_sv, "field 'mSv'",
            ScrollView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.act_bind_srl, "field 'mSrl'",
            SwipeRefreshLayout.class);
        // The own-record card only triggers onClick and has no field, so only its view is kept,
        // for removing the listener in unbind.
        view = Utils.findRequiredView(source, R.id.item_act_bind_mine_cv, "method 'onClick'");
        mineCvView = view;
        mineCvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Can be called only once: a second call finds target null and throws IllegalStateException.
     * Clearing the fields and listeners stops the views and the fragment from referencing each
     * other after unbinding.
     */
    @Override
    public void unbind() {
        BindFragment target = this.target;
        if (target == null) throw new IllegalStateException(
            "Bindings already cleared.");
        this.target = null;

        target.mCv = null;
        target.mLv = null;
        target.mBtnLoginOut = null;
        target.mSv = null;
        target.mSrl = null;

        cvAddView.setOnClickListener(null);
        cvAddView = null;
        btnLoginOutView.setOnClickListener(null);
        btnLoginOutView = null;
        mineCvView.setOnClickListener(null);
        mineCvView = null;
    }
}
