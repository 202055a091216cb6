// Stand-in for FlycoDialog (com.flyco.dialog), written for this app.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/** Click on one row of a NormalListDialog. */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
