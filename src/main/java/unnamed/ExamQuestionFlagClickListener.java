/*
 * Switches a BuildExamFragment between two display states by choosing which of two view pairs is
 * highlighted: the relAllQue layout and tvAllQue text passed in, or the fragment's flagQueLayout
 * and flagQueText. The highlighted layout gets a drawable background and white text, while the
 * other layout loses its background and its text takes the title_font color. Id 1 highlights the
 * passed-in pair and then calls resetProgress. Id 0 highlights the fragment's pair and then calls
 * setupFlaggedProgress. The fragment's pair is read fresh on each click, and the passed-in pair is
 * fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.practice.BuildExamFragment;
import com.alrarex.cfalevel1.R;
import kotlin.jvm.internal.Intrinsics;

public final class ExamQuestionFlagClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;
    /**
     * Cast to RelativeLayout in onClick; it gets the buildexamshowans background for id 1 and a
     * null background for id 0.
     */
    public final Object relAllQue;
    /**
     * Cast to TextView; white when id is 1, title_font when id is 0.
     */
    public final Object tvAllQue;

    public ExamQuestionFlagClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.id = i;
        this.owner = obj;
        this.relAllQue = obj2;
        this.tvAllQue = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                // Ids other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            RelativeLayout relativeLayout = (RelativeLayout) this.relAllQue;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "relAllQue");
            FragmentActivity activity = ((BuildExamFragment) this.owner).getActivity();
            // getActivity is null once the fragment is detached, and the drawable and color
            // lookups need it, so a click on a detached fragment throws here.
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            relativeLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.buildexamshowans));
            RelativeLayout flagQueLayout = ((BuildExamFragment) this.owner).flagQueLayout;
            // If the fragment has not yet assigned flagQueLayout, the click throws
            // UninitializedPropertyAccessException instead of a plain null pointer.
            if (flagQueLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("relFlagQue");
                throw null;
            }
            // Clearing the other layout's background leaves only one of the two highlighted.
            flagQueLayout.setBackground(null);
            TextView textView = (TextView) this.tvAllQue;
            FragmentActivity activity1 = ((BuildExamFragment) this.owner).getActivity();
            if (activity1 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            textView.setTextColor(ContextCompat.getColor(activity1, android.R.color.white));
            BuildExamFragment fragment = (BuildExamFragment) this.owner;
            TextView flagQueText = fragment.flagQueText;
            if (flagQueText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvFlagQue");
                throw null;
            }
            FragmentActivity activity2 = fragment.getActivity();
            if (activity2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            flagQueText.setTextColor(ContextCompat.getColor(activity2, R.color.title_font));
            ((BuildExamFragment) this.owner).resetProgress();
            return;
        }
        // Id 0 mirrors id 1 with the roles swapped: the fragment's layout gets buildexamshowatend
        // and its text turns white.
        BuildExamFragment fragment = (BuildExamFragment) this.owner;
        RelativeLayout flagQueLayout = fragment.flagQueLayout;
        if (flagQueLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("relFlagQue");
            throw null;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        flagQueLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.buildexamshowatend));
        RelativeLayout relativeLayout = (RelativeLayout) this.relAllQue;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "relAllQue");
        relativeLayout.setBackground(null);
        BuildExamFragment fragment1 = (BuildExamFragment) this.owner;
        TextView flagQueText = fragment1.flagQueText;
        if (flagQueText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFlagQue");
            throw null;
        }
        FragmentActivity activity1 = fragment1.getActivity();
        if (activity1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        flagQueText.setTextColor(ContextCompat.getColor(activity1, android.R.color.white));
        TextView textView = (TextView) this.tvAllQue;
        FragmentActivity activity2 = ((BuildExamFragment) this.owner).getActivity();
        if (activity2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        textView.setTextColor(ContextCompat.getColor(activity2, R.color.title_font));
        ((BuildExamFragment) this.owner).setupFlaggedProgress();
    }
}
