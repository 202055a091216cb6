/*
 * Looks up a row's child views by id once, then serves repeated lookups from a per-row cache kept
 * in the row's tag.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches child views of a row in a SparseArray stored as the row's tag.
 */
public class ViewHolderUtils {
    @SuppressWarnings("unchecked")
    public static <T extends View> T  findView(View convertView, int id) {
        // The tag must be null or this cache; any other tag object makes the cast throw
        // ClassCastException.
        SparseArray<View> da = (SparseArray<View>) convertView.getTag();
        if (da == null) {
            da = new SparseArray<View>();
            convertView.setTag(da);
        }
        View childView = da.get(id);
        // A missing id caches null, so the search runs again on every call for that id.
        if (childView == null) {
            childView = convertView.findViewById(id);
            da.put(id, childView);
        }
        return (T) childView;
    }
}
