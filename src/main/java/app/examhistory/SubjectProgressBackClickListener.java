/*
 * Acts as the back button on the subject progress detail screen: each click simply calls the
 * activity's onBackPressed, with the same effect as the system back key.
 */
package app.examhistory;

import android.view.View;

import com.alrarex.cfalevel1.ExamHistory.SubjectProgressDetailActivity;

public final class SubjectProgressBackClickListener implements View.OnClickListener {
    public final SubjectProgressDetailActivity activity;

    public SubjectProgressBackClickListener(SubjectProgressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
