/*
 * Handles two buttons on SubjectDateProgressActivity: id 1 goes back, and id 0 opens
 * ExamScoreActivity for the exam shown there. Before launching, it records SubjectDateProgress as
 * the last screen and stores the exam's date and the time taken from the first ExamSummary for
 * that date. It then fills the activity's static question list from the database using that
 * summary's universal category question id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrarex.cfalevel1.ExamHistory.SubjectDateProgressActivity;
import com.alrarex.cfalevel1.ExamResult.ExamScoreActivity;

import app.core.model.ExamSummary;
import app.core.model.Question;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SubjectProgressClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public SubjectProgressClickListener(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((SubjectDateProgressActivity) this.owner).onBackPressed();
            return;
        }
        SubjectDateProgressActivity activity = (SubjectDateProgressActivity) this.owner;
        activity.getPref().setLastScreen("SubjectDateProgress");
        activity.getPref().setExamDate(activity.getCopyexamObj().getDate());
        ArrayList<ExamSummary> categories = activity.getDb().getExamByDate(activity.getCopyexamObj().getDate());
        if (categories == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // A null result throws just above, and an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        ExamSummary examSummary = categories.get(0);
        Intrinsics.checkExpressionValueIsNotNull(examSummary, "arrCat.get(0)");
        activity.getPref().setTimeTaken(examSummary.getTimeTaken());
        SubjectDateProgressActivity.setQuestionList(new ArrayList<Question>());
        // The question list must be filled before ExamScoreActivity starts, since the launch
        // follows directly.
        SubjectDateProgressActivity.setQuestionList(activity.getDb().getQuestionsByKey(examSummary.getUniversalCatQueId()));
        Intent intent = new Intent(activity, ExamScoreActivity.class);
        activity.startActivity(intent);
    }
}
