/*
 * Converts dp and sp sizes to pixels using the display metrics of the context held by
 * ContextUtils, so that context must be available first.
 */
package raldenor.linkon.com.raldenor.utils;

/**
 * 尺寸转换
 *
 */
public final class DensityUtils {

    /**
     * dp转像素
     */
    public static int dpToPx(float dp) {
        float density = ContextUtils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 11dp at
        // density 1.5 gives 16.5 + 0.5 = 17.0, so 17.
        return (int) (dp * density + 0.5f);
    }

    /**
     * sp转像素
     */
    public static int spToPx(float sp) {
        float scaledDensity = ContextUtils.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

}
