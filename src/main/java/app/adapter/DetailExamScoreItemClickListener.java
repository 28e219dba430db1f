/*
 * Handles a tap on a row of the detail exam score list. It takes the question at the tapped
 * position from the activity's static copy list, saves that question's id and the screen name
 * "DetailExamScore" in the activity's preferences, and then opens the exam screen.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alrarex.cfalevel1.ExamResult.DetailExamScoreActivity;
import com.alrarex.cfalevel1.Practice.ExamActivity;

import app.core.model.Question;

import kotlin.jvm.internal.Intrinsics;

public final class DetailExamScoreItemClickListener implements AdapterView.OnItemClickListener {
    public final DetailExamScoreActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped position is used directly as an index into the static list, so that list must
        // stay in the same order as the rows on screen.
        Question question = DetailExamScoreActivity.getArrCopyDetailExamScore().get(position);
        Intrinsics.checkExpressionValueIsNotNull(question, "arrCopyDetailExamScore.get(position)");
        activity.getPref().setQuestionId(question.questionId);
        activity.getPref().setLastScreen("DetailExamScore");
        Intent intent = new Intent(activity, ExamActivity.class);
        activity.startActivity(intent);
    }

    public DetailExamScoreItemClickListener(DetailExamScoreActivity activity) {
        this.activity = activity;
    }
}
