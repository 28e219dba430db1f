/*
 * Drives the Next button of the build-exam flow. Below step 2 it advances the fragment's step
 * field and redraws. At step 2 it either warns that no exam can be built, when the question count
 * reads "0", or saves the selected categories and count, resets the stored answers and opens
 * ExamActivity. The count is read from the TextView's displayed text, so that text must be a plain
 * integer.
 */
package app.practice;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alrarex.cfalevel1.Practice.ExamActivity;
import com.alrarex.cfalevel1.R;

import app.core.storage.AppPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DismissClickListener;

public final class BuildExamClickListener implements View.OnClickListener {
    public final BuildExamFragment fragment;
    public final TextView questionCountView;

    @Override
    public final void onClick(View view) {
        BuildExamFragment fragment = this.fragment;
        int step = fragment.step;
        if (step < 2) {
            step++;
            fragment.step = step;
            fragment.showStep();
        } else if (step == 2) {
            TextView countView = questionCountView;
            Intrinsics.checkExpressionValueIsNotNull(countView, "tvNoofQue");
            // Only the exact text "0" is rejected. Any other text reaches Integer.parseInt, which
            // throws NumberFormatException if it is not numeric.
            if (countView.getText().toString().equals("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
                builder.setTitle(R.string.unablecreateexam);
                builder.setMessage(R.string.unablecreateexamdesc);
                builder.setPositiveButton(R.string.ok, DismissClickListener.FIRST);
                AlertDialog dialog = builder.create();
                Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                dialog.show();
            } else {
                // The categories are saved as one comma-joined string with no prefix, suffix or
                // limit; for example, categories 3 and 7 become "3,7".
                this.fragment.getPrefs().setCategories(CollectionsKt.joinToString(this.fragment.getSelectedCategories(), ",", "", "", -1, "...", null));
                AppPreferences prefs = this.fragment.getPrefs();
                TextView selectedCountView = questionCountView;
                Intrinsics.checkExpressionValueIsNotNull(selectedCountView, "tvNoofQue");
                prefs.setQuestionCount(Integer.parseInt(selectedCountView.getText().toString()));
                // The question id is reset to 0 and all three database resets run before the
                // intent is built, so they finish before the exam screen is created.
                this.fragment.getPrefs().setQuestionId(0);
                this.fragment.getDatabase().clearSelectedAnswers();
                this.fragment.getDatabase().resetVisibility();
                this.fragment.getDatabase().resetUserAnswers();
                // Sets the same last-screen preference that the detail score list sets to
                // "DetailExamScore".
                this.fragment.getPrefs().setLastScreen("BuildExam");
                Intent intent = new Intent(this.fragment.getActivity(), ExamActivity.class);
                // An exam screen already in the back stack is reused and the screens above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("comingFrom", "BuildExam");
                this.fragment.startActivity(intent);
            }
        }
    }

    public BuildExamClickListener(BuildExamFragment fragment, TextView questionCountView) {
        this.fragment = fragment;
        this.questionCountView = questionCountView;
    }
}
