/*
 * Robolectric tests of the paid upgrade path. The first test follows an unpaid user to the upgrade
 * screen from the drawer's upgrade entry, the quick question tile and the Start exam menu item,
 * trying the upgrade button online and offline. The second gives the store a resolvable billing
 * service and an owned purchase, then checks that the launch records a purchase check without
 * marking the user as paid. Purchases added to s.owned are removed by forgetStore after each test
 * so none reaches the next test.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.core.ViewIds;
import app.core.storage.AppPreferences;
import com.alrarex.cfalevel1.DrawerActivity;
import com.alrarex.cfalevel1.R;
import com.alrarex.cfalevel1.Upgrade.UpgradeActivity;
import com.alrarex.cfalevel1.UserFlow;
import d.a.a.a.Purchase;
import d.a.a.a.s;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.google.android.material.navigation.NavigationView;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
  @After
  public void forgetStore() {
    s.owned.clear();
  }

  @Test
  public void upgradePagesAskTheStoreAndLeaveTheUserUnpaid() {
    // Only the second launch's activity is used; the test works on it as the drawer.
    UserFlow.launch();
    DrawerActivity drawer = (DrawerActivity) UserFlow.launch();
    AppPreferences prefs = new AppPreferences(drawer);

    UserFlow.tap(drawer.findViewById(ViewIds.tvUpgrade));
    Activity upgrade = UserFlow.next(drawer);
    assertEquals("39 practice questions", text(upgrade, ViewIds.tv_no_of_question));
    assertEquals("One-time price: $19.99", text(upgrade, ViewIds.tv_upgrade_price));
    UserFlow.tap(upgrade.findViewById(ViewIds.btn_upgrade));
    // While online, tapping upgrade must leave a receiver registered for the store's
    // purchases-updated broadcast.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
        .anyMatch(r -> r.getIntentFilter().hasAction("com.android.vending.billing.PURCHASES_UPDATED")));
    // With no active network, the same button must show the no-connection toast instead.
    offline();
    UserFlow.tap(upgrade.findViewById(ViewIds.btn_upgrade));
    assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    UserFlow.tap(upgrade.findViewById(ViewIds.imbtn_close));
    assertTrue(upgrade.isFinishing());

    // For an unpaid user the quick question tile both starts the upgrade screen and shows a dialog
    // whose message begins with the remaining-quick-questions text.
    UserFlow.tap(drawer.findViewById(R.id.linear_quickque));
    assertTrue(UserFlow.next(drawer) instanceof UpgradeActivity);
    TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    assertTrue(message.getText().toString().startsWith(drawer.getString(R.string.upgrade_quickqueremain)));

    NavigationView menu = drawer.findViewById(ViewIds.nav_view);
    drawer.onNavigationItemSelected(menu.getMenu().findItem(R.id.startexam));
    // Idling the main looper lets the fragment transaction from the menu selection commit before
    // the main container is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.mainContent) instanceof UpgradeFragment);
    assertEquals(drawer.getString(R.string.upgrade_title), text(drawer, ViewIds.tv_setting));
    UserFlow.tap(drawer.findViewById(ViewIds.btn_upgrade));
    assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    // No route, online or offline, may leave the user marked as purchased.
    assertFalse(prefs.isPurchased());
  }

  @Test
  public void anOwnedPurchaseCountsOnlyWithAVerifiedSignature() throws Exception {
    ResolveInfo store = new ResolveInfo();
    store.serviceInfo = new ServiceInfo();
    store.serviceInfo.packageName = "com.android.vending";
    store.serviceInfo.name = "BillingService";
    // A billing service for the store package is registered against the bind intent, so the app
    // can resolve a service when it checks purchases at launch.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), store);
    // An acknowledged item in the purchased state is offered together with a signature string; the
    // assertions below expect the launch to record that purchases were checked and still leave the
    // user unpaid.
    s.owned.add(new Purchase("{\"productId\":\"cfalevel1_premium\",\"purchaseState\":0,"
        + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "c2lnbmF0dXJl"));

    UserFlow.launch();
    Activity drawer = UserFlow.launch();
    AppPreferences prefs = new AppPreferences(drawer);

    assertTrue(prefs.sharedPreferences.getBoolean(prefs.purchasesCheckedKey, false));
    assertFalse(prefs.isPurchased());
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Clearing the active network info makes the connectivity manager report no connection for the
   * rest of the test.
   */
  private static void offline() {
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(null);
  }
}
