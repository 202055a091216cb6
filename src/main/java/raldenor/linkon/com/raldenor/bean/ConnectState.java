/*
 * Three connection states whose ordinals follow declaration order, 0 to 2.
 */
package raldenor.linkon.com.raldenor.bean;

public enum ConnectState {
    CONNECTING, SUCCESS, ERROR
}
