/*
 * Applies a sort choice on QOTDHistoryActivity. It dismisses the activity's own dialog, saves in
 * the activity's preferences a sort order derived from the Button passed in, and then calls
 * applySort on the activity. Ids 0 to 3 all do the same, and other ids throw NullPointerException.
 * The saved value always begins with Keep, and a tag that already has that prefix is not prefixed
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.alrarex.cfalevel1.Dashboard.QOTDHistoryActivity;

import app.core.storage.AppPreferences;

public final class QotdHistoryClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Cast to QOTDHistoryActivity; its getDialog supplies the dialog to close, so no dialog is
     * held here.
     */
    public final Object owner;
    /**
     * Cast to Button; its tag string is the sort key, and a missing tag throws
     * NullPointerException.
     */
    public final Object button;

    public QotdHistoryClickListener(int i, Object obj, Object obj2) {
        this.id = i;
        this.owner = obj;
        this.button = obj2;
    }

    @Override
    public final void onClick(View view) {
        String tag;
        AppPreferences preferences;
        switch (this.id) {
            case 0:
                ((QOTDHistoryActivity) this.owner).getDialog().dismiss();
                // Example: a tag of Name becomes Keep Name, while Keep Name stays Keep Name.
                if (((Button) this.button).getTag().toString().startsWith("Keep")) {
                    preferences = ((QOTDHistoryActivity) this.owner).getPref();
                    tag = ((Button) this.button).getTag().toString();
                } else {
                    preferences = ((QOTDHistoryActivity) this.owner).getPref();
                    tag = "Keep " + ((Button) this.button).getTag();
                }
                // The order is saved before applySort is called.
                preferences.setSortOrder(tag);
                ((QOTDHistoryActivity) this.owner).applySort();
                return;
            case 1:
                ((QOTDHistoryActivity) this.owner).getDialog().dismiss();
                if (((Button) this.button).getTag().toString().startsWith("Keep")) {
                    preferences = ((QOTDHistoryActivity) this.owner).getPref();
                    tag = ((Button) this.button).getTag().toString();
                } else {
                    preferences = ((QOTDHistoryActivity) this.owner).getPref();
                    tag = "Keep " + ((Button) this.button).getTag();
                }
                preferences.setSortOrder(tag);
                ((QOTDHistoryActivity) this.owner).applySort();
                return;
            case 2:
                ((QOTDHistoryActivity) this.owner).getDialog().dismiss();
                if (((Button) this.button).getTag().toString().startsWith("Keep")) {
                    preferences = ((QOTDHistoryActivity) this.owner).getPref();
                    tag = ((Button) this.button).getTag().toString();
                } else {
                    preferences = ((QOTDHistoryActivity) this.owner).getPref();
                    tag = "Keep " + ((Button) this.button).getTag();
                }
                preferences.setSortOrder(tag);
                ((QOTDHistoryActivity) this.owner).applySort();
                return;
            case 3:
                ((QOTDHistoryActivity) this.owner).getDialog().dismiss();
                if (((Button) this.button).getTag().toString().startsWith("Keep")) {
                    preferences = ((QOTDHistoryActivity) this.owner).getPref();
                    tag = ((Button) this.button).getTag().toString();
                } else {
                    preferences = ((QOTDHistoryActivity) this.owner).getPref();
                    tag = "Keep " + ((Button) this.button).getTag();
                }
                preferences.setSortOrder(tag);
                ((QOTDHistoryActivity) this.owner).applySort();
                return;
            default:
                // Ids outside 0 to 3 throw a NullPointerException.
                throw null;
        }
    }
}
