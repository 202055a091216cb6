/*
 * Binds LkIntroduceActivity's views by id and wires its click listeners, then clears them again in
 * unbind. The constructor looks up each required view in source and casts it into the matching
 * field of the target. For the three clickable views it also keeps a reference and installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the target's fields and
 * removes those listeners, and it may run only once.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class LkIntroduceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private LkIntroduceActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View imgCloseView;
    private View linOnlineView;
    private View linOpenQianyueView;

    public LkIntroduceActivity_ViewBinding(final LkIntroduceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The message names the field and the method,
        // so the error shows which binding broke.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_online, "field 'linOnline' and method 'onViewClicked'");
        target.linOnline = Utils.castView(view, R.id.lin_online, "field 'linOnline'", LinearLayout.class);
        linOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_open_qianyue, "field 'linOpenQianyue' and method 'onViewClicked'");
        target.linOpenQianyue = Utils.castView(view, R.id.lin_open_qianyue, "field 'linOpenQianyue'", LinearLayout.class);
        linOpenQianyueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar and the WebView get no listeners, so they are looked up and cast in a
        // single call each.
        target.sellerDetailsProb = Utils.findRequiredViewAsType(source, R.id.seller_details_prob, "field 'sellerDetailsProb'", ProgressBar.class);
        target.webviewRelease = Utils.findRequiredViewAsType(source, R.id.webview_release, "field 'webviewRelease'", WebView.class);
    }

    @Override
    public void unbind() {
        LkIntroduceActivity target = this.target;
        // A second call throws here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.linOnline = null;
        target.linOpenQianyue = null;
        target.sellerDetailsProb = null;
        target.webviewRelease = null;

        // Removing the listeners drops their hold on the target, whose onViewClicked they would
        // otherwise still call.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        linOnlineView.setOnClickListener(null);
        linOnlineView = null;
        linOpenQianyueView.setOnClickListener(null);
        linOpenQianyueView = null;
    }
}
