// Stand-in for yancy ImageSelector (com.yancy.imageselector), written for this app.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the image picker. The activity gets back onActivityResult(IMAGE_REQUEST_CODE, RESULT_OK,
 * data) with the picked file paths under ImageSelectorActivity.EXTRA_RESULT.
 */
public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_FILE_PATH, config.filePath);
        activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }
}
