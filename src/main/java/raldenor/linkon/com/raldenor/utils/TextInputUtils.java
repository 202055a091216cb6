package raldenor.linkon.com.raldenor.utils;

import android.text.InputType;
import android.widget.EditText;

public class TextInputUtils {

    /**
     * 是否是密码格式输入框
     */
    public static boolean isPasswordInput(EditText et) {
        // Masking keeps only the class and variation bits and drops flags such as multi-line, so
        // only the three password combinations below return true; a visible-password text field
        // returns false.
        int input = et.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return input == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                input == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                input == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
