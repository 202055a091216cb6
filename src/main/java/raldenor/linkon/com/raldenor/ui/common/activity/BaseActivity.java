/*
 * Base for the app's activities: runs setup in a fixed order and gives subclasses one place for
 * the title bar, loading dialog, toasts and navigation. Subclasses steer it through overridable
 * hooks. Synonymous switch methods feed each toolbar visibility decision. Synonymous setters write
 * the title, back text and right slot views found in initToolbar. Through the setters, the right
 * slot shows either text or icon.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.StatusBarUtils;
import raldenor.linkon.com.raldenor.utils.ToastUtils;

/**
 * DES:基础Activity
 * <p>
 * onCreate sets the subclass's layout (getLayoutResId(), else getLayoutId()), binds ButterKnife,
 * looks up the common toolbar (ids lk_toolbar, toolbar_title, toolbar_back, toolbar_back_icon,
 * toolbar_back_title, toolbar_right_title, toolbar_share_icon; each optional) and then runs the
 * init hooks in the order readIntentExtras, initView, initViews, initViewsAndData, initData.
 * The activity is kept on ActivityStackManager from onCreate to onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 右滑返回：从左边缘起算的宽度(dp) */
    private static final float SWIPE_EDGE_DP = 30F;
    /**
     * Minimum rightward fling speed in pixels per second.
     */
    private static final float SWIPE_MIN_VELOCITY = 1000F;

    /**
     * Created with the activity on the main thread, so posted work runs there; onDestroy drops
     * anything still queued.
     */
    protected Handler handler = new Handler();
    /**
     * Set to this in onCreate; null before.
     */
    protected Context context;

    private Unbinder unbinder;

    /**
     * Each toolbar view is null when the layout lacks its id; the setters skip it, and the getters
     * then return null.
     */
    private View toolbar;
    private TextView titleView;
    private View backButton;
    private ImageView backIcon;
    private TextView backTitle;
    private TextView rightTitle;
    private ImageView rightIcon;
    private GestureDetector swipeDetector;

    // ------------------------------------------------------------------ layout and init hooks

    /**
     * 布局id（子类实现 getLayoutId 或 getLayoutResId 之一）；0 表示没有布局
     */
    protected int getLayoutId() {
        // onCreate prefers getLayoutResId when it is not 0; with both 0 no content view is set and
        // every toolbar lookup finds nothing.
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Empty by default; onCreate calls these after toolbar and swipe setup, in the order declared
     * here.
     */
    protected void readIntentExtras() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initViewsAndData() {
    }

    protected void initData() {
    }

    // ------------------------------------------------------------------ switches

    /** 是否显示标题栏（以下四个同义，任一返回 false 即隐藏） */
    protected boolean hasToolbar() {
        return true;
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    protected boolean isTitleBarVisible() {
        return true;
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    /** 是否显示返回按钮（以下三个同义） */
    protected boolean isBackEnabled() {
        return true;
    }

    protected boolean shouldShowBack() {
        return true;
    }

    protected boolean shouldShowBackButton() {
        return true;
    }

    /** 是否显示返回按钮旁的文字 */
    protected boolean isBackTitleShown() {
        return true;
    }

    /** 是否一开始就显示右侧标题（两个同义；设置右侧文字时也会显示） */
    protected boolean isRightTitleEnabled() {
        return false;
    }

    protected boolean showRightTitle() {
        return false;
    }

    /** 是否可从屏幕左边缘右滑返回（两个同义） */
    protected boolean isSwipeEnabled() {
        // Either returning true turns swipe back on, unlike the toolbar switches, where any false
        // hides it.
        return false;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /** 是否使用透明状态栏 */
    protected boolean isTranslucent() {
        return false;
    }

    /**
     * Overridden by the real-name screen (whether the ID number may be typed); nothing in the base
     * reads it.
     */
    public boolean isIdcardEditable() {
        return true;
    }

    // ------------------------------------------------------------------ lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStackManager.getInstance().addActivity(this);
        if (isTranslucent()) {
            StatusBarUtils.setTranslucent(this);
        }
        int layoutId = getLayoutResId() != 0 ? getLayoutResId() : getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Binding and toolbar lookup need the content view, so they follow setContentView; the
        // hooks run last so initView can already set titles and use bound views.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        if (isSwipeEnabled() || isSwipeBackEnabled()) {
            initSwipeBack();
        }
        readIntentExtras();
        initView();
        initViews();
        initViewsAndData();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending runnable and message so posted work never runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            // Unbinding clears the bound view fields; null marks it done.
            unbinder.unbind();
            unbinder = null;
        }
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.lk_toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        backButton = findViewById(R.id.toolbar_back);
        backIcon = (ImageView) findViewById(R.id.toolbar_back_icon);
        backTitle = (TextView) findViewById(R.id.toolbar_back_title);
        rightTitle = (TextView) findViewById(R.id.toolbar_right_title);
        rightIcon = (ImageView) findViewById(R.id.toolbar_share_icon);

        if (toolbar != null) {
            boolean shown = hasToolbar() && isToolbarEnabled() && isTitleBarVisible() && isTitleBarEnabled();
            toolbar.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        if (backButton != null) {
            boolean back = isBackEnabled() && shouldShowBack() && shouldShowBackButton();
            backButton.setVisibility(back ? View.VISIBLE : View.GONE);
            // The back button acts like the Back key, so a subclass overriding onBackPressed
            // changes both.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        if (backTitle != null) {
            backTitle.setVisibility(isBackTitleShown() ? View.VISIBLE : View.GONE);
        }
        if (rightTitle != null) {
            rightTitle.setVisibility(isRightTitleEnabled() || showRightTitle() ? View.VISIBLE : View.GONE);
        }
        if (rightIcon != null) {
            // The icon always starts hidden; setRightIcon or getToolbarRightIcon shows it.
            rightIcon.setVisibility(View.GONE);
        }
    }

    private void initSwipeBack() {
        // Edge strip in pixels: 30 dp at density 3.0 is 90 px.
        final float edge = SWIPE_EDGE_DP * getResources().getDisplayMetrics().density;
        swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // A fling counts when it starts inside the strip, moves right faster than 1000
                // px/s and is over twice as horizontal as vertical. Starting at x=40 and moving
                // 300 right and 100 down passes; 300 right and 200 down fails.
                if (e1.getX() <= edge && velocityX > SWIPE_MIN_VELOCITY && dx > 2 * Math.abs(dy)) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a qualifying fling makes the detector return true; that event is then consumed and
        // not passed to the views.
        if (swipeDetector != null && swipeDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    // ------------------------------------------------------------------ title bar

    @Override
    public void setTitle(CharSequence title) {
        // Both overrides keep the window title and the toolbar title in step.
        super.setTitle(title);
        setText(titleView, title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        setText(titleView, getString(titleId));
    }

    /**
     * These change only the toolbar text, not the window title.
     */
    public void setTitleText(String title) {
        setText(titleView, title);
    }

    public void setToolbarTitle(String title) {
        setText(titleView, title);
    }

    /** 返回按钮旁的文字（上一页的名称） */
    public void setBackText(String text) {
        // Every back-text setter below writes the same backTitle view; its visibility stays as
        // isBackTitleShown set it.
        setText(backTitle, text);
    }

    public void setBackTitle(String text) {
        setText(backTitle, text);
    }

    public void setBackTitle(int resId) {
        setText(backTitle, getString(resId));
    }

    public void setBackTitleRes(int resId) {
        setText(backTitle, getString(resId));
    }

    public void setLeftText(String text) {
        setText(backTitle, text);
    }

    public void setLeftTitle(String text) {
        setText(backTitle, text);
    }

    public void setLeftTitle(int resId) {
        setText(backTitle, getString(resId));
    }

    public void setSubtitle(String text) {
        setText(backTitle, text);
    }

    /** 从哪个页面打开（intent 的 tag），显示为返回文字 */
    public void applyTag(String tag) {
        setText(backTitle, tag);
    }

    /** 右侧文字（显示出来，并隐藏右侧图标） */
    public void setRightText(String text) {
        showRightTitleText(text);
    }

    public void setRightTitle(String text) {
        showRightTitleText(text);
    }

    public void setRightTitleRes(int resId) {
        showRightTitleText(getString(resId));
    }

    public void setRightTitleText(String text) {
        showRightTitleText(text);
    }

    public void setToolbarRightTitle(String text) {
        showRightTitleText(text);
    }

    /** 右侧图标（显示出来，并隐藏右侧文字） */
    public void setRightIcon(int resId) {
        if (rightIcon != null) {
            rightIcon.setImageResource(resId);
            rightIcon.setVisibility(View.VISIBLE);
        }
        if (rightTitle != null) {
            rightTitle.setVisibility(View.GONE);
        }
    }

    /** 右侧可点击的控件：显示中的右侧图标，否则右侧文字 */
    public View getRightView() {
        // When the icon is hidden this also makes the right text visible, even if it is empty.
        if (rightIcon != null && rightIcon.getVisibility() == View.VISIBLE) {
            return rightIcon;
        }
        return getRightTextView();
    }

    public TextView getRightTextView() {
        if (rightTitle != null) {
            rightTitle.setVisibility(View.VISIBLE);
        }
        return rightTitle;
    }

    public ImageView getToolbarRightIcon() {
        // Unlike setRightIcon, this does not hide the right text, so both can be visible.
        if (rightIcon != null) {
            rightIcon.setVisibility(View.VISIBLE);
        }
        return rightIcon;
    }

    /**
     * Called with the right title's text by subclasses whose right-title click saves the page;
     * those subclasses override it.
     */
    protected void onRightTitleClick(String title) {
    }

    private void showRightTitleText(String text) {
        if (rightTitle != null) {
            rightTitle.setText(text);
            rightTitle.setVisibility(View.VISIBLE);
        }
        if (rightIcon != null) {
            rightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the title and back-text setters, so a layout without the view turns them into
     * no-ops.
     */
    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    // ------------------------------------------------------------------ loading

    public void showLoading() {
        // Every loading alias ends in LoadingDialogUtils; showing passes this activity, dismissing
        // passes nothing.
        LoadingDialogUtils.showLoading(this);
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void hideLoading() {
        LoadingDialogUtils.dismissLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    public void resetLoading() {
        hideLoading();
    }

    /**
     * 请求回调：失败时关闭加载框并提示 errMsg；无网络时关闭加载框（ApiRequest 已提示过）
     */
    protected abstract class LoadingCallback<T> implements ResultCallback<T> {
        /**
         * Non-static so failures can reach this activity's hideLoading and showToast; other
         * ResultCallback methods are left to subclasses.
         */
        @Override
        public void onFailure(String errMsg) {
            hideLoading();
            showToast(errMsg);
        }

        @Override
        public void onNetworkUnavailable() {
            hideLoading();
        }
    }

    // ------------------------------------------------------------------ toasts

    public void showToast(String message) {
        // String messages go to ToastUtils.showText and resource ids to ToastUtils.showToast; the
        // aliases below differ only in name, except the long-toast ones.
        ToastUtils.showText(message);
    }

    public void showToast(int resId) {
        ToastUtils.showToast(resId);
    }

    public void showToastRes(int resId) {
        ToastUtils.showToast(resId);
    }

    public void showShortToast(String message) {
        ToastUtils.showText(message);
    }

    public void showShortToastRes(int resId) {
        ToastUtils.showToast(resId);
    }

    public void showLongToast(String message) {
        ToastUtils.showLongToast(message);
    }

    public void showMessage(String message) {
        ToastUtils.showText(message);
    }

    public void showMessageRes(int resId) {
        ToastUtils.showToast(resId);
    }

    public void showErrorMessage(String message) {
        ToastUtils.showText(message);
    }

    public void showError(String message) {
        ToastUtils.showText(message);
    }

    public void showSuccess(String message) {
        ToastUtils.showText(message);
    }

    public void showPermissionDenied() {
        ToastUtils.showLongToast("权限被拒绝，请在系统设置中开启相关权限");
    }

    // ------------------------------------------------------------------ navigation

    public void openActivity(Class<?> cls) {
        // Plain intent with no extras or flags; callers needing extras build their own.
        startActivity(new Intent(this, cls));
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startForResult(Class<?> cls, int requestCode) {
        // The result returns to this activity's onActivityResult with the same request code.
        openActivityForResult(cls, requestCode);
    }

    // ------------------------------------------------------------------ input focus

    /**
     * 输入框获取焦点，光标移到 text 末尾，并弹出软键盘（text 为输入框当前内容去掉首尾空格）
     */
    public void focusAndShowKeyboard(EditText editText, String text) {
        editText.requestFocus();
        // The cursor goes to the smaller of the text length and the field length, so setSelection
        // stays in range: field "张三 " with text "张三" puts it at 2, and null text puts it at 0.
        int length = editText.getText() == null ? 0 : editText.getText().length();
        editText.setSelection(Math.min(text == null ? 0 : text.length(), length));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system
            // may decline to show the keyboard.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * This, the other three aliases and markError all pass their arguments unchanged to
     * focusAndShowKeyboard.
     */
    public void focusInput(EditText editText, String text) {
        focusAndShowKeyboard(editText, text);
    }

    public void focusEditText(EditText editText, String text) {
        focusAndShowKeyboard(editText, text);
    }

    public void setInputFocus(EditText editText, String text) {
        focusAndShowKeyboard(editText, text);
    }

    public void setEditTextSelection(EditText editText, String text) {
        focusAndShowKeyboard(editText, text);
    }

    /** 校验不通过的输入框：获取焦点以便修改 */
    public void markError(EditText editText, String text) {
        focusAndShowKeyboard(editText, text);
    }
}
