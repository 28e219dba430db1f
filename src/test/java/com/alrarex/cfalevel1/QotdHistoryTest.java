/*
 * Checks the question-of-the-day history on its own screen and in the drawer's history, using
 * answers written straight into the database before the history is opened. Each test launches
 * twice. The first launch is the first run, and the second lands on the drawer screen that the
 * history is opened from. Rows are identified by the Integer tag on each row's tvQuestion view.
 * Sorting goes through the filter dialog, which is found by button label. The drawer's history is
 * expected to show whichever order was last chosen on the history screen.
 */
package com.alrarex.cfalevel1;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.core.model.Question;
import app.core.storage.ExamDatabase;
import com.alrarex.cfalevel1.Dashboard.QOTDActivity;
import com.alrarex.cfalevel1.utility_database.MyApplication;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QotdHistoryTest {
  /** J5: the history lists the answered questions newest first with their results; a row opens that very question in review, in the screen and in the drawer's history. */
  @Test
  public void rowOpensThatQuestionInReview() {
    UserFlow.launch();
    Activity drawer = UserFlow.launch();
    ExamDatabase db = MyApplication.getDatabase();
    Question five = db.loadPracticeQuestions(5).get(0);
    // Takes whichever of the first two wrong answers differs from the right one, so the stored
    // answer is surely marked incorrect.
    String wrong = five.getWrongAnswer1().equals(five.rightAnswer) ? five.getWrongAnswer2() : five.getWrongAnswer1();
    // The fourth argument is the correct flag: 0 here, and 1 for question 7 below. Dates use the
    // US English "MMMM dd, yyyy" form.
    db.insertQuestionOfTheDay(5, "January 02, 2024", wrong, 0, "a#b#c");
    db.insertQuestionOfTheDay(7, "January 03, 2024", db.loadPracticeQuestions(7).get(0).rightAnswer, 1, "a#b#c");

    UserFlow.tap(drawer.findViewById(R.id.relQueHistory));
    Activity history = UserFlow.next(drawer);
    ViewGroup rows = history.findViewById(R.id.linearlistQotdHistory);
    // Newest first: question 7 (January 03) comes before question 5 (January 02).
    assertEquals(asList(7, 5), ids(rows));
    assertEquals("Incorrect", ((TextView) rows.getChildAt(1).findViewById(R.id.tvStatus)).getText().toString());
    assertEquals("January 02, 2024", ((TextView) rows.getChildAt(1).findViewById(R.id.tvDate)).getText().toString());
    // One of the two answers is correct, so the screen shows 1 / 2 = 50%.
    assertEquals("50%", ((TextView) history.findViewById(R.id.tvPercentcorrect)).getText().toString());
    // Row 1 is question 5, the incorrect one, so the review must show that question with its
    // stored wrong answer.
    UserFlow.tap(rows.getChildAt(1));
    Activity review = UserFlow.next(history);
    assertEquals(five.questionText, ((TextView) review.findViewById(R.id.tvQuestion)).getText().toString());
    // A reviewed question cannot be answered again, so Submit is hidden.
    assertEquals(View.GONE, review.findViewById(R.id.btnSubmit).getVisibility());
    // Only the option whose text equals the stored wrong answer is checked for red. The other
    // options are not asserted.
    for (int id : new int[] {R.id.tvAns1, R.id.tvAns2, R.id.tvAns3}) {
      TextView option = review.findViewById(id);
      if (option.getText().toString().equals(wrong)) {
        assertEquals(ContextCompat.getColor(review, R.color.redcolor), option.getCurrentTextColor());
      }
    }
    // The back button must finish the history screen rather than leave it open.
    UserFlow.tap(history.findViewById(R.id.imbtn_back));
    assertTrue(history.isFinishing());

    openDrawerHistory(drawer);
    rows = drawer.findViewById(R.id.linearlistQotdHistory);
    // With the default newest-first order, row 0 is question 7.
    UserFlow.tap(rows.getChildAt(0));
    QOTDActivity seven = (QOTDActivity) UserFlow.next(drawer);
    assertEquals(db.loadPracticeQuestions(7).get(0).questionText, ((TextView) seven.findViewById(R.id.tvQuestion)).getText().toString());
  }

  /** The filter dialog's orders on a German device (the dates are US English), two answers sharing a date; the drawer's history keeps the chosen order. */
  @Test
  @Config(qualifiers = "de-rDE")
  public void sortsInTheFourOrders() {
    UserFlow.launch();
    Activity drawer = UserFlow.launch();
    ExamDatabase db = MyApplication.getDatabase();
    // The dates are US English while the device is German, so ordering must come from parsed
    // dates, not locale text. Questions 7 and 11 share a date, and 7 is inserted first.
    db.insertQuestionOfTheDay(5, "January 02, 2024", "x", 0, "a#b#c");
    db.insertQuestionOfTheDay(7, "March 01, 2024", "x", 1, "a#b#c");
    db.insertQuestionOfTheDay(9, "February 10, 2024", "x", 0, "a#b#c");
    db.insertQuestionOfTheDay(11, "March 01, 2024", "x", 0, "a#b#c");

    UserFlow.tap(drawer.findViewById(R.id.relQueHistory));
    Activity history = UserFlow.next(drawer);
    ViewGroup rows = history.findViewById(R.id.linearlistQotdHistory);
    // Descending by date, the tie between 7 and 11 keeps insertion order. The ascending list below
    // also keeps 7 before 11.
    assertEquals(asList(7, 11, 9, 5), ids(rows));
    // One correct answer out of four gives 25%.
    assertEquals("25%", ((TextView) history.findViewById(R.id.tvPercentcorrect)).getText().toString());
    sort(history, "Date Ascending");
    assertEquals(asList(5, 9, 7, 11), ids(rows));
    sort(history, "Correct Answer");
    // The only correct answer, question 7, leads. The incorrect ones follow in the order they had
    // after the ascending sort.
    assertEquals(asList(7, 5, 9, 11), ids(rows));
    sort(history, "Incorrect Answer");
    assertEquals(asList(5, 9, 11, 7), ids(rows));
    // Leaves ascending chosen, so the drawer's history can be checked for that order.
    sort(history, "Date Ascending");

    openDrawerHistory(drawer);
    assertEquals(asList(5, 9, 7, 11), ids(drawer.findViewById(R.id.linearlistQotdHistory)));
    // The history screen is still open here, and choosing a new order on it must also change what
    // the drawer's history shows.
    sort(history, "Date Descending");
    openDrawerHistory(drawer);
    assertEquals(asList(7, 11, 9, 5), ids(drawer.findViewById(R.id.linearlistQotdHistory)));
  }

  /**
   * Opens the filter dialog and taps the button whose label equals order. Matching by label keeps
   * the helper independent of which of btn1 to btn4 holds which order. If no label matches, it
   * fails with an AssertionError naming the order.
   */
  private static void sort(Activity history, String order) {
    UserFlow.tap(history.findViewById(R.id.tv_filter));
    Dialog dialog = ShadowDialog.getLatestDialog();
    for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
      if (((TextView) dialog.findViewById(id)).getText().toString().equals(order)) {
        UserFlow.tap(dialog.findViewById(id));
        return;
      }
    }
    throw new AssertionError("no choice " + order);
  }

  /**
   * Fires the drawer menu's history item, then idles the main looper so the resulting screen
   * change is applied before rows are read.
   */
  private static void openDrawerHistory(Activity drawer) {
    ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.qotd_history, 0);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Returns the tag of each row's tvQuestion in display order. A row without a tag adds null, and
   * a tag that is not an Integer throws ClassCastException.
   */
  private static List<Integer> ids(ViewGroup rows) {
    List<Integer> ids = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      ids.add((Integer) rows.getChildAt(i).findViewById(R.id.tvQuestion).getTag());
    }
    return ids;
  }
}
