/*
 * Responds to a tap on a category row of the exam score screen by choosing the question list for
 * the detail screen and then opening it. The row's status TextView carries an Integer tag. Tags 1
 * to 4 map to the activity's four fixed category lists, and any other tag goes to the activity's
 * getArrCatId lookup. The chosen list is placed in ExamScoreActivity's static detail list, which
 * is shared state and is set before the detail activity starts. The row's category text and the
 * source name go along as intent extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alrarex.cfalevel1.ExamResult.DetailExamScoreActivity;
import com.alrarex.cfalevel1.ExamResult.ExamScoreActivity;

import app.core.ViewIds;
import app.core.model.Question;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ExamScoreClickListener implements View.OnClickListener {
    public final ExamScoreActivity activity;
    public final View view;

    public ExamScoreClickListener(ExamScoreActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        ArrayList<Question> arrDetailScore;

        // The list is cleared first, so the previous tap's list is not kept if one of the lookups
        // below throws.
        ExamScoreActivity.setArrDetailExamScore(new ArrayList<Question>());
        // The status tag, the category id, picks the category list that is shown next.
        Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
        TextView firstStatus = (TextView) this.view.findViewById(ViewIds.tvStatus);
        Intrinsics.checkExpressionValueIsNotNull(firstStatus, "view.tvStatus");
        // The check uses equals on the tag, so a tag holding the Long or String form of 1 does not
        // match and falls through to the later checks.
        if (Intrinsics.areEqual(firstStatus.getTag(), Integer.valueOf(1))) {
            arrDetailScore = activity.getArrCatId1();
            ExamScoreActivity.setArrDetailExamScore(arrDetailScore);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
            TextView secondStatus = (TextView) this.view.findViewById(ViewIds.tvStatus);
            Intrinsics.checkExpressionValueIsNotNull(secondStatus, "view.tvStatus");
            if (Intrinsics.areEqual(secondStatus.getTag(), Integer.valueOf(2))) {
                arrDetailScore = activity.getArrCatId2();
                ExamScoreActivity.setArrDetailExamScore(arrDetailScore);
            } else {
                Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
                TextView thirdStatus = (TextView) this.view.findViewById(ViewIds.tvStatus);
                Intrinsics.checkExpressionValueIsNotNull(thirdStatus, "view.tvStatus");
                if (Intrinsics.areEqual(thirdStatus.getTag(), Integer.valueOf(3))) {
                    arrDetailScore = activity.getArrCatId3();
                    ExamScoreActivity.setArrDetailExamScore(arrDetailScore);
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
                    TextView fourthStatus = (TextView) this.view.findViewById(ViewIds.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(fourthStatus, "view.tvStatus");
                    if (Intrinsics.areEqual(fourthStatus.getTag(), Integer.valueOf(4))) {
                        arrDetailScore = activity.getArrCatId4();
                        ExamScoreActivity.setArrDetailExamScore(arrDetailScore);
                    } else {
                        // This branch handles every other tag. A non-Integer tag throws
                        // ClassCastException here, while a null tag is passed on as null.
                        ExamScoreActivity.setArrDetailExamScore(activity.getArrCatId((Integer) fourthStatus.getTag()));
                    }
                }
            }
        }
        Intent intent = new Intent(activity, DetailExamScoreActivity.class);
        Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
        TextView categoryView = (TextView) this.view.findViewById(ViewIds.tvCategory);
        // If the category view is missing, a NullPointerException is thrown here, before any
        // activity starts.
        if (categoryView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Category carries the row's visible category text. comingFrom is the fixed string
        // "ExamScore"; other screens fill the same key with their own name.
        intent.putExtra("Category", categoryView.getText().toString());
        intent.putExtra("comingFrom", "ExamScore");
        activity.startActivity(intent);
    }
}
