/*
 * Runs a scan screen that receives frames through the static deliverFrame and decodes them with
 * ZXing. On the first readable code it returns the text under the extra "result" with RESULT_OK
 * and finishes. onResume and onPause keep a weak reference to the instance in the foreground, and
 * deliverFrame sends frames only to that one. The back button finishes without setting a result,
 * and decode can also be used alone on any bitmap.
 */
package raldenor.linkon.com.raldenor.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.linkonworks.patientmanager.R;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫一扫：对摄像头画面逐帧解码（二维码 / 条码），解出内容后以 extra "result" 返回 RESULT_OK 并关闭；
 * 返回键不带结果关闭。
 * <p>
 * 摄像头是设备：这里的取帧来源是一个简单的替身，只有调用 {@link #deliverFrame(Bitmap)} 时才有画面
 * （例如测试或试用时交给它一张二维码图片），否则界面一直等待。
 */
public class CaptureActivity extends AppCompatActivity {

    /** The scan screen in the foreground, the one frames go to. */
    private static WeakReference<CaptureActivity> foreground = new WeakReference<>(null);

    /**
     * Decoding hints shared by every call: they limit the reader to these six formats, ask it to
     * try harder at the cost of time, and read the text as UTF-8.
     */
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8));
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reference is weak so the static field does not keep a closed screen in memory.
        foreground = new WeakReference<>(this);
    }

    @Override
    protected void onPause() {
        // Clears the reference only if it still points here, so a newer screen that already
        // resumed keeps it.
        if (foreground.get() == this) {
            foreground = new WeakReference<>(null);
        }
        super.onPause();
    }

    /**
     * The stand-in camera's frame source: hands one frame to the scan screen in the foreground
     * (call on the main thread). Returns true when the frame held a code, which then goes back to
     * the caller and closes the screen; false when no scan screen is open or nothing was found.
     */
    public static boolean deliverFrame(Bitmap frame) {
        CaptureActivity activity = foreground.get();
        // isFinishing stops a second frame from being handled after a code was already delivered
        // and the screen started closing.
        if (activity == null || activity.isFinishing() || frame == null) {
            return false;
        }
        String text = decode(frame);
        if (text == null) {
            return false;
        }
        activity.onDecoded(text);
        return true;
    }

    /**
     * Decodes a QR code or bar code in the picture; null when there is none.
     */
    public static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            // A new MultiFormatReader is made for each call, so nothing is shared between frames.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void onDecoded(String text) {
        Intent data = new Intent();
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
