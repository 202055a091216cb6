// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.gesture;

public enum ContainerScrollType {
    HORIZONTAL, VERTICAL
}
