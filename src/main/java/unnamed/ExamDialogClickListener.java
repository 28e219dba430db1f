package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alrarex.cfalevel1.Dashboard.PastExamActivity;
import com.alrarex.cfalevel1.Practice.ExamActivity;

import app.core.model.Question;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the exam dialogs. activity must be an ExamActivity, and any kind other than 0
 * or 1 throws.
 */
public final class ExamDialogClickListener implements DialogInterface.OnClickListener {
   // 0 = submit the exam, 1 = leave the exam
   public final int kind;
   public final Object activity;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         // Both choices stop the timer and zero the saved time, so a later exam never resumes from
         // this clock.
         ExamActivity.stopTimer((ExamActivity)this.activity);
         ((ExamActivity)this.activity).getPref().setTimerSeconds(0);
         ExamActivity.submitExam((ExamActivity)this.activity);
         return;
      case 1:
         ExamActivity.stopTimer((ExamActivity)this.activity);
         ((ExamActivity)this.activity).getPref().setTimerSeconds(0);
         int size = ExamActivity.getQueArr().size();

         for(int index = 0; index < size; ++index) {
            Question question = ExamActivity.getQueArr().get(index);
            Intrinsics.checkExpressionValueIsNotNull(question, "queArr.get(i)");
            // Only questions with a non-empty explanation have their attempt written back; every
            // flag stays as the flag button stored it.
            if(question.selectedAnswer.length() > 0) {
               ((ExamActivity)this.activity).getDb().updateAttempt(question.attempted, question.answeredCorrectly, question.questionId);
            }
         }

         // When the exam was opened from the score screen, PastExamActivity opens; either way the
         // exam closes.
         if(((ExamActivity)this.activity).getPref().getLastScreen().equals("ExamScore")) {
            Intent intent = new Intent((ExamActivity)this.activity, PastExamActivity.class);
            ((ExamActivity)this.activity).startActivity(intent);
         }

         ((ExamActivity)this.activity).finish();
         return;
      default:
         throw null;
      }
   }

   public ExamDialogClickListener(int kind, Object activity) {
      this.kind = kind;
      this.activity = activity;
   }
}
