// Stand-in for yancy ImageSelector (com.yancy.imageselector), written for this app.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

/** Loads the picture at path into the ImageView (the app brings its own, e.g. Glide). */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
