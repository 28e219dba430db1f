/*
 * Robolectric tests that walk a paid user through building an exam, taking it, its score, the
 * detail tabs and the past exams list. The helpers chain together. openBuilder launches the app,
 * marks the user premium and opens Start exam in the drawer. startExam steps the builder through
 * its pages to an exam of one category, and answer picks an option by comparing it with the exam's
 * correct answer. takeExam combines these into a fixed two-question result with one right and one
 * wrong, flagged answer. The drawer field is set by openBuilder and reused by select and by the
 * tests that return to the drawer.
 */
package com.alrarex.cfalevel1;

import static com.alrarex.cfalevel1.UserFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.test.platform.app.InstrumentationRegistry;
import app.core.model.Question;
import app.core.storage.AppPreferences;
import app.core.storage.ExamDatabase;
import com.alrarex.cfalevel1.Dashboard.PastExamActivity;
import com.alrarex.cfalevel1.ExamResult.DetailExamScoreActivity;
import com.alrarex.cfalevel1.ExamResult.ExamScoreActivity;
import com.alrarex.cfalevel1.Practice.ExamActivity;
import com.alrarex.cfalevel1.Practice.ViewAllActivity;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J6 build an exam, J7 take it, J8 its score, J9 the detail, J10 past exams. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
  /**
   * Set by openBuilder; select reads it, so openBuilder, directly or through startExam or
   * takeExam, must run first in each test.
   */
  private DrawerActivity drawer;

  /** A paid user opens Start exam in the drawer; the builder's view is returned. */
  private View openBuilder() {
    UserFlow.launch();
    drawer = (DrawerActivity) UserFlow.launch();
    AppPreferences prefs = new AppPreferences(drawer);
    prefs.sharedPreferences.edit().putBoolean(prefs.premiumKey, true).apply();
    return select(R.id.startexam);
  }

  private View select(int menuItem) {
    ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(menuItem, 0);
    shadowOf(Looper.getMainLooper()).idle();
    return drawer.getSupportFragmentManager().findFragmentById(R.id.mainContent).getView();
  }

  /** Builds an "as you go" exam of {@code count} questions from category 2 only. */
  private ExamActivity startExam(int count) {
    View builder = openBuilder();
    // The first Next accepts the first page unchanged, so the exam keeps the answer mode the
    // builder starts with.
    tap(builder.findViewById(R.id.btnNext));
    ListView categories = builder.findViewById(R.id.list_category);
    for (int i = 0; i < categories.getCount(); i++) {
      // Categories start selected (tapping all of them in the build test leaves none), so tapping
      // every row except position 1 leaves only the second category, category 2.
      if (i != 1) {
        categories.performItemClick(null, i, i);
      }
    }
    tap(builder.findViewById(R.id.btnNext));
    ((SeekBar) builder.findViewById(R.id.seekbar_progressQue)).setProgress(count);
    tap(builder.findViewById(R.id.btnNext));
    return (ExamActivity) UserFlow.next(drawer);
  }

  /** Taps the right (or a wrong) option of the question shown; returns its text view. */
  private static TextView answer(ExamActivity exam, boolean right) {
    int[] rows = {R.id.relAns1, R.id.relAns2, R.id.relAns3};
    int[] texts = {R.id.tv_ans1, R.id.tv_ans2, R.id.tv_ans3};
    int i = 0;
    // Steps through the options until one's match with the correct answer equals right, so true
    // taps the correct option and false the first wrong one.
    while (text(exam, texts[i]).equals(exam.getStrCorrectAns()) != right) {
      i++;
    }
    tap(exam.findViewById(rows[i]));
    return exam.findViewById(texts[i]);
  }

  /** Two questions of category 2: the first answered right, the second wrong and flagged; submitted. */
  private ExamScoreActivity takeExam() {
    ExamActivity exam = startExam(2);
    answer(exam, true);
    tap(exam.findViewById(R.id.imbtnNext));
    answer(exam, false);
    // The wrong second answer is flagged, which gives the detail screen one flagged question.
    tap(exam.findViewById(R.id.imbtnFlag));
    tap(exam.findViewById(R.id.btnSubmit));
    assertTrue(exam.isFinishing());
    return (ExamScoreActivity) UserFlow.next(exam);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Question ids as a set, so two question lists compare without regard to order.
   */
  private static HashSet<Integer> ids(ArrayList<Question> questions) {
    HashSet<Integer> ids = new HashSet<>();
    for (Question question : questions) {
      ids.add(question.questionId);
    }
    return ids;
  }

  @Test
  public void buildsAnExamOfTheChosenSizeFromTheChosenCategories() {
    View builder = openBuilder();
    // Show at end changes the answer mode, then a leftward swipe of 300 pages on to the
    // categories.
    tap(builder.findViewById(R.id.rel_showansatend));
    UserFlow.swipe(builder, -300);
    assertEquals(View.VISIBLE, builder.findViewById(R.id.linear_category).getVisibility());
    ListView categories = builder.findViewById(R.id.list_category);
    for (int i = 0; i < categories.getCount(); i++) {
      // Every category is tapped once, which leaves none selected.
      categories.performItemClick(null, i, i);
    }
    // No category: the count step has nothing to attempt and disables Next; back on the categories it works.
    tap(builder.findViewById(R.id.btnNext));
    // With no category chosen, the count step disables Next; swiping back to the categories
    // enables it again.
    assertFalse(builder.findViewById(R.id.btnNext).isEnabled());
    UserFlow.swipe(builder, 300);
    assertTrue(builder.findViewById(R.id.btnNext).isEnabled());
    // Position 2 is the third category, which every question later must match as category 3.
    categories.performItemClick(null, 2, 2);
    tap(builder.findViewById(R.id.btnNext));
    assertEquals(View.VISIBLE, builder.findViewById(R.id.linear_noofquestion).getVisibility());
    UserFlow.swipe(builder, 300);
    // Swiping back from the count step returns to the categories, and Next reaches the count step
    // again.
    assertEquals(View.VISIBLE, builder.findViewById(R.id.linear_category).getVisibility());
    tap(builder.findViewById(R.id.btnNext));

    SeekBar count = builder.findViewById(R.id.seekbar_progressQue);
    count.setProgress(3);
    // Moving the count to 3 and then to 0 leaves zero questions, which the builder refuses with
    // the unable-to-create dialog, and no exam starts.
    count.setProgress(0);
    tap(builder.findViewById(R.id.btnNext));
    AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(drawer.getString(R.string.unablecreateexam), shadowOf(refused).getTitle().toString());
    assertEquals(null, shadowOf(drawer).getNextStartedActivity());

    count.setProgress(3);
    tap(builder.findViewById(R.id.btnNext));
    ExamActivity exam = (ExamActivity) UserFlow.next(drawer);
    assertEquals("1/3", text(exam, R.id.lblQueno));
    for (Question question : ExamActivity.getQueArr()) {
      assertEquals(3, question.category);
    }
    // "At end": a tapped option is only marked, not coloured.
    tap(exam.findViewById(R.id.relAns1));
    assertEquals(ContextCompat.getColor(exam, R.color.title_font),
        ((TextView) exam.findViewById(R.id.tv_ans1)).getCurrentTextColor());
  }

  @Test
  public void takesAnExamAndStoresIt() throws InterruptedException {
    // Taken before the exam opens, so the elapsed time below bounds anything the exam clock may
    // count.
    long opened = System.nanoTime();
    ExamActivity exam = startExam(3);
    // "As you go": the answer is coloured at once.
    assertEquals(ContextCompat.getColor(exam, R.color.greencolor), answer(exam, true).getCurrentTextColor());
    // Progress on the first of 3 questions is 33, that is 100 / 3 cut to a whole number.
    assertEquals(33, ((ProgressBar) exam.findViewById(R.id.progressNoofQue)).getProgress());
    int first = exam.getCurrentQueId();

    // The flag toggles: the first tap sets flagged to 1 and the second puts it back to 0.
    tap(exam.findViewById(R.id.imbtnFlag));
    assertEquals(1, ExamActivity.getQueArr().get(0).flagged);
    tap(exam.findViewById(R.id.imbtnFlag));
    assertEquals(0, ExamActivity.getQueArr().get(0).flagged);

    // The explanation pane toggles too, and it shows the correct answer's text.
    tap(exam.findViewById(R.id.btnshowExplanation));
    assertEquals(View.VISIBLE, exam.findViewById(R.id.linearExplanation).getVisibility());
    assertEquals(exam.getStrCorrectAns(), text(exam, R.id.tvCorrectAns));
    tap(exam.findViewById(R.id.btnshowExplanation));
    assertEquals(View.GONE, exam.findViewById(R.id.linearExplanation).getVisibility());

    tap(exam.findViewById(R.id.imbtnNext));
    assertEquals("2/3", text(exam, R.id.lblQueno));
    tap(exam.findViewById(R.id.imbtn_back));
    AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(exam.getString(R.string.examprogress), shadowOf(exit).getTitle().toString());
    // The neutral button of the leave dialog keeps the exam open on the same question.
    tap(exit.getButton(DialogInterface.BUTTON_NEUTRAL));
    assertEquals("2/3", text(exam, R.id.lblQueno));
    tap(exam.findViewById(R.id.imbtnPrev));
    assertEquals("1/3", text(exam, R.id.lblQueno));
    tap(exam.findViewById(R.id.imbtnNext));
    tap(exam.findViewById(R.id.imbtnNext));
    // Submit becomes visible only on reaching the last question.
    assertEquals(View.VISIBLE, exam.findViewById(R.id.btnSubmit).getVisibility());

    // The list: sections, the header does nothing, a question row goes back to it.
    tap(exam.findViewById(R.id.imbtnviewAll));
    ViewAllActivity all = (ViewAllActivity) UserFlow.next(exam);
    ListView rows = all.findViewById(R.id.listViewAll);
    // The 5 rows hold header rows besides the 3 questions; position 0 is a header with the history
    // text, and tapping it does nothing.
    assertEquals(5, rows.getCount());
    assertEquals(all.getString(R.string.history), ((Question) rows.getItemAtPosition(0)).questionText);
    rows.performItemClick(null, 0, 0);
    assertFalse(all.isFinishing());
    rows.performItemClick(null, 1, 1);
    // A question row closes the list, and resuming the exam by hand then shows question 1, the
    // first question the exam opened on.
    assertTrue(all.isFinishing());
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(exam);
    assertEquals("1/3", text(exam, R.id.lblQueno));
    assertEquals(first, exam.getCurrentQueId());

    tap(exam.findViewById(R.id.imbtnNext));
    tap(exam.findViewById(R.id.imbtnNext));
    // The clock counts real seconds only: opening the exam and each move add none.
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
    // The clock counts whole seconds, so after about 100 ms it may not exceed the whole seconds
    // elapsed since opened.
    assertTrue(exam.getTimeSeconds() <= (System.nanoTime() - opened) / 1_000_000_000L);
    tap(exam.findViewById(R.id.btnSubmit));
    assertEquals(ExamScoreActivity.class, UserFlow.next(exam).getClass());
    // Only the first question was answered, and answered right, so the stored exam has 1 answered
    // and 1 correct, and both the category-2 column and the all-category column hold that
    // question's id, A1@, and its selected answer.
    try (Cursor stored = ExamDatabase.database.rawQuery("SELECT Category2, AllCategory, TotalAns, CorrectAns FROM Exam", null)) {
      assertTrue(stored.moveToFirst());
      String entry = first + "A1@" + exam.getDb().getSelectedAnswer(first);
      assertEquals(entry, stored.getString(0));
      assertEquals(entry, stored.getString(1));
      assertEquals(1, stored.getInt(2));
      assertEquals(1, stored.getInt(3));
    }
  }

  /** Quit, then the app going to the background: each leaves the flags as set and undoes the attempts. */
  @Test
  public void leavingAnExamKeepsTheFlagsTheUserSet() {
    // Each pass builds a new exam: the first quits through the back dialog, the second stops the
    // exam as if the app went to the background.
    for (boolean quit : new boolean[] {true, false}) {
      ExamActivity exam = startExam(3);
      answer(exam, true);
      tap(exam.findViewById(R.id.imbtnFlag));
      tap(exam.findViewById(R.id.imbtnNext));
      answer(exam, false);
      tap(exam.findViewById(R.id.imbtnNext));
      tap(exam.findViewById(R.id.imbtnFlag));
      // The flags the user left on category 2 (at most 100 read) are captured before leaving, to
      // be compared afterwards.
      HashSet<Integer> flagged = ids(exam.getDb().getRandomFlagged(100, "2"));
      if (quit) {
        tap(exam.findViewById(R.id.imbtn_back));
        // The negative button of the leave dialog quits the exam.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
      } else {
        // The app's process is cached, not in the foreground.
        RunningAppProcessInfo process = new RunningAppProcessInfo("app", 1, new String[] {exam.getPackageName()});
        process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        // A process of cached importance for the app's package makes the stop look like a move to
        // the background, after which the exam must finish.
        shadowOf((ActivityManager) exam.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(exam);
      }
      assertTrue(exam.isFinishing());
      // Either way the flags stay as they were, while Attempted is back to 0 on every Practice
      // row.
      assertEquals(flagged, ids(exam.getDb().getRandomFlagged(100, "2")));
      try (Cursor attempted = ExamDatabase.database.rawQuery("SELECT SUM(Attempted) FROM Practice", null)) {
        assertTrue(attempted.moveToFirst());
        assertEquals(0, attempted.getInt(0));
      }
    }
  }

  @Test
  public void scoreShowsTheCategoriesAndRetakeReplaysTheSameQuestions() {
    ExamScoreActivity score = takeExam();
    assertEquals("1 of 2 correct", text(score, R.id.tvExamScore));
    LinearLayout rows = score.findViewById(R.id.linearList);
    assertEquals(1, rows.getChildCount());
    // The exam used one category, so there is one score row; 1 of 2 right shows as 50%.
    assertEquals("50%", ((TextView) rows.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());

    HashSet<Integer> taken = ids(ExamScoreActivity.getArrExamScore());
    tap(score.findViewById(R.id.tv_retake));
    ExamActivity retake = (ExamActivity) UserFlow.next(score);
    assertEquals("1/2", text(retake, R.id.lblQueno));
    // Retake starts at question 1 with the same question ids as the scored exam.
    assertEquals(taken, ids(ExamActivity.getQueArr()));
    // Paused and resumed, the retake starts over at question 1 on the same questions, its clock too.
    tap(retake.findViewById(R.id.imbtnNext));
    // The clock is forced to 42 so that its reset to 0 on resume can be seen.
    retake.setTimeSeconds(42);
    InstrumentationRegistry.getInstrumentation().callActivityOnPause(retake);
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(retake);
    assertEquals("1/2", text(retake, R.id.lblQueno));
    assertEquals(taken, ids(ExamActivity.getQueArr()));
    assertEquals(0, retake.getTimeSeconds());
    // Nothing to retake: the refusal's one button is OK.
    ExamScoreActivity.getArrExamScore().clear();
    tap(score.findViewById(R.id.tv_retake));
    AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(score.getString(R.string.ok), refused.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    tap(score.findViewById(R.id.imbtnBack));
    assertTrue(score.isFinishing());
  }

  @Test
  public void detailTabsFilterAndARowOpensAReadOnlyReview() {
    ExamScoreActivity score = takeExam();
    tap(((LinearLayout) score.findViewById(R.id.linearList)).getChildAt(0));
    DetailExamScoreActivity detail = (DetailExamScoreActivity) UserFlow.next(score);
    // The detail header shows category 2's name as the database gives it.
    assertEquals(score.getDb().getTreatmentCategory(2), text(detail, R.id.tvCategory));
    ListView list = detail.findViewById(R.id.listDetail);
    int[] tabs = {R.id.linearCorrect, R.id.linearIncorrect, R.id.linearAll, R.id.linearFlagged};
    // Expected counts per tab, in tap order: correct 1, incorrect 1, all 2, flagged 1.
    int[] counts = {1, 1, 2, 1};
    for (int i = 0; i < tabs.length; i++) {
      tap(detail.findViewById(tabs[i]));
      assertEquals(counts[i], list.getCount());
    }

    // After the Flagged tab, position 0 is the wrong, flagged question; its review is read-only,
    // with options that cannot be clicked, a submit button reading Done, and the chosen wrong
    // option in red.
    list.performItemClick(null, 0, 0);
    ExamActivity review = (ExamActivity) UserFlow.next(detail);
    assertFalse(review.findViewById(R.id.relAns1).isClickable());
    assertEquals(review.getString(R.string.done), text(review, R.id.btnSubmit));
    String wrong = ((Question) list.getItemAtPosition(0)).selectedAnswer;
    for (int id : new int[] {R.id.tv_ans1, R.id.tv_ans2, R.id.tv_ans3}) {
      TextView option = review.findViewById(id);
      if (option.getText().toString().equals(wrong)) {
        assertEquals(ContextCompat.getColor(review, R.color.redcolor), option.getCurrentTextColor());
      }
    }
    tap(detail.findViewById(R.id.imbtnBack));
    assertTrue(detail.isFinishing());
  }

  @Test
  public void pastExamsListTheStoredExamsAndOpenTheirScore() {
    takeExam();
    // Home is selected again so that the dashboard's past exam tile can be tapped.
    tap(select(R.id.home).findViewById(R.id.relPastExam));
    PastExamActivity past = (PastExamActivity) UserFlow.next(drawer);
    LinearLayout rows = past.findViewById(R.id.linearPastExam);
    // One stored exam gives one row at 50%; opening it shows the same score, and the row's
    // category text appears as the score's date.
    assertEquals(1, rows.getChildCount());
    assertEquals("50%", ((TextView) rows.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());

    tap(rows.getChildAt(0));
    ExamScoreActivity score = (ExamScoreActivity) UserFlow.next(past);
    assertEquals("1 of 2 correct", text(score, R.id.tvExamScore));
    assertEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tvCategory)).getText().toString(),
        text(score, R.id.tvDate));
    tap(past.findViewById(R.id.imbtnBack));
    assertTrue(past.isFinishing());
  }
}
