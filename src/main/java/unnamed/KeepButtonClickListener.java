/*
 * Applies a sort choice picked in a dialog on DrawerActivity. It dismisses the dialog, saves in
 * the activity's preferences a sort order built from the tag of the Button passed in, and then
 * replaces the mainContent area with a new QotdHistoryFragment. All four ids, 0 to 3, run the same
 * steps, and any other id throws NullPointerException. The saved value always begins with Keep: a
 * tag that already starts with Keep is stored as is, and any other tag gets Keep and a space in
 * front.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import app.dashboard.QotdHistoryFragment;
import app.core.storage.AppPreferences;
import com.alrarex.cfalevel1.DrawerActivity;
import com.alrarex.cfalevel1.R;

public final class KeepButtonClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Cast to DrawerActivity; it supplies the preferences and performs the fragment replacement.
     */
    public final Object owner;
    /**
     * Cast to Dialog and dismissed first on every valid click.
     */
    public final Object dialog;
    /**
     * Cast to Button; its tag, read through toString, is the sort key, so a button with no tag
     * throws NullPointerException.
     */
    public final Object btnKeep;

    public KeepButtonClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.id = i;
        this.owner = obj;
        this.dialog = obj2;
        this.btnKeep = obj3;
    }

    @Override
    public final void onClick(View view) {
        AppPreferences appPreferences;
        String tag;
        DrawerActivity activity;
        switch (this.id) {
            case 0: {
                ((Dialog) this.dialog).dismiss();
                // Example: a tag of Date is stored as Keep Date, while a tag already reading Keep
                // Date is stored unchanged, so the prefix is never doubled.
                if (((Button) this.btnKeep).getTag().toString().startsWith("Keep")) {
                    appPreferences = ((DrawerActivity) this.owner).getPref();
                    tag = ((Button) this.btnKeep).getTag().toString();
                } else {
                    appPreferences = ((DrawerActivity) this.owner).getPref();
                    tag = "Keep " + ((Button) this.btnKeep).getTag();
                }
                // The order is saved before the new fragment is created and swapped in.
                appPreferences.setSortOrder(tag);
                activity = (DrawerActivity) this.owner;
                // A new QotdHistoryFragment instance is built on each click rather than reusing
                // the one on screen.
                activity.replaceFragment(activity, new QotdHistoryFragment(), true, R.id.mainContent);
                return;
            }
            case 1: {
                ((Dialog) this.dialog).dismiss();
                if (((Button) this.btnKeep).getTag().toString().startsWith("Keep")) {
                    appPreferences = ((DrawerActivity) this.owner).getPref();
                    tag = ((Button) this.btnKeep).getTag().toString();
                } else {
                    appPreferences = ((DrawerActivity) this.owner).getPref();
                    tag = "Keep " + ((Button) this.btnKeep).getTag();
                }
                appPreferences.setSortOrder(tag);
                activity = (DrawerActivity) this.owner;
                activity.replaceFragment(activity, new QotdHistoryFragment(), true, R.id.mainContent);
                return;
            }
            case 2: {
                ((Dialog) this.dialog).dismiss();
                if (((Button) this.btnKeep).getTag().toString().startsWith("Keep")) {
                    appPreferences = ((DrawerActivity) this.owner).getPref();
                    tag = ((Button) this.btnKeep).getTag().toString();
                } else {
                    appPreferences = ((DrawerActivity) this.owner).getPref();
                    tag = "Keep " + ((Button) this.btnKeep).getTag();
                }
                appPreferences.setSortOrder(tag);
                activity = (DrawerActivity) this.owner;
                activity.replaceFragment(activity, new QotdHistoryFragment(), true, R.id.mainContent);
                return;
            }
            case 3: {
                ((Dialog) this.dialog).dismiss();
                if (((Button) this.btnKeep).getTag().toString().startsWith("Keep")) {
                    appPreferences = ((DrawerActivity) this.owner).getPref();
                    tag = ((Button) this.btnKeep).getTag().toString();
                } else {
                    appPreferences = ((DrawerActivity) this.owner).getPref();
                    tag = "Keep " + ((Button) this.btnKeep).getTag();
                }
                appPreferences.setSortOrder(tag);
                activity = (DrawerActivity) this.owner;
                activity.replaceFragment(activity, new QotdHistoryFragment(), true, R.id.mainContent);
                return;
            }
            default:
                // Ids outside 0 to 3 throw a NullPointerException.
                throw null;
        }
    }
}
