/*
 * Dialog button handler that only dismisses the dialog it is attached to; the shared instances
 * FIRST and SECOND behave the same, and an id other than 0 or 1 throws a NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener FIRST = new DismissClickListener(0);
    public static final DismissClickListener SECOND = new DismissClickListener(1);
    public final int id;

    public DismissClickListener(int i) {
        this.id = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0:
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                throw null;
        }
    }
}
