/*
 * Covers the first run through the introduction, the splash screen's per-day preferences and the
 * drawer screen's menu. openDrawer, select and animate are shared with the settings tests.
 * openDrawer relies on the first launch being the first run, so the second returns the drawer
 * screen. select fires a menu item and returns the fragment placed in mainContent once the main
 * looper is idle. animate draws frames with one-second pauses so view animations finish before
 * visibility is asserted.
 */
package com.alrarex.cfalevel1;

import static com.alrarex.cfalevel1.UserFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import app.alarm.ReminderSettingsFragment;
import app.core.ViewIds;
import app.core.storage.AppPreferences;
import app.dashboard.DashboardFragment;
import app.dashboard.QotdHistoryFragment;
import app.examhistory.ExamHistoryFragment;
import app.practice.BuildExamFragment;
import app.purchase.UpgradeFragment;
import com.alrarex.cfalevel1.Introduction.IntoductionActivity;
import com.alrarex.cfalevel1.utility_database.MyApplication;
import com.google.android.material.navigation.NavigationView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1 start and introduction, J2 the drawer screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndDrawerTest {
  static DrawerActivity openDrawer() {
    UserFlow.launch();
    // The first launch is the first run, and the second lands on the drawer screen, which the cast
    // requires.
    return (DrawerActivity) UserFlow.launch();
  }

  static Fragment select(DrawerActivity drawer, int item) {
    ((NavigationView) drawer.findViewById(ViewIds.nav_view)).getMenu().performIdentifierAction(item, 0);
    shadowOf(Looper.getMainLooper()).idle();
    return drawer.getSupportFragmentManager().findFragmentById(R.id.mainContent);
  }

  /** Draws the screen three times a second apart, so view animations (banner, drawer) run to their end. */
  static void animate(DrawerActivity drawer) {
    View screen = drawer.getWindow().getDecorView();
    // The bitmap matches the decor view's current size, so drawing covers the whole screen.
    Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
    for (int frame = 0; frame < 3; frame++) {
      screen.draw(canvas);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
  }

  @Test
  public void firstLaunchWalksTheIntroductionToTheDrawer() {
    IntoductionActivity intro = (IntoductionActivity) UserFlow.launch();
    TextView text = intro.findViewById(R.id.intro_text);
    assertEquals(intro.getString(R.string.intro_text1), text.getText().toString());
    // Prev on the first step stays on step 0.
    tap(intro.findViewById(R.id.btn_intro_prev));
    assertEquals(0, intro.getStep());
    tap(intro.findViewById(R.id.btn_intro_next));
    // Next moves to step 1, and a leftward swipe (-300) moves on to step 2, showing the third
    // text. A rightward swipe then goes back to step 1.
    UserFlow.swipe(intro.findViewById(R.id.intro_page), -300);
    assertEquals(intro.getString(R.string.intro_text3), text.getText().toString());
    UserFlow.swipe(intro.findViewById(R.id.intro_page), 300);
    assertEquals(1, intro.getStep());
    tap(intro.findViewById(R.id.btn_intro_next));
    assertEquals(2, intro.getStep());
    // Next on the last step opens the drawer screen, and later launches go straight there.
    tap(intro.findViewById(R.id.btn_intro_next));
    assertTrue(UserFlow.next(intro) instanceof DrawerActivity);
    assertTrue(UserFlow.launch() instanceof DrawerActivity);
  }

  @Test
  public void splashKeepsTheDayBookkeeping() {
    AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    String today = new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date());
    UserFlow.launch();
    assertEquals(today, prefs.getLastDate());
    // The default -1 makes a missing key fail distinctly. The first launch of a day stores 1, and
    // a second launch on the same day stores 0.
    assertEquals(1, prefs.sharedPreferences.getInt(prefs.newDayFlagKey, -1));
    UserFlow.launch();
    assertEquals(0, prefs.sharedPreferences.getInt(prefs.newDayFlagKey, -1));
    assertEquals(1, prefs.getQotdStatus());
    // An old last date with an answer already stored for today makes the next launch a new day
    // whose question counts as done, with status 0.
    prefs.setLastDate("January 01, 2000");
    MyApplication.getDatabase().insertQuestionOfTheDay(5, today, "a", 1, "1");
    UserFlow.launch();
    assertEquals(today, prefs.getLastDate());
    assertEquals(0, prefs.getQotdStatus());
  }

  @Test
  public void drawerOpensEveryScreen() {
    DrawerActivity drawer = openDrawer();
    assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.mainContent) instanceof DashboardFragment);
    View banner = drawer.findViewById(ViewIds.relupgrade);
    assertEquals(View.VISIBLE, banner.getVisibility());
    tap(drawer.findViewById(ViewIds.tvUpgrade));
    Intent upgrade = shadowOf(drawer).getNextStartedActivity();
    // The upgrade tile starts an activity whose comingFrom extra is UpgradeView.
    assertEquals("UpgradeView", upgrade.getStringExtra("comingFrom"));
    tap(drawer.findViewById(ViewIds.icn_close));
    // Closing the banner animates it out, so frames are drawn before it is expected to be gone.
    animate(drawer);
    assertEquals(View.GONE, banner.getVisibility());
    tap(drawer.findViewById(ViewIds.imbtn_toggle));
    animate(drawer);
    assertTrue(((DrawerLayout) drawer.findViewById(ViewIds.drawer)).isDrawerOpen(android.view.Gravity.START));

    Fragment history = select(drawer, R.id.qotd_history);
    assertTrue(history instanceof QotdHistoryFragment);
    tap(drawer.findViewById(ViewIds.tv_filter));
    Dialog filter = ShadowDialog.getLatestDialog();
    tap(filter.findViewById(R.id.btn1));
    // btn1 stores the Keep Date Ascending order, closes the dialog and replaces the history
    // fragment with a new instance.
    assertEquals("Keep Date Ascending", drawer.getPref().getSortOrder());
    assertFalse(filter.isShowing());
    assertNotSame(history, drawer.getSupportFragmentManager().findFragmentById(R.id.mainContent));

    assertTrue(select(drawer, R.id.exam_history) instanceof ExamHistoryFragment);
    assertTrue(select(drawer, R.id.setting) instanceof ReminderSettingsFragment);
    // Without premium, starting an exam shows the upgrade screen. With the premium flag set, it
    // shows the exam builder.
    assertTrue(select(drawer, R.id.startexam) instanceof UpgradeFragment);
    AppPreferences prefs = drawer.getPref();
    prefs.sharedPreferences.edit().putBoolean(prefs.premiumKey, true).apply();
    assertTrue(select(drawer, R.id.startexam) instanceof BuildExamFragment);
    select(drawer, R.id.support);
    assertEquals("mailto:", shadowOf(drawer).getNextStartedActivity().getDataString());
    // From here Robolectric fails activity starts that nothing can handle, so rating and support
    // fall back to their error toasts.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    select(drawer, R.id.rateapp);
    assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    select(drawer, R.id.support);
    assertEquals("Couldn't launch the mail app", ShadowToast.getTextOfLatestToast());
    assertTrue(select(drawer, R.id.home) instanceof DashboardFragment);
    // The banner closed earlier stays hidden when the dashboard is shown again.
    assertEquals(View.GONE, banner.getVisibility());
    // With the drawer closed, Back undoes the last screen change.
    animate(drawer);
    drawer.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    // Support and rating change no screen, so Back returns to the exam builder shown before home.
    assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.mainContent) instanceof BuildExamFragment);
  }
}
