/*
 * Handles two buttons on ExamScoreActivity: id 0 goes back, and id 1 starts a retake from the
 * questions in the activity's static arrExamScore list. A retake saves the first question's id in
 * preferences and shuffles the list in place. It then resets each question's answer fields in
 * memory, clears selected answers, visibility and user answers through the activity's database,
 * records ExamScore as the last screen and launches ExamActivity. An empty list shows an alert
 * instead, whose OK button only dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alrarex.cfalevel1.ExamResult.ExamScoreActivity;
import com.alrarex.cfalevel1.Practice.ExamActivity;
import com.alrarex.cfalevel1.R;

import app.core.model.Question;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

public final class ExamScoreClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public ExamScoreClickListener(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        AlertDialog.Builder builder;
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            // With no questions there is nothing to retake, so nothing is reset and no activity
            // starts.
            if (ExamScoreActivity.getArrExamScore().size() == 0) {
                builder = new AlertDialog.Builder((ExamScoreActivity) this.owner);
                builder.setTitle(R.string.unablecreateexam);
                builder.setMessage(R.string.unablecreateexamdesc);
                builder.setPositiveButton(R.string.ok, DismissClickListener.FIRST);
                AlertDialog create = builder.create();
                Intrinsics.checkExpressionValueIsNotNull(create, "builder.create()");
                create.show();
            } else {
                // The question id is read before shuffling, so it comes from the list's first
                // element in its original order.
                Question question = ExamScoreActivity.getArrExamScore().get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "arrExamScore.get(0)");
                ((ExamScoreActivity) this.owner).getPref().setQuestionId(question.questionId);
                // Shuffling happens in place on the shared static list, so every later reader of
                // that list sees the new order.
                Collections.shuffle(ExamScoreActivity.getArrExamScore());
                int size = ExamScoreActivity.getArrExamScore().size();
                // size is read once after the shuffle; the loop replaces elements but never
                // changes the list's length.
                while (i < size) {
                    Question question2 = ExamScoreActivity.getArrExamScore().get(i);
                    Intrinsics.checkExpressionValueIsNotNull(question2, "arrExamScore.get(i)");
                    // Each question is reset to answer status 2, an empty selected answer and not visible
                    // before the exam is retaken.
                    question2.answerStatus = 2;
                    question2.selectedAnswer = "";
                    question2.visible = 0;
                    ExamScoreActivity.getArrExamScore().set(i, question2);
                    i++;
                }
                ((ExamScoreActivity) this.owner).getDb().clearSelectedAnswers();
                ((ExamScoreActivity) this.owner).getDb().resetVisibility();
                ((ExamScoreActivity) this.owner).getDb().resetUserAnswers();
                ((ExamScoreActivity) this.owner).getPref().setLastScreen("ExamScore");
                Intent intent = new Intent((ExamScoreActivity) this.owner, ExamActivity.class);
                ((ExamScoreActivity) this.owner).startActivity(intent);
            }
            return;
        }
        ((ExamScoreActivity) this.owner).onBackPressed();
    }
}
