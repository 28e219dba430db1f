/*
 * Dispatches drawer-screen taps to a DrawerActivity owner by a fixed action code: 0 toggles the
 * navigation drawer, 1 plays the slide-up animation on the upgrade panel, 2 opens the upgrade
 * screen and 3 asks the activity for its filter dialog. Views are looked up by id on every tap,
 * and an unknown code throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.ViewIds;

import com.alrarex.cfalevel1.DrawerActivity;
import com.alrarex.cfalevel1.Upgrade.UpgradeActivity;

public final class DrawerClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                // An open start-edge drawer is closed and a closed one is opened.
                if (((DrawerLayout)((DrawerActivity)this.owner).findViewById(ViewIds.drawer)).isDrawerOpen(Gravity.START)) {
                    ((DrawerLayout)((DrawerActivity)this.owner).findViewById(ViewIds.drawer)).closeDrawer(Gravity.START);
                } else {
                    ((DrawerLayout)((DrawerActivity)this.owner).findViewById(ViewIds.drawer)).openDrawer(Gravity.START);
                }
                break;
            case 1:
                ((RelativeLayout)((DrawerActivity)this.owner).findViewById(ViewIds.relupgrade)).startAnimation(((DrawerActivity)this.owner).getAnimSlideUp());
                break;
            case 2:
                Intent intent = new Intent((DrawerActivity)this.owner, UpgradeActivity.class);
                // Labels the caller for UpgradeActivity.
                intent.putExtra("comingFrom", "UpgradeView");
                ((DrawerActivity)this.owner).startActivity(intent);
                break;
            case 3:
                ((DrawerActivity)this.owner).openFilterDialog();
                break;
            default:
                throw null;
        }

    }

    public DrawerClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

}
