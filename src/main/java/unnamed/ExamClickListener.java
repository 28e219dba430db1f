/*
 * Routes button taps on the exam screen to one of ten behaviours chosen by kind, each acting on
 * the ExamActivity stored in activity. Kinds 3 to 5 record the chosen answer through ExamDatabase,
 * add the save's result to the activity's answered count and redraw the progress bar. Kind 8
 * toggles the current question's flag in the database, the button image, the button tag and the
 * static question list. Kind 9 pauses the exam timer while the explanation is shown and restarts
 * it from the stored seconds when the explanation is hidden. The flag button's tag and the
 * explanation button's text serve as the state that decides which way each toggle goes.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrarex.cfalevel1.Practice.ExamActivity;
import com.alrarex.cfalevel1.R;

import app.core.ViewIds;
import app.core.model.Question;
import app.core.storage.ExamDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class ExamClickListener implements View.OnClickListener {
   // selects which button of the exam screen this listener serves
   public final int kind;
   /**
    * Held as Object and cast to ExamActivity on every use, so a wrong type fails with a
    * ClassCastException only when a button is tapped.
    */
   public final Object activity;

   @Override
   public final void onClick(View view) {
      // Kinds 0, 1, 2, 6 and 7 only delegate to static ExamActivity methods; the remaining kinds
      // carry their logic inline.
      switch(this.kind) {
      case 0:
         ExamActivity.submitExam((ExamActivity)this.activity);
         return;
      case 1:
         ExamActivity.showExit((ExamActivity)this.activity);
         return;
      case 2:
         ExamActivity.showNext((ExamActivity)this.activity);
         return;
      // Answer one is chosen. In the "AsGo" mode set by AnswerModeClickListener, the submit row
      // and explanation button become visible at once; in any other mode they are left as they
      // were.
      case 3: {
         if(((ExamActivity)this.activity).getPref().getShowAnswerMode().equals("AsGo")) {
            LinearLayout submitLayout = (LinearLayout)((ExamActivity)this.activity).findViewById(ViewIds.linearSubmit);
            Intrinsics.checkExpressionValueIsNotNull(submitLayout, "linearSubmit");
            submitLayout.setVisibility(View.VISIBLE);
            Button explanationButton = (Button)((ExamActivity)this.activity).findViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            explanationButton.setVisibility(View.VISIBLE);
         }

         ExamActivity examActivity = (ExamActivity)this.activity;
         // Read before the save because the save's return value is added to it rather than
         // replacing it: with 4 answered and a return of 1 the count becomes 5, and a return of 0
         // leaves it at 4.
         int answeredCount = examActivity.getAnsweredCount();
         ExamDatabase database = ((ExamActivity)this.activity).getDb();
         int questionId = ((ExamActivity)this.activity).getCurrentQueId();
         TextView answerView = (TextView)((ExamActivity)this.activity).findViewById(ViewIds.tv_ans1);
         Intrinsics.checkExpressionValueIsNotNull(answerView, "tv_ans1");
         // The answer is stored as the visible text of tv_ans1, not as an index, so the database
         // receives whatever that option view currently shows.
         String answerText = answerView.getText().toString();
         // scoreAnswer1 supplies the correctness value that is passed to the save together with
         // the text and the static question list.
         int correct = ((ExamActivity)this.activity).scoreAnswer1();
         examActivity.setAnsweredCount(database.saveSelectedAnswer(questionId, answerText, correct, ExamActivity.getQueArr()) + answeredCount);
         ProgressBar progressBar = (ProgressBar)((ExamActivity)this.activity).findViewById(ViewIds.progressNoofQue);
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressNoofQue");
         // Progress is a whole percentage from integer division, multiplied before dividing so
         // small counts are not lost: 7 of 20 gives 35 and 1 of 3 gives 33. A total of zero would
         // throw an ArithmeticException.
         progressBar.setProgress(((ExamActivity)this.activity).getAnsweredCount() * 100 / ((ExamActivity)this.activity).getTotalQuestions());
         // These three calls run only after the new count is stored and the progress bar is drawn.
         ExamActivity.refreshSubmit((ExamActivity)this.activity);
         ((ExamActivity)this.activity).restoreSelectedAnswer();
         ((ExamActivity)this.activity).resetExplanationButton();
         return;
      }
      // Same steps as kind 3 for the second answer, taking the text from tv_ans2 and the
      // correctness from scoreAnswer2.
      case 4: {
         if(((ExamActivity)this.activity).getPref().getShowAnswerMode().equals("AsGo")) {
            LinearLayout submitLayout = (LinearLayout)((ExamActivity)this.activity).findViewById(ViewIds.linearSubmit);
            Intrinsics.checkExpressionValueIsNotNull(submitLayout, "linearSubmit");
            submitLayout.setVisibility(View.VISIBLE);
            Button explanationButton = (Button)((ExamActivity)this.activity).findViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            explanationButton.setVisibility(View.VISIBLE);
         }

         ExamActivity examActivity = (ExamActivity)this.activity;
         int answeredCount = examActivity.getAnsweredCount();
         ExamDatabase database = ((ExamActivity)this.activity).getDb();
         int questionId = ((ExamActivity)this.activity).getCurrentQueId();
         TextView answerView = (TextView)((ExamActivity)this.activity).findViewById(ViewIds.tv_ans2);
         Intrinsics.checkExpressionValueIsNotNull(answerView, "tv_ans2");
         String answerText = answerView.getText().toString();
         int correct = ((ExamActivity)this.activity).scoreAnswer2();
         examActivity.setAnsweredCount(database.saveSelectedAnswer(questionId, answerText, correct, ExamActivity.getQueArr()) + answeredCount);
         ProgressBar progressBar = (ProgressBar)((ExamActivity)this.activity).findViewById(ViewIds.progressNoofQue);
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressNoofQue");
         progressBar.setProgress(((ExamActivity)this.activity).getAnsweredCount() * 100 / ((ExamActivity)this.activity).getTotalQuestions());
         ExamActivity.refreshSubmit((ExamActivity)this.activity);
         ((ExamActivity)this.activity).restoreSelectedAnswer();
         ((ExamActivity)this.activity).resetExplanationButton();
         return;
      }
      // Same steps as kind 3 for the third answer, using tv_ans3 and scoreAnswer3.
      case 5: {
         if(((ExamActivity)this.activity).getPref().getShowAnswerMode().equals("AsGo")) {
            LinearLayout submitLayout = (LinearLayout)((ExamActivity)this.activity).findViewById(ViewIds.linearSubmit);
            Intrinsics.checkExpressionValueIsNotNull(submitLayout, "linearSubmit");
            submitLayout.setVisibility(View.VISIBLE);
            Button explanationButton = (Button)((ExamActivity)this.activity).findViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            explanationButton.setVisibility(View.VISIBLE);
         }

         ExamActivity examActivity = (ExamActivity)this.activity;
         int answeredCount = examActivity.getAnsweredCount();
         ExamDatabase database = ((ExamActivity)this.activity).getDb();
         int questionId = ((ExamActivity)this.activity).getCurrentQueId();
         TextView answerView = (TextView)((ExamActivity)this.activity).findViewById(ViewIds.tv_ans3);
         Intrinsics.checkExpressionValueIsNotNull(answerView, "tv_ans3");
         String answerText = answerView.getText().toString();
         int correct = ((ExamActivity)this.activity).scoreAnswer3();
         examActivity.setAnsweredCount(database.saveSelectedAnswer(questionId, answerText, correct, ExamActivity.getQueArr()) + answeredCount);
         ProgressBar progressBar = (ProgressBar)((ExamActivity)this.activity).findViewById(ViewIds.progressNoofQue);
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressNoofQue");
         progressBar.setProgress(((ExamActivity)this.activity).getAnsweredCount() * 100 / ((ExamActivity)this.activity).getTotalQuestions());
         ExamActivity.refreshSubmit((ExamActivity)this.activity);
         ((ExamActivity)this.activity).restoreSelectedAnswer();
         ((ExamActivity)this.activity).resetExplanationButton();
         return;
      }
      case 6:
         ExamActivity.showPrevious((ExamActivity)this.activity);
         return;
      case 7:
         ExamActivity.viewAll((ExamActivity)this.activity);
         return;
      case 8: {
         // Flag toggle. The button's tag holds the current state as an Integer, 0 for unflagged
         // and 1 for flagged, and it decides which branch runs.
         ImageButton flagButton = (ImageButton)((ExamActivity)this.activity).findViewById(ViewIds.imbtnFlag);
         Intrinsics.checkExpressionValueIsNotNull(flagButton, "imbtnFlag");
         Object tag = flagButton.getTag();
         Integer zero = 0;
         // areEqual compares by equals, so any boxed 0 matches. A null tag or any other value
         // takes the unflag branch below, which writes 0.
         if(Intrinsics.areEqual(tag, zero)) {
            ((ExamActivity)this.activity).getDb().updateFlag(1, ((ExamActivity)this.activity).getCurrentQueId());
            ((ImageButton)((ExamActivity)this.activity).findViewById(ViewIds.imbtnFlag)).setImageResource(R.drawable.icn_flag_fill);
            flagButton = (ImageButton)((ExamActivity)this.activity).findViewById(ViewIds.imbtnFlag);
            Intrinsics.checkExpressionValueIsNotNull(flagButton, "imbtnFlag");
            // The tag is switched to 1 so that the next tap takes the unflag branch.
            flagButton.setTag(Integer.valueOf(1));
            // The scan covers the first getTotalQuestions entries of the static question list and
            // matches by question id rather than by position.
            int questionCount = ((ExamActivity)this.activity).getTotalQuestions();

            // Mirrors the flag into the in-memory question list with flagged, the same field
            // the view-all list reads as the flag. Only the first question with a matching id is
            // changed.
            for(int index = 0; index < questionCount; ++index) {
               Question question = ExamActivity.getQueArr().get(index);
               Intrinsics.checkExpressionValueIsNotNull(question, "queArr.get(i)");
               if(((ExamActivity)this.activity).getCurrentQueId() == question.questionId) {
                  question.flagged = 1;
                  return;
               }
            }
            return;
         }

         ((ExamActivity)this.activity).getDb().updateFlag(0, ((ExamActivity)this.activity).getCurrentQueId());
         ((ImageButton)((ExamActivity)this.activity).findViewById(ViewIds.imbtnFlag)).setImageResource(R.drawable.icn_flag);
         flagButton = (ImageButton)((ExamActivity)this.activity).findViewById(ViewIds.imbtnFlag);
         Intrinsics.checkExpressionValueIsNotNull(flagButton, "imbtnFlag");
         // Resetting the tag to 0 lets the next tap flag the question again.
         flagButton.setTag(zero);
         int questionCount = ((ExamActivity)this.activity).getTotalQuestions();

         // Same id scan as in the flag branch, clearing flagged on the first match; the break and
         // the return after it end the click the same way.
         for(int index = 0; index < questionCount; ++index) {
            Question question = ExamActivity.getQueArr().get(index);
            Intrinsics.checkExpressionValueIsNotNull(question, "queArr.get(i)");
            if(((ExamActivity)this.activity).getCurrentQueId() == question.questionId) {
               question.flagged = 0;
               break;
            }
         }
         return;
      }
      case 9: {
         ((ExamActivity)this.activity).getPref().setTimerSeconds(((ExamActivity)this.activity).getTimeSeconds());
         // The timer's current seconds are saved to preferences before the timer is stopped. The
         // else branch reads them back, so time spent with the explanation open is not counted.
         ExamActivity.stopTimer((ExamActivity)this.activity);
         Button explanationButton = (Button)((ExamActivity)this.activity).findViewById(ViewIds.btnshowExplanation);
         Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
         // The button's label is the toggle state: while it reads showexplanation, the explanation
         // opens; otherwise it closes.
         if(explanationButton.getText().toString().equals(((ExamActivity)this.activity).getResources().getString(R.string.showexplanation))) {
            explanationButton = (Button)((ExamActivity)this.activity).findViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            // Relabelled to done and given the app colour, so that the next tap takes the else
            // branch.
            explanationButton.setText(((ExamActivity)this.activity).getResources().getString(R.string.done));
            ((Button)((ExamActivity)this.activity).findViewById(ViewIds.btnshowExplanation)).setBackgroundColor(ContextCompat.getColor((ExamActivity)this.activity, R.color.appcolor));
            LinearLayout explanationLayout = (LinearLayout)((ExamActivity)this.activity).findViewById(ViewIds.linearExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationLayout, "linearExplanation");
            // The explanation panel replaces the answer list, and the correct-answer and
            // explanation texts come from strings the activity already holds.
            explanationLayout.setVisibility(View.VISIBLE);
            LinearLayout answerLayout = (LinearLayout)((ExamActivity)this.activity).findViewById(ViewIds.linearAnswer);
            Intrinsics.checkExpressionValueIsNotNull(answerLayout, "linearAnswer");
            answerLayout.setVisibility(View.GONE);
            TextView correctAnswerView = (TextView)((ExamActivity)this.activity).findViewById(ViewIds.tvCorrectAns);
            Intrinsics.checkExpressionValueIsNotNull(correctAnswerView, "tvCorrectAns");
            correctAnswerView.setText(((ExamActivity)this.activity).getStrCorrectAns());
            TextView explanationView = (TextView)((ExamActivity)this.activity).findViewById(ViewIds.tvExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationView, "tvExplanation");
            explanationView.setText(((ExamActivity)this.activity).getStrExplanation());
         } else {
            // Closing reverses every change: the label goes back to showexplanation, the colour to
            // title_font, the explanation is hidden and the answers are shown.
            explanationButton = (Button)((ExamActivity)this.activity).findViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            explanationButton.setText(((ExamActivity)this.activity).getResources().getString(R.string.showexplanation));
            ((Button)((ExamActivity)this.activity).findViewById(ViewIds.btnshowExplanation)).setBackgroundColor(ContextCompat.getColor((ExamActivity)this.activity, R.color.title_font));
            LinearLayout explanationLayout = (LinearLayout)((ExamActivity)this.activity).findViewById(ViewIds.linearExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationLayout, "linearExplanation");
            explanationLayout.setVisibility(View.GONE);
            LinearLayout answerLayout = (LinearLayout)((ExamActivity)this.activity).findViewById(ViewIds.linearAnswer);
            Intrinsics.checkExpressionValueIsNotNull(answerLayout, "linearAnswer");
            answerLayout.setVisibility(View.VISIBLE);
            ExamActivity examActivity = (ExamActivity)this.activity;
            // timeSeconds is set from the value stored at the top of this case before startTimer
            // runs, so the timer resumes from the paused value.
            examActivity.setTimeSeconds(examActivity.getPref().getTimerSeconds());
            ((ExamActivity)this.activity).startTimer();
         }
         return;
      }
      default:
         // Any kind outside 0 to 9 throws a NullPointerException, since throw null throws one in
         // Java.
         throw null;
      }
   }

   /**
    * Nothing is checked here; kind and activity are only examined when onClick switches on the
    * kind and casts the activity.
    */
   public ExamClickListener(int kind, Object activity) {
      this.kind = kind;
      this.activity = activity;
   }
}
