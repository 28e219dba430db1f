/*
 * Robolectric tests of the dashboard in the drawer activity. They cover its counters, which are
 * read from the Practice table, and the exam date chosen through the days-left tile. They also
 * cover where each tile leads before and after a purchase, and the help dialog that shows only
 * once. Each test launches at least twice, changes storage or preferences between launches or
 * through the activity, and reads the results back from views, started intents, preferences and
 * shown dialogs.
 */
package com.alrarex.cfalevel1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.core.storage.AppPreferences;
import app.core.storage.ExamDatabase;
import app.practice.BuildExamFragment;
import com.alrarex.cfalevel1.Dashboard.PastExamActivity;
import com.alrarex.cfalevel1.Dashboard.QOTDHistoryActivity;
import com.alrarex.cfalevel1.Practice.ExamActivity;
import com.alrarex.cfalevel1.Upgrade.UpgradeActivity;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
  /** J3: the counts and ring from the practice table, and the days-left tile's date picker. */
  @Test
  public void showsCountsAndPicksTheExamDate() {
    UserFlow.launch();
    // Questions 1 to 4 become attempted, and 1 to 3 correct, because AttemptedAns takes the 1 or 0
    // of the comparison Que_id <= 3; the second launch then reads these counts.
    ExamDatabase.database.execSQL("UPDATE Practice SET Attempted = 1, AttemptedAns = (Que_id <= 3) WHERE Que_id <= 4");
    Activity drawer = UserFlow.launch();
    assertEquals("3", text(drawer, R.id.tv_correct));
    assertEquals("4", text(drawer, R.id.tv_attempt));
    // 35 remaining is 39 questions less the 4 attempted, and the ring's 7% agrees with 3 correct
    // of 39 (7.69) cut to a whole number.
    assertEquals("35", text(drawer, R.id.tv_remaining));
    assertEquals("7%\nCorrect", text(drawer, R.id.tv_progressvalue));
    assertEquals("0", text(drawer, R.id.tv_everydayQue));
    assertEquals("0", text(drawer, R.id.tv_daysleft));

    // Choosing a date ten days ahead in the picker and confirming must show 10 days left and store
    // that date.
    UserFlow.tap(drawer.findViewById(R.id.linear_daysleft));
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    Calendar exam = Calendar.getInstance();
    exam.add(Calendar.DAY_OF_MONTH, 10);
    datePicker(picker.getWindow().getDecorView())
        .updateDate(exam.get(Calendar.YEAR), exam.get(Calendar.MONTH), exam.get(Calendar.DAY_OF_MONTH));
    UserFlow.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    assertEquals("10", text(drawer, R.id.tv_daysleft));
    // %1$td/%1$tm/%1$tY formats the same Calendar three times, as two-digit day, two-digit month
    // and four-digit year.
    assertEquals(String.format("%1$td/%1$tm/%1$tY", exam), new AppPreferences(drawer).getExamDateText());
  }

  /** Unpaid tiles lead to the upgrade screen; once purchased, quick question starts a 10-question exam and build exam opens its screen. */
  @Test
  public void tilesFollowThePurchase() {
    UserFlow.launch();
    AppCompatActivity drawer = (AppCompatActivity) UserFlow.launch();
    // Unpaid, quick question and build exam both start the upgrade screen, each naming its source
    // in the comingFrom extra; past exams opens with no such extra.
    assertStarts(drawer, R.id.linear_quickque, UpgradeActivity.class, "QuickQuestion");
    assertStarts(drawer, R.id.linear_buildexam, UpgradeActivity.class, "BuildExam");
    assertStarts(drawer, R.id.relPastExam, PastExamActivity.class, null);
    assertStarts(drawer, R.id.relQueHistory, QOTDHistoryActivity.class, "Dashboard");

    AppPreferences prefs = new AppPreferences(drawer);
    // Writing the premium key straight into shared preferences makes the drawer treat the user as
    // paid for the taps below.
    prefs.sharedPreferences.edit().putBoolean(prefs.premiumKey, true).apply();
    UserFlow.tap(drawer.findViewById(R.id.linear_quickque));
    assertEquals(ExamActivity.class, UserFlow.next(drawer).getClass());
    // A quick question fixes the exam settings: 10 questions, answers shown as you go, categories
    // 1 to 4, and one use counted.
    assertEquals(10, prefs.getQuestionCount());
    assertEquals("AsGo", prefs.getShowAnswerMode());
    assertEquals("1,2,3,4", prefs.getCategories());
    assertEquals(1, prefs.getQuickQuestionAttempts());
    UserFlow.tap(drawer.findViewById(R.id.linear_buildexam));
    // Build exam opens as a fragment in the drawer's main container, not as a new activity.
    assertEquals(BuildExamFragment.class,
        drawer.getSupportFragmentManager().findFragmentById(R.id.mainContent).getClass());
  }

  /** The help dialog shows on the first dashboard only, closes with its button, and a later new day still picks a daily question. */
  @Test
  public void helpDialogShowsOnceAndTheDailyPickGoesOn() {
    UserFlow.launch();
    DrawerActivity drawer = (DrawerActivity) UserFlow.launch();
    Dialog help = ShadowDialog.getLatestDialog();
    assertTrue(help.isShowing());
    UserFlow.tap(help.findViewById(R.id.imbgtn_close));
    assertFalse(help.isShowing());
    // Returning home raises no new dialog: the latest dialog is still the closed help dialog.
    StartAndDrawerTest.select(drawer, R.id.home);
    assertEquals(help, ShadowDialog.getLatestDialog());

    AppPreferences prefs = new AppPreferences(drawer);
    // A last date long past makes the next launch a new day; the help dialog still does not come
    // back, and the new-day flag then reads 0.
    prefs.setLastDate("January 01, 2000");
    UserFlow.launch();
    assertEquals(help, ShadowDialog.getLatestDialog());
    assertEquals(0, prefs.sharedPreferences.getInt(prefs.newDayFlagKey, -1));
  }

  /**
   * Taps a tile and checks the target class and the comingFrom extra of the next started intent; a
   * null expectation means the extra must be absent, since getStringExtra returns null then.
   */
  private static void assertStarts(Activity drawer, int tile, Class<?> screen, String comingFrom) {
    UserFlow.tap(drawer.findViewById(tile));
    Intent intent = shadowOf(drawer).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    assertEquals(comingFrom, intent.getStringExtra("comingFrom"));
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Depth-first search of the view tree for the first DatePicker, returning null when there is
   * none; for a view that is not a ViewGroup the loop condition fails at once.
   */
  private static DatePicker datePicker(View view) {
    if (view instanceof DatePicker) {
      return (DatePicker) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
