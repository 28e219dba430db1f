/*
 * Opens the detail exam score screen when a row of the subject-by-date progress list is tapped.
 * Questions are fetched from the activity's database using the universal category-question key of
 * the activity's current exam object. They are stored in SubjectDateProgressActivity's static
 * question list, and the header text plus the source name "SubjectDateProgress" are sent as
 * extras.
 */
package app.examhistory;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrarex.cfalevel1.ExamHistory.SubjectDateProgressActivity;
import com.alrarex.cfalevel1.ExamResult.DetailExamScoreActivity;

import app.core.ViewIds;
import app.core.model.Question;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SubjectDateItemClickListener implements AdapterView.OnItemClickListener {
    public final SubjectDateProgressActivity activity;

    public SubjectDateItemClickListener(SubjectDateProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list is reset to empty before the lookup, so a lookup that throws leaves it empty
        // rather than holding the previous list.
        SubjectDateProgressActivity.setQuestionList(new ArrayList<Question>());
        SubjectDateProgressActivity.setQuestionList(this.activity.getDb().getQuestionsByKey(this.activity.getCopyexamObj().getUniversalCatQueId()));
        Intent intent = new Intent(this.activity, DetailExamScoreActivity.class);
        // The header is taken from the activity's cached views. A missing header fails the
        // not-null check before any activity starts.
        TextView headerView = (TextView) this.activity.findCachedViewById(ViewIds.tvHeader);
        Intrinsics.checkExpressionValueIsNotNull(headerView, "tvHeader");
        intent.putExtra("Category", headerView.getText().toString());
        intent.putExtra("comingFrom", "SubjectDateProgress");
        this.activity.startActivity(intent);
    }
}
