// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.gesture;

public enum ZoomType {
    HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL
}
