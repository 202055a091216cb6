// Stand-in for yancy ImageSelector (com.yancy.imageselector), written for this app.
package com.yancy.imageselector;

/**
 * How ImageSelector picks. Only filePath (folder for the picked copies, under the app's cache)
 * is acted on: the system picker has its own look, selection mode and camera, and no crop is done.
 */
public class ImageConfig {
    final String filePath;

    private ImageConfig(Builder builder) {
        filePath = builder.filePath;
    }

    public static class Builder {
        private String filePath = "/temp/pictures";

        /** The loader is not needed: the system picker shows its own thumbnails. */
        public Builder(ImageLoader imageLoader) {
        }

        public Builder steepToolBarColor(int steepToolBarColor) {
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            return this;
        }

        public Builder titleSubmitTextColor(int titleSubmitTextColor) {
            return this;
        }

        public Builder titleTextColor(int titleTextColor) {
            return this;
        }

        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder singleSelect() {
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
