/*
 * Robolectric tests of the exam history screens. The first test takes a ten-question quick exam
 * through the UI with a known score. It then follows the history from the subject list to one
 * subject's exams, to that exam's result for the subject, and on to its question list and the full
 * score. At each level it checks that the numbers shown agree with those one level up. The second
 * test opens the subject screens directly, with extras that give them nothing to count.
 */
package com.alrarex.cfalevel1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.core.storage.AppPreferences;
import app.core.storage.ExamDatabase;
import com.alrarex.cfalevel1.ExamHistory.SubjectDateProgressActivity;
import com.alrarex.cfalevel1.ExamHistory.SubjectProgressDetailActivity;
import com.alrarex.cfalevel1.Practice.ExamActivity;
import com.alrarex.cfalevel1.utility_database.MyApplication;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamHistoryTest {
  /** J11: after a Quick question exam, Exam history lists each subject's counts, Worst/Best re-sort it, a subject opens its exams,
   *  an exam that subject's result, whose row opens its questions and whose Review full exam opens the exam's score; Back closes each. */
  @Test
  public void subjectsOpenTheirExamsAndScores() {
    UserFlow.launch();
    Activity drawer = UserFlow.launch();
    AppPreferences prefs = new AppPreferences(drawer);
    // Premium in preferences lets the quick question tile start an exam rather than the upgrade
    // screen.
    prefs.sharedPreferences.edit().putBoolean(prefs.premiumKey, true).apply();
    UserFlow.tap(drawer.findViewById(R.id.linear_quickque));
    Activity exam = UserFlow.next(drawer);
    ExamDatabase db = MyApplication.getDatabase();
    int[] options = {R.id.tv_ans1, R.id.tv_ans2, R.id.tv_ans3};
    for (int i = 0; i < 10; i++) {
      for (int k = 0; k < 3; k++) {  // right on even questions, wrong on odd ones
        // The option text is compared with the right answer loaded by the question's id, and that
        // match is checked against i % 2 == 0, so the right option is tapped on questions 0, 2, 4,
        // 6 and 8 and a wrong one on the rest, giving 5 of 10.
        if (text(exam, options[k]).equals(db.loadPracticeQuestions(ExamActivity.getQueArr().get(i).questionId).get(0).rightAnswer) == (i % 2 == 0)) {
          // The tap goes to the option text's parent, the row that takes the click.
          UserFlow.tap((View) exam.findViewById(options[k]).getParent());
          break;
        }
      }
      // Next moves on for the first nine questions, and the tenth submits.
      UserFlow.tap(exam.findViewById(i < 9 ? R.id.imbtnNext : R.id.btnSubmit));
    }
    Activity score = UserFlow.next(exam);
    String examScore = text(score, R.id.tvExamScore);
    assertEquals("5 of 10 correct", examScore);
    String examDate = text(score, R.id.tvDate);

    ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.exam_history, 0);
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = drawer.findViewById(R.id.list_examhistory);
    List<Integer> worst = percents(list);
    int attempted = 0, correct = 0, row = -1;
    for (int i = 0; i < list.getCount(); i++) {
      // Splitting on runs of non-digits leaves the numbers alone: n[0] is the correct count, n[1]
      // the attempted count, and n[2] is matched later against the subject screen's remaining
      // count.
      String[] n = rowText(list, i, R.id.tv_Result).split("\\D+");
      correct += Integer.parseInt(n[0]);
      attempted += Integer.parseInt(n[1]);
      // row keeps the first subject that had more than one question in the exam.
      if (row < 0 && Integer.parseInt(n[1]) > 1) row = i;
    }
    // The subject rows must add up to the exam's own score, 5 of 10 correct.
    assertEquals(examScore, correct + " of " + attempted + " correct");
    // Worst is the starting order: percentages never fall going down the list.
    for (int i = 1; i < worst.size(); i++) assertTrue(worst.get(i - 1) <= worst.get(i));
    UserFlow.tap(drawer.findViewById(R.id.linearBestSub));
    List<Integer> best = percents(list);
    for (int i = 1; i < best.size(); i++) assertTrue(best.get(i - 1) >= best.get(i));
    // Best must put a higher percentage first than last, and it must restyle the titles so Best is
    // white and Worst takes the app colour.
    assertTrue(best.get(0) > best.get(best.size() - 1));
    assertEquals(ContextCompat.getColor(drawer, android.R.color.white), ((TextView) drawer.findViewById(R.id.tvBest)).getCurrentTextColor());
    assertEquals(ContextCompat.getColor(drawer, R.color.appcolor), ((TextView) drawer.findViewById(R.id.tvWorst)).getCurrentTextColor());
    UserFlow.tap(drawer.findViewById(R.id.linearWorstSub));
    // Going back to Worst restores exactly the first order.
    assertEquals(worst, percents(list));

    String subject = rowText(list, row, R.id.tv_Category);
    String[] n = rowText(list, row, R.id.tv_Result).split("\\D+");
    // performItemClick with a null view still calls the list's item click listener for that
    // position.
    list.performItemClick(null, row, row);
    Activity progress = UserFlow.next(drawer);
    assertEquals(subject, text(progress, R.id.tvSubjectCategory));
    // With one exam taken, the subject shows 1 exam, and its only exam row carries the same
    // percentage as the history row.
    assertEquals("1", text(progress, R.id.tvExamTaken));
    assertEquals(n[2], text(progress, R.id.tvRemaining));
    ListView exams = progress.findViewById(R.id.listSubprogressDetail);
    assertEquals(rowText(list, row, R.id.tv_Status), rowText(exams, 0, R.id.tv_examscore));
    exams.performItemClick(null, 0, 0);
    Activity date = UserFlow.next(progress);
    assertEquals(subject, text(date, R.id.tvHeader));
    assertEquals(examDate, text(date, R.id.tvDate));
    // The per-exam screen repeats the subject's correct and total counts from the history row, and
    // its question list holds one row per attempted question.
    assertEquals(n[0], text(date, R.id.tvSubDateCorrect));
    assertEquals(n[1], text(date, R.id.tvSubDateTotal));

    ((ListView) date.findViewById(R.id.listSubdateProgress)).performItemClick(null, 0, 0);
    Activity detail = UserFlow.next(date);
    assertEquals(Integer.parseInt(n[1]), ((ListView) detail.findViewById(R.id.listDetail)).getCount());
    UserFlow.tap(detail.findViewById(R.id.imbtnBack));
    assertTrue(detail.isFinishing());

    // Review full exam reopens the whole exam's score, with the same text and date as right after
    // submitting.
    UserFlow.tap(date.findViewById(R.id.relReviewFullExam));
    Activity review = UserFlow.next(date);
    assertEquals(examScore, text(review, R.id.tvExamScore));
    assertEquals(examDate, text(review, R.id.tvDate));
    UserFlow.tap(date.findViewById(R.id.imbtn_back));
    assertTrue(date.isFinishing());
    UserFlow.tap(progress.findViewById(R.id.imbtn_back));
    assertTrue(progress.isFinishing());
  }

  /** A subject screen opened with no counts shows 0%; an exam's screen restored with no summary held closes back to it. */
  @Test
  public void subjectScreensOpenWithNothingToCount() {
    UserFlow.launch();
    // A subject screen opened with just a category and a correct-answers key, and no exam taken,
    // must show an average of 0%.
    Intent subject = new Intent(RuntimeEnvironment.getApplication(), SubjectProgressDetailActivity.class)
        .putExtra("Category", "Category1").putExtra("catCorrAns", "Cat1CorrAns");
    assertEquals("0%", text(Robolectric.buildActivity(SubjectProgressDetailActivity.class, subject).setup().get(), R.id.tvAvgScore));
    // With setExam(null) no summary is held for the per-exam screen, which must finish itself
    // during setup.
    SubjectProgressDetailActivity.setExam(null);
    Intent exam = new Intent(RuntimeEnvironment.getApplication(), SubjectDateProgressActivity.class).putExtra("Category", "Category1");
    assertTrue(Robolectric.buildActivity(SubjectDateProgressActivity.class, exam).setup().get().isFinishing());
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Builds a fresh row view from the adapter instead of reading a laid-out child, so any position
   * can be read whether or not it is on screen.
   */
  private static String rowText(ListView list, int position, int id) {
    return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
  }

  /**
   * Reads the percentage column of every row, dropping the % sign before parsing.
   */
  private static List<Integer> percents(ListView list) {
    List<Integer> percents = new ArrayList<>();
    for (int i = 0; i < list.getCount(); i++) {
      percents.add(Integer.parseInt(rowText(list, i, R.id.tv_Status).replace("%", "")));
    }
    return percents;
  }
}
