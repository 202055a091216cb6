// Stand-in for FlycoDialog (com.flyco.dialog), written for this app.
package com.flyco.dialog.listener;

/** Click on one button of a NormalDialog. */
public interface OnBtnClickL {
    void onBtnClick();
}
