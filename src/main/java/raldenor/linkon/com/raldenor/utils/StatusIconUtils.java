/*
 * Picks a status icon for a prescription status code given as a string.
 */
package raldenor.linkon.com.raldenor.utils;

import android.view.View;
import android.widget.ImageView;

import com.linkonworks.patientmanager.R;

public class StatusIconUtils {
    /**
     * 设置处方状态icon
     */
    public static void setStatusIcon(String info, ImageView ivIcon) {

        // Codes are compared as strings, so "02" or " 2" match no branch.
        if ("2".equals(info) || "10".equals(info) || "11".equals(info)) {
            ivIcon.setBackgroundResource(R.drawable.cancle_logo);
        } else if ("9".equals(info)) {
            ivIcon.setBackgroundResource(R.drawable.singin_logo);
        } else if ("15".equals(info)) {
            ivIcon.setBackgroundResource(R.drawable.refuse_logo);
        } else if ("3".equals(info) || "13".equals(info)) {
            ivIcon.setBackgroundResource(R.drawable.defeatpass_logo);
        } else if ("0".equals(info) || "1".equals(info)) {
            ivIcon.setBackgroundResource(R.drawable.audit_logo);
        } else if ("12".equals(info) || "14".equals(info)) {
            ivIcon.setBackgroundResource(R.drawable.subpackage_logo);
        } else if ("6".equals(info) || "16".equals(info) ) {
            ivIcon.setBackgroundResource(R.drawable.shipping_logo);
        } else {
            // Null or any unlisted code hides the icon; the matching branches only set the
            // background and do not make the view visible again, so a view hidden earlier stays
            // hidden.
            ivIcon.setVisibility(View.GONE);
        }
    }
}
