/*
 * Shows one question with three answer rows, in one of two modes chosen by the "comingFrom" intent
 * extra. From "Dashboard" it loads a practice question for the item id stored in AppPreferences,
 * fills the rows with options and leaves them clickable with Submit shown. Any other value goes
 * straight to showExplanation, which reloads the same item with its right answer and the user's
 * stored daily answer, marks them in green or red and locks the rows. Six QotdClickListener
 * instances, indexed 0 to 5 and each given this activity, are attached to the back button, the
 * answer rows, Submit and the explanation button. Views are fetched through findCachedViewById,
 * and updateDayCounter keeps a streak count in AppPreferences based on two stored date strings.
 */
package com.alrarex.cfalevel1.Dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrarex.cfalevel1.R;
import com.alrarex.cfalevel1.utility_database.MyApplication;

import app.core.ViewIds;
import app.core.model.DailyAnswer;
import app.core.model.Question;
import app.core.storage.AppPreferences;
import app.core.storage.ExamDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.QotdClickListener;

/**
 * This Activity show Question of the Day.
 */
public final class QOTDActivity extends Activity {
  /**
   * Shared database taken from MyApplication in onCreate; null until onCreate has run.
   */
  public ExamDatabase database;
  /**
   * Question on screen; stays null if the load in onCreate or showExplanation returns an empty
   * list.
   */
  public Question currentQuestion;
  public AppPreferences prefs;
  /**
   * Item id read from prefs under currentItemKey, defaulting to 0; both modes use it to pick the
   * question.
   */
  public int currentItemId;
  /**
   * Map from view id to View, created lazily by findCachedViewById.
   */
  public HashMap viewCache;

  public final ExamDatabase getDatabase() {
    return database;
  }

  public final Question getCurrentQuestion() {
    return currentQuestion;
  }

  public final AppPreferences getPrefs() {
    return prefs;
  }

  public final int getCurrentItemId() {
    return currentItemId;
  }

  public final String getSelectedAnswer() {
    return selectedAnswer;
  }

  public final void setSelectedAnswer(String selectedAnswer) {
    this.selectedAnswer = selectedAnswer;
  }

  /**
   * Text of the chosen answer row; empty string until setSelectedAnswer stores one.
   */
  public String selectedAnswer = "";


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //hide the status bar
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // Must run before any findCachedViewById call, since every lookup searches this layout.
    setContentView(R.layout.activity_qotd);
    prefs = new AppPreferences(this);
    database = MyApplication.getDatabase();


    ((ImageButton) findCachedViewById(ViewIds.imbtn_back)).setOnClickListener(new QotdClickListener(0, this));
    ((RelativeLayout) findCachedViewById(ViewIds.relAns1)).setOnClickListener(new QotdClickListener(1, this));
    ((RelativeLayout) findCachedViewById(ViewIds.relAns2)).setOnClickListener(new QotdClickListener(2, this));
    ((RelativeLayout) findCachedViewById(ViewIds.relAns3)).setOnClickListener(new QotdClickListener(3, this));
    ((Button) findCachedViewById(ViewIds.btnSubmit)).setOnClickListener(new QotdClickListener(4, this));
    ((Button) findCachedViewById(ViewIds.btnshowExplanation)).setOnClickListener(new QotdClickListener(5, this));

    // Callers must put a "comingFrom" string extra; only the exact value "Dashboard" selects
    // practice mode, and every other value shows the stored answer.
    String comingFrom = getIntent().getStringExtra("comingFrom");
    //Checking the activity is called from Dashboard which is for practice or from daily question
    if (comingFrom.equals("Dashboard")) {
      //Selecting the current item which user is gone for practice
      currentItemId = prefs.sharedPreferences.getInt(prefs.currentItemKey, 0);
      //selecting question from item id
      final ArrayList arrQuestionArray = database.loadPracticeQuestions(currentItemId);
      // With no question for this item the rows keep their layout text and currentQuestion stays
      // null.
      if (arrQuestionArray.size() > 0) {
        //Converting into Model Question from array
        currentQuestion = (Question) arrQuestionArray.get(0);

        // The three options come from the getWrongAnswer fields; showExplanation later finds the
        // right one by matching these texts against getRightAnswer.
        final ArrayList options = new ArrayList();
        options.add(currentQuestion.getWrongAnswer1());
        options.add(currentQuestion.getWrongAnswer2());
        options.add(currentQuestion.getWrongAnswer3());
        //shuffling the options unless the third option is "Both A & B" or "Both B & C"
        if (currentQuestion.getWrongAnswer3().equals("Both A & B") || currentQuestion.getWrongAnswer3().equals("Both B & C")) {
        } else {
          // Questions whose third option is one of the two "Both ..." texts keep stored order,
          // since those texts name other options by position; every other question is shuffled on
          // each onCreate, so row order can differ between visits.
          Collections.shuffle(options);
        }


        ((TextView) findCachedViewById(ViewIds.tvQuestion)).setText(currentQuestion.getQuestionText());
        ((TextView) findCachedViewById(ViewIds.tvAns1)).setText((String) options.get(0));
        ((TextView) findCachedViewById(ViewIds.tvAns2)).setText((String) options.get(1));
        ((TextView) findCachedViewById(ViewIds.tvAns3)).setText((String) options.get(2));
        ((LinearLayout) findCachedViewById(ViewIds.linearExplanation)).setVisibility(View.GONE);
        ((LinearLayout) findCachedViewById(ViewIds.linearAns)).setVisibility(View.VISIBLE);
        ((RelativeLayout) findCachedViewById(ViewIds.relAns1)).setClickable(true);
        ((RelativeLayout) findCachedViewById(ViewIds.relAns2)).setClickable(true);
        ((RelativeLayout) findCachedViewById(ViewIds.relAns3)).setClickable(true);
        ((Button) findCachedViewById(ViewIds.btnshowExplanation)).setVisibility(View.GONE);
        ((Button) findCachedViewById(ViewIds.btnSubmit)).setVisibility(View.VISIBLE);

      }
    } else {
      // otherwise show the user the answer they gave to the daily question and its explanation
      showExplanation();
    }

  }

  /**
   * Rebuilds the screen in review mode with the options in stored, unshuffled order. Marks go on
   * in two passes: first the row whose text equals getRightAnswer turns green with a tick, then
   * the row matching the stored daily answer turns green or red by correctFlag, so a wrong choice
   * shows red beside the green right answer. Matching is by exact text, so a row equal to neither
   * stored value gets no mark.
   */
  public final void showExplanation() {
    ((Button) findCachedViewById(ViewIds.btnSubmit)).setVisibility(View.GONE);
    ((Button) findCachedViewById(ViewIds.btnshowExplanation)).setVisibility(View.VISIBLE);
    // Re-read here because this path can be entered from onCreate without the practice branch
    // having set it.
    currentItemId = prefs.sharedPreferences.getInt(prefs.currentItemKey, 0);
    //get Question of the Day from current item id
    final ArrayList arrQuestionArray = database.loadQuestionWithAnswer(currentItemId);
    // If empty, the rows keep their layout text and the daily-answer pass below still compares
    // against them.
    if (arrQuestionArray.size() > 0) {
      //conerting into Model Question from array
      currentQuestion = (Question) arrQuestionArray.get(0);

      ((TextView) findCachedViewById(ViewIds.tvQuestion)).setText(currentQuestion.getQuestionText());
      ((TextView) findCachedViewById(ViewIds.tvAns1)).setText(currentQuestion.getWrongAnswer1());
      ((TextView) findCachedViewById(ViewIds.tvAns2)).setText(currentQuestion.getWrongAnswer2());
      ((TextView) findCachedViewById(ViewIds.tvAns3)).setText(currentQuestion.getWrongAnswer3());

      //resetting all option colours, showing the answers and locking them against selection
      ((TextView) findCachedViewById(ViewIds.tvAns1)).setTextColor(ContextCompat.getColor(this, R.color.title_font));
      ((TextView) findCachedViewById(ViewIds.tvAns2)).setTextColor(ContextCompat.getColor(this, R.color.title_font));
      ((TextView) findCachedViewById(ViewIds.tvAns3)).setTextColor(ContextCompat.getColor(this, R.color.title_font));
      ((LinearLayout) findCachedViewById(ViewIds.linearAns)).setVisibility(View.VISIBLE);
      ((LinearLayout) findCachedViewById(ViewIds.linearExplanation)).setVisibility(View.GONE);
      ((RelativeLayout) findCachedViewById(ViewIds.relAns1)).setClickable(false);
      ((RelativeLayout) findCachedViewById(ViewIds.relAns2)).setClickable(false);
      ((RelativeLayout) findCachedViewById(ViewIds.relAns3)).setClickable(false);

      //checking which answer is correct and highlighting it with green
      if (((TextView) findCachedViewById(ViewIds.tvAns1)).getText().toString().equals(currentQuestion.getRightAnswer())) {
        ((TextView) findCachedViewById(ViewIds.tvAns1)).setTextColor(ContextCompat.getColor(this, R.color.greencolor));
        ((TextView) findCachedViewById(ViewIds.tvAns2)).setTextColor(ContextCompat.getColor(this, R.color.title_font));
        ((TextView) findCachedViewById(ViewIds.tvAns3)).setTextColor(ContextCompat.getColor(this, R.color.title_font));
        ((ImageView) findCachedViewById(ViewIds.iv_ans1)).setImageResource(R.drawable.icn_correct);
      } else if (((TextView) findCachedViewById(ViewIds.tvAns2)).getText().toString().equals(currentQuestion.getRightAnswer())) {
        ((TextView) findCachedViewById(ViewIds.tvAns2)).setTextColor(ContextCompat.getColor(this, R.color.greencolor));
        ((TextView) findCachedViewById(ViewIds.tvAns1)).setTextColor(ContextCompat.getColor(this, R.color.title_font));
        ((TextView) findCachedViewById(ViewIds.tvAns3)).setTextColor(ContextCompat.getColor(this, R.color.title_font));
        ((ImageView) findCachedViewById(ViewIds.iv_ans2)).setImageResource(R.drawable.icn_correct);
      } else if (((TextView) findCachedViewById(ViewIds.tvAns3)).getText().toString().equals(currentQuestion.getRightAnswer())) {
        ((TextView) findCachedViewById(ViewIds.tvAns3)).setTextColor(ContextCompat.getColor(this, R.color.greencolor));
        ((TextView) findCachedViewById(ViewIds.tvAns1)).setTextColor(ContextCompat.getColor(this, R.color.title_font));
        ((TextView) findCachedViewById(ViewIds.tvAns2)).setTextColor(ContextCompat.getColor(this, R.color.title_font));
        ((ImageView) findCachedViewById(ViewIds.iv_ans3)).setImageResource(R.drawable.icn_correct);

      }


    }

    //fethching from Daily answer that user already answered and highlighting it with red if the answer was worng
    final ArrayList arrQOTD = database.getDailyAnswers(currentItemId);
    // Only the first stored daily answer for this item is shown; with none, only the right answer
    // is marked.
    if (arrQOTD.size() > 0) {
      //converting into Model DailyAnsweer
      final DailyAnswer answer = (DailyAnswer) arrQOTD.get(0);

      if (((TextView) findCachedViewById(ViewIds.tvAns1)).getText().toString().equals(answer.getAnswer())) {
        // A correctFlag of 1 marks the choice green with the correct icon; any other value,
        // including 0, marks it red with the incorrect icon.
        if (answer.correctFlag == 1) {
          ((TextView) findCachedViewById(ViewIds.tvAns1)).setTextColor(ContextCompat.getColor(this, R.color.greencolor));
          ((ImageView) findCachedViewById(ViewIds.iv_ans1)).setImageResource(R.drawable.icn_correct);

        } else {
          ((TextView) findCachedViewById(ViewIds.tvAns1)).setTextColor(ContextCompat.getColor(this, R.color.redcolor));
          ((ImageView) findCachedViewById(ViewIds.iv_ans1)).setImageResource(R.drawable.icn_incorrect);
        }
      } else if (((TextView) findCachedViewById(ViewIds.tvAns2)).getText().toString().equals(answer.getAnswer())) {

        if (answer.correctFlag == 1) {
          ((TextView) findCachedViewById(ViewIds.tvAns2)).setTextColor(ContextCompat.getColor(this, R.color.greencolor));
          ((ImageView) findCachedViewById(ViewIds.iv_ans2)).setImageResource(R.drawable.icn_correct);

        } else {
          ((TextView) findCachedViewById(ViewIds.tvAns2)).setTextColor(ContextCompat.getColor(this, R.color.redcolor));
          ((ImageView) findCachedViewById(ViewIds.iv_ans2)).setImageResource(R.drawable.icn_incorrect);
        }
      } else if (((TextView) findCachedViewById(ViewIds.tvAns3)).getText().toString().equals(answer.getAnswer())) {

        if (answer.correctFlag == 1) {
          ((TextView) findCachedViewById(ViewIds.tvAns3)).setTextColor(ContextCompat.getColor(this, R.color.greencolor));
          ((ImageView) findCachedViewById(ViewIds.iv_ans3)).setImageResource(R.drawable.icn_correct);

        } else {
          ((TextView) findCachedViewById(ViewIds.tvAns3)).setTextColor(ContextCompat.getColor(this, R.color.redcolor));
          ((ImageView) findCachedViewById(ViewIds.iv_ans3)).setImageResource(R.drawable.icn_incorrect);
        }
      }
    }
  }

  /**
   * Static helper that finishes the given activity.
   */
  public static final void closeScreen(QOTDActivity activity) {
    activity.finish();
  }

  /**
   * Static helper that runs updateDayCounter on the given activity.
   */
  public static final void updateDayCounterOf(QOTDActivity activity) {
    activity.updateDayCounter();
  }

  // looks a view up once and keeps it for later calls
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    // On a miss the view tree is searched once and the result stored, so later lookups of the same
    // id return the cached View; the int id is autoboxed as the key.
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }


  /**
   * Sets the streak from the gap between the database's latest question date (start) and prefs'
   * last date (end). Example: an end exactly 24 hours after the start gives 1 day and turns a
   * streak of 3 into 4; 48 hours gives 2 and resets it to 1.
   */
  public final void updateDayCounter() {
    try {
      // Both stored dates must use this pattern in Locale.US, or parse throws.
      final SimpleDateFormat myFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
      // Parsed as UTC midnights, so a daylight-saving change between the dates doesn't shorten the day.
      myFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

      // With an empty latest date there is nothing to compare, so the streak starts at 1.
      if (!database.getLatestQueDate().equals("")) {
        Date startDate = myFormat.parse(database.getLatestQueDate());
        Date endDate = myFormat.parse(prefs.getLastDate());

        // Both dates parse to UTC midnights, so the difference is a whole number of days; the same
        // day (0), an earlier end (negative) or a skipped day (2 or more) all reset the streak.
        final long difference = endDate.getTime() - startDate.getTime();
        int differenceDays = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
        // one day apart continues the run, anything else starts it over
        if (differenceDays == 1) {
          prefs.setCurrentStreak(prefs.getCurrentStreak() + 1);
        } else {
          prefs.setCurrentStreak(1);
        }
      } else {
        prefs.setCurrentStreak(1);
      }
    } catch (Throwable thrown) {
      // A ParseException from a malformed date leaves the streak unchanged and is rethrown
      // unchecked, so it reaches the caller without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
