/*
 * Dialog click handler that points a caller-supplied intent at an autostart settings screen chosen
 * by the device brand string, then launches it only when some activity on the device can handle
 * it.
 */
package app.alarm;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import kotlin.text.StringsKt;

public final class AutostartSettingsListener implements DialogInterface.OnClickListener {
    public final String brand;
    public final Intent intent;
    public final Context context;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Brands are matched ignoring case. For an unrecognised brand the intent keeps whatever
        // target it already had, and it is still resolved and possibly launched below.
        if (StringsKt.equals("xiaomi", brand, true)) {
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementactivity!!"));
        } else if (StringsKt.equals("oppo", brand, true)) {
            intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
        } else if (StringsKt.equals("vivo", brand, true)) {
            intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
        } else if (StringsKt.equals("Letv", brand, true)) {
            intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
        } else if (StringsKt.equals("Honor", brand, true)) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        }
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category. An
        // empty list means the screen does not exist on this device, and startActivity would then
        // throw ActivityNotFoundException, so the launch is skipped.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            context.startActivity(intent);
        }
    }

    public AutostartSettingsListener(String brand, Intent intent, Context context) {
        this.brand = brand;
        this.intent = intent;
        this.context = context;
    }
}
