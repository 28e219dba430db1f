/*
 * Drives the question-of-the-day screen from the dashboard tile and checks what an answer leaves
 * behind. That covers the stored row, the option colours, the explanation toggle, the tile's later
 * behaviour and the streak. The first test runs on a fresh install, where today's question is
 * question 1. The second seeds yesterday's answer and preferences so that the launch treats today
 * as a new day. The helpers find options by their shown text, because the option positions change
 * after Submit.
 */
package com.alrarex.cfalevel1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.core.model.JoinedQuestion;
import app.core.model.Question;
import app.core.storage.AppPreferences;
import com.alrarex.cfalevel1.Dashboard.QOTDActivity;
import com.alrarex.cfalevel1.utility_database.MyApplication;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class QotdTest {
  /**
   * ROWS and TEXTS are parallel. Index i gives the tappable row and the text view of option i.
   */
  private static final int[] ROWS = {R.id.relAns1, R.id.relAns2, R.id.relAns3};
  private static final int[] TEXTS = {R.id.tvAns1, R.id.tvAns2, R.id.tvAns3};

  /** J4: the today's-question tile opens the question; the right answer is stored, marked green, counted; the explanation toggles. */
  @Test
  public void answersTodaysQuestion() {
    UserFlow.launch();
    Activity drawer = UserFlow.launch();
    UserFlow.tap(drawer.findViewById(R.id.linear_everydayQue));
    QOTDActivity qotd = (QOTDActivity) UserFlow.next(drawer);
    // On a fresh install today's question is question 1.
    Question question = MyApplication.getDatabase().loadPracticeQuestions(1).get(0);
    assertEquals(question.questionText, text(qotd, R.id.tvQuestion));
    // option gives the index of the option showing the right answer, and its row is tapped to
    // select it.
    UserFlow.tap(qotd.findViewById(ROWS[option(qotd, question.rightAnswer, true)]));
    UserFlow.tap(qotd.findViewById(R.id.btnSubmit));

    // The only stored answer must be for question 1, marked correct (1), with today's date in
    // day(0) form.
    JoinedQuestion stored = MyApplication.getDatabase().getJoinedQuestions().get(0);
    assertEquals(1, stored.id);
    assertEquals(1, stored.correct);
    assertEquals(day(0), stored.date());
    assertEquals(color(qotd, R.color.greencolor), colorOf(qotd, question.rightAnswer));
    // Once answered, Submit is hidden so the answer cannot be changed.
    assertEquals(View.GONE, qotd.findViewById(R.id.btnSubmit).getVisibility());
    UserFlow.tap(qotd.findViewById(R.id.btnshowExplanation));
    assertEquals(View.VISIBLE, qotd.findViewById(R.id.linearExplanation).getVisibility());
    assertEquals(question.explanation, text(qotd, R.id.tvExplanation));
    assertEquals(question.rightAnswer, text(qotd, R.id.tvCorrectAns));
    UserFlow.tap(qotd.findViewById(R.id.btnshowExplanation));
    assertEquals(View.GONE, qotd.findViewById(R.id.linearExplanation).getVisibility());

    // An answered question must not be opened again from the tile, so no activity is started.
    UserFlow.tap(drawer.findViewById(R.id.linear_everydayQue));
    assertNull(shadowOf(drawer).getNextStartedActivity());
    drawer = UserFlow.launch();
    // A fresh drawer screen shows 1 on the tile after a single answer, and the tile still opens
    // nothing.
    assertEquals("1", text(drawer, R.id.tv_everydayQue));
    UserFlow.tap(drawer.findViewById(R.id.linear_everydayQue));
    assertNull(shadowOf(drawer).getNextStartedActivity());
  }

  /**
   * The next day (on a German device): the dashboard picks a question not yet answered, a wrong
   * answer is stored as 0 and marked red, and the streak goes on from yesterday's answer, the latest.
   */
  @Test
  @Config(qualifiers = "de-rDE")
  public void nextDayPicksNewQuestionAndKeepsStreak() {
    UserFlow.launch();
    AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    MyApplication.getDatabase().insertQuestionOfTheDay(1, day(-1), "x", 1, "a#b#c");
    // An older answer whose date sorts after yesterday's as text.
    MyApplication.getDatabase().insertQuestionOfTheDay(2, "September 30, " + (Integer.parseInt(day(-1).substring(day(-1).length() - 4)) - 1), "x", 1, "a#b#c");
    // Last date is yesterday and the streak is 4, so the next launch starts a new day.
    prefs.setLastDate(day(-1));
    prefs.setCurrentStreak(4);
    Activity drawer = UserFlow.launch();
    // Reads the question picked for today, with 0 if none was stored. It must not be question 1,
    // which was answered yesterday.
    int picked = prefs.sharedPreferences.getInt(prefs.currentItemKey, 0);
    assertNotEquals(1, picked);

    UserFlow.tap(drawer.findViewById(R.id.linear_everydayQue));
    QOTDActivity qotd = (QOTDActivity) UserFlow.next(drawer);
    Question question = MyApplication.getDatabase().loadPracticeQuestions(picked).get(0);
    assertEquals(question.questionText, text(qotd, R.id.tvQuestion));
    int wrong = option(qotd, question.rightAnswer, false);
    // The wrong option's text is captured before Submit, because the options are re-laid
    // afterwards.
    String answer = text(qotd, TEXTS[wrong]);
    UserFlow.tap(qotd.findViewById(ROWS[wrong]));
    UserFlow.tap(qotd.findViewById(R.id.btnSubmit));

    assertEquals(0, MyApplication.getDatabase().getDailyAnswers(picked).get(0).correctFlag);
    assertEquals(answer, MyApplication.getDatabase().getDailyAnswers(picked).get(0).getAnswer());
    assertEquals(color(qotd, R.color.redcolor), colorOf(qotd, answer));
    // The latest answer by real date is yesterday's, so the streak goes on from 4 to 5 instead of
    // restarting.
    assertEquals(5, prefs.getCurrentStreak());
  }

  /** The first option whose text is (or, with {@code right} false, is not) the right answer. */
  private static int option(Activity qotd, String rightAnswer, boolean right) {
    // The loop has no bound. If no option matches, TEXTS[3] throws ArrayIndexOutOfBoundsException,
    // which fails the test.
    for (int i = 0; ; i++) {
      if (text(qotd, TEXTS[i]).equals(rightAnswer) == right) {
        return i;
      }
    }
  }

  /** The colour of the option showing {@code option} (the options are re-laid after Submit). */
  private static int colorOf(Activity qotd, String option) {
    // Looks the option up again by text, because after Submit it may no longer sit at the index it
    // had before.
    return ((TextView) qotd.findViewById(TEXTS[option(qotd, option, true)])).getCurrentTextColor();
  }

  static String day(int offset) {
    // Always formats in US English whatever the device locale, to match the stored dates. Each
    // offset step is 86400000 ms, or 24 hours, so -1 gives the date 24 hours ago.
    return new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
  }

  private static int color(Activity activity, int id) {
    return ContextCompat.getColor(activity, id);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
