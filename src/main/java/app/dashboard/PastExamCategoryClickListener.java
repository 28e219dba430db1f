/*
 * Click listener for a past-exam entry. It finds the stored exam by the entry's date and loads
 * that exam's questions, by its universalCatQueId, into PastExamActivity's static past-exam list.
 * It then records PastExam as the last screen, along with the time taken and the date, and opens
 * ExamScoreActivity.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import app.core.model.ExamSummary;
import app.core.model.Question;
import com.alrarex.cfalevel1.Dashboard.PastExamActivity;
import com.alrarex.cfalevel1.ExamResult.ExamScoreActivity;

import java.util.ArrayList;

public final class PastExamCategoryClickListener implements View.OnClickListener {
    public final PastExamActivity activity;
    public final ExamSummary category;

    public PastExamCategoryClickListener(PastExamActivity activity, ExamSummary category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final void onClick(View it) {
        // Only the first exam returned for the date is used. A null result throws through
        // throwNpe, and an empty list throws at get(0).
        ArrayList<ExamSummary> arr = activity.getDatabase().getExamByDate(category.getDate());

        if (arr == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        ExamSummary exam = arr.get(0);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) exam, "arrCat!!.get(0)");
        ExamSummary examObj = exam;

        // The list is emptied first, so if getUniversalCatQueId or getQuestionsByKey throws, the
        // static list does not still hold the previous exam's questions.
        PastExamActivity.setPastExamList(new ArrayList<Question>());
        PastExamActivity.setPastExamList(activity.getDatabase().getQuestionsByKey(examObj.getUniversalCatQueId()));

        activity.getPreferences().setLastScreen("PastExam");
        activity.getPreferences().setTimeTaken(examObj.getTimeTaken());
        activity.getPreferences().setExamDate(examObj.getDate());

        Intent intent = new Intent(activity, ExamScoreActivity.class);
        activity.startActivity(intent);
    }
}
