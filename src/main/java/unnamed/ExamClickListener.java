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

/**
 * Handles every button on the exam screen; kind picks the action. activity must be an
 * ExamActivity, and an unknown kind throws.
 */
public final class ExamClickListener implements View.OnClickListener {
   // selects which button of the exam screen this listener serves
   public final int kind;
   public final Object activity;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ExamActivity.submitExam((ExamActivity)this.activity);
         return;
      case 1:
         ExamActivity.showQuitDialog((ExamActivity)this.activity);
         return;
      case 2:
         ExamActivity.showNextQuestion((ExamActivity)this.activity);
         return;
      case 3: {
         // In "AsGo" mode, choosing an answer shows the submit row and the explanation button
         // right away; "AtEnd" keeps them hidden.
         if(((ExamActivity)this.activity).getPrefs().getShowAnswerMode().equals("AsGo")) {
            LinearLayout submitLayout = (LinearLayout)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.linearSubmit);
            Intrinsics.checkExpressionValueIsNotNull(submitLayout, "linearSubmit");
            submitLayout.setVisibility(0);
            Button explanationButton = (Button)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            explanationButton.setVisibility(0);
         }

         ExamActivity examActivity = (ExamActivity)this.activity;
         int answeredCount = examActivity.getAnsweredCount();
         ExamDatabase database = ((ExamActivity)this.activity).getDatabase();
         int questionId = ((ExamActivity)this.activity).getCurrentQuestionId();
         TextView answerView = (TextView)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.tv_ans1);
         Intrinsics.checkExpressionValueIsNotNull(answerView, "tv_ans1");
         String answerText = answerView.getText().toString();
         int optionId = ((ExamActivity)this.activity).getFirstOptionId();
         ExamActivity companion = ExamActivity.Companion;
         // saveSelectedAnswer returns how much to add to the answered count, presumably 0 when
         // this question was already answered, so the count is built by adding rather than set
         // outright.
         examActivity.setAnsweredCount(database.saveSelectedAnswer(questionId, answerText, optionId, ExamActivity.getQueArr()) + answeredCount);
         ProgressBar progressBar = (ProgressBar)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.progressNoofQue);
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressNoofQue");
         // Percent of questions answered with integer division, for example 7 * 100 / 30 = 23. A
         // question count of 0 throws ArithmeticException.
         progressBar.setProgress(((ExamActivity)this.activity).getAnsweredCount() * 100 / ((ExamActivity)this.activity).getQuestionCount());
         ExamActivity.showAnswerResult((ExamActivity)this.activity);
         ((ExamActivity)this.activity).refreshAnswerState();
         ((ExamActivity)this.activity).lockOptions();
         return;
      }
      case 4: {
         if(((ExamActivity)this.activity).getPrefs().getShowAnswerMode().equals("AsGo")) {
            LinearLayout submitLayout = (LinearLayout)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.linearSubmit);
            Intrinsics.checkExpressionValueIsNotNull(submitLayout, "linearSubmit");
            submitLayout.setVisibility(0);
            Button explanationButton = (Button)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            explanationButton.setVisibility(0);
         }

         ExamActivity examActivity = (ExamActivity)this.activity;
         int answeredCount = examActivity.getAnsweredCount();
         ExamDatabase database = ((ExamActivity)this.activity).getDatabase();
         int questionId = ((ExamActivity)this.activity).getCurrentQuestionId();
         TextView answerView = (TextView)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.tv_ans2);
         Intrinsics.checkExpressionValueIsNotNull(answerView, "tv_ans2");
         String answerText = answerView.getText().toString();
         int optionId = ((ExamActivity)this.activity).getSecondOptionId();
         ExamActivity companion = ExamActivity.Companion;
         // Same steps as the first option, but with tv_ans2 and the second option id.
         examActivity.setAnsweredCount(database.saveSelectedAnswer(questionId, answerText, optionId, ExamActivity.getQueArr()) + answeredCount);
         ProgressBar progressBar = (ProgressBar)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.progressNoofQue);
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressNoofQue");
         progressBar.setProgress(((ExamActivity)this.activity).getAnsweredCount() * 100 / ((ExamActivity)this.activity).getQuestionCount());
         ExamActivity.showAnswerResult((ExamActivity)this.activity);
         ((ExamActivity)this.activity).refreshAnswerState();
         ((ExamActivity)this.activity).lockOptions();
         return;
      }
      case 5: {
         if(((ExamActivity)this.activity).getPrefs().getShowAnswerMode().equals("AsGo")) {
            LinearLayout submitLayout = (LinearLayout)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.linearSubmit);
            Intrinsics.checkExpressionValueIsNotNull(submitLayout, "linearSubmit");
            submitLayout.setVisibility(0);
            Button explanationButton = (Button)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            explanationButton.setVisibility(0);
         }

         ExamActivity examActivity = (ExamActivity)this.activity;
         int answeredCount = examActivity.getAnsweredCount();
         ExamDatabase database = ((ExamActivity)this.activity).getDatabase();
         int questionId = ((ExamActivity)this.activity).getCurrentQuestionId();
         TextView answerView = (TextView)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.tv_ans3);
         Intrinsics.checkExpressionValueIsNotNull(answerView, "tv_ans3");
         String answerText = answerView.getText().toString();
         int optionId = ((ExamActivity)this.activity).getThirdOptionId();
         ExamActivity companion = ExamActivity.Companion;
         // Same steps as the first option, but with tv_ans3 and the third option id.
         examActivity.setAnsweredCount(database.saveSelectedAnswer(questionId, answerText, optionId, ExamActivity.getQueArr()) + answeredCount);
         ProgressBar progressBar = (ProgressBar)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.progressNoofQue);
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressNoofQue");
         progressBar.setProgress(((ExamActivity)this.activity).getAnsweredCount() * 100 / ((ExamActivity)this.activity).getQuestionCount());
         ExamActivity.showAnswerResult((ExamActivity)this.activity);
         ((ExamActivity)this.activity).refreshAnswerState();
         ((ExamActivity)this.activity).lockOptions();
         return;
      }
      case 6:
         ExamActivity.showPreviousQuestion((ExamActivity)this.activity);
         return;
      case 7:
         ExamActivity.showQuestionOverview((ExamActivity)this.activity);
         return;
      case 8: {
         ImageButton flagButton = (ImageButton)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.imbtnFlag);
         Intrinsics.checkExpressionValueIsNotNull(flagButton, "imbtnFlag");
         // The flag button's tag holds the state as Integer 0 or 1; any other tag, such as null,
         // is treated as flagged, so the tap unflags it.
         Object tag = flagButton.getTag();
         Integer zero = 0;
         if(Intrinsics.areEqual(tag, zero)) {
            ((ExamActivity)this.activity).getDatabase().updateFlag(1, ((ExamActivity)this.activity).getCurrentQuestionId());
            ((ImageButton)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.imbtnFlag)).setImageResource(R.drawable.icn_flag_fill);
            flagButton = (ImageButton)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.imbtnFlag);
            Intrinsics.checkExpressionValueIsNotNull(flagButton, "imbtnFlag");
            flagButton.setTag(Integer.valueOf(1));
            int questionCount = ((ExamActivity)this.activity).getQuestionCount();

            // Mirrors the flag into the in-memory question list with timesAnswered, the same field
            // the leave dialog reads as the flag. Only the first question with a matching id is
            // changed.
            for(int index = 0; index < questionCount; ++index) {
               ExamActivity companion = ExamActivity.Companion;
               Object item = ExamActivity.getQueArr().get(index);
               Intrinsics.checkExpressionValueIsNotNull(item, "queArr.get(i)");
               Question question = (Question)item;
               if(((ExamActivity)this.activity).getCurrentQuestionId() == question.questionId) {
                  question.timesAnswered = 1;
                  return;
               }
            }
            return;
         }

         ((ExamActivity)this.activity).getDatabase().updateFlag(0, ((ExamActivity)this.activity).getCurrentQuestionId());
         ((ImageButton)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.imbtnFlag)).setImageResource(R.drawable.icn_flag);
         flagButton = (ImageButton)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.imbtnFlag);
         Intrinsics.checkExpressionValueIsNotNull(flagButton, "imbtnFlag");
         flagButton.setTag(zero);
         int questionCount = ((ExamActivity)this.activity).getQuestionCount();

         for(int index = 0; index < questionCount; ++index) {
            ExamActivity companion = ExamActivity.Companion;
            Object item = ExamActivity.getQueArr().get(index);
            Intrinsics.checkExpressionValueIsNotNull(item, "queArr.get(i)");
            Question question = (Question)item;
            if(((ExamActivity)this.activity).getCurrentQuestionId() == question.questionId) {
               question.timesAnswered = 0;
               break;
            }
         }
         return;
      }
      case 9: {
         ((ExamActivity)this.activity).getPrefs().setSavedTime(((ExamActivity)this.activity).getRemainingTime());
         ExamActivity.stopTimer((ExamActivity)this.activity);
         Button explanationButton = (Button)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.btnshowExplanation);
         Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
         // The button text tells which state is active. If the strings differ, for example after a
         // language change, the tap takes the close path.
         if(explanationButton.getText().toString().equals(((ExamActivity)this.activity).getResources().getString(R.string.showexplanation))) {
            explanationButton = (Button)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            explanationButton.setText(((ExamActivity)this.activity).getResources().getString(R.string.done));
            ((Button)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.btnshowExplanation)).setBackgroundColor(ContextCompat.getColor((ExamActivity)this.activity, R.color.appcolor));
            LinearLayout explanationLayout = (LinearLayout)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.linearExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationLayout, "linearExplanation");
            explanationLayout.setVisibility(0);
            LinearLayout answerLayout = (LinearLayout)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.linearAnswer);
            Intrinsics.checkExpressionValueIsNotNull(answerLayout, "linearAnswer");
            answerLayout.setVisibility(8);
            TextView correctAnswerView = (TextView)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.tvCorrectAns);
            Intrinsics.checkExpressionValueIsNotNull(correctAnswerView, "tvCorrectAns");
            correctAnswerView.setText(((ExamActivity)this.activity).getCorrectAnswer());
            TextView explanationView = (TextView)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.tvExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationView, "tvExplanation");
            explanationView.setText(((ExamActivity)this.activity).getExplanation());
         } else {
            explanationButton = (Button)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.btnshowExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
            explanationButton.setText(((ExamActivity)this.activity).getResources().getString(R.string.showexplanation));
            ((Button)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.btnshowExplanation)).setBackgroundColor(ContextCompat.getColor((ExamActivity)this.activity, R.color.title_font));
            LinearLayout explanationLayout = (LinearLayout)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.linearExplanation);
            Intrinsics.checkExpressionValueIsNotNull(explanationLayout, "linearExplanation");
            explanationLayout.setVisibility(8);
            LinearLayout answerLayout = (LinearLayout)((ExamActivity)this.activity)._$_findCachedViewById(ViewIds.linearAnswer);
            Intrinsics.checkExpressionValueIsNotNull(answerLayout, "linearAnswer");
            answerLayout.setVisibility(0);
            ExamActivity examActivity = (ExamActivity)this.activity;
            // Resumes from the saved time. The leave and submit dialogs zero it, so a reset there
            // would restart this timer from 0.
            examActivity.setRemainingTime(examActivity.getPrefs().getSavedTime());
            ((ExamActivity)this.activity).startTimer();
         }
         return;
      }
      default:
         throw null;
      }
   }

   public ExamClickListener(int kind, Object activity) {
      this.kind = kind;
      this.activity = activity;
   }
}
