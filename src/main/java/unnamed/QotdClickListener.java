/*
 * Handles taps on the question-of-the-day screen for a QOTDActivity owner, chosen by an action
 * code fixed at construction. Answer taps 1 to 3 record the chosen answer's text and move the
 * arrow marker to it. Submit, action 4, stores the attempt with a right-or-wrong flag and calls
 * showExplanation. Action 5 flips the screen between the answer list and the explanation panel.
 * The selection lives on the activity, so submit grades whatever was picked last.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ViewIds;
import app.core.storage.ExamDatabase;

import com.alrarex.cfalevel1.Dashboard.QOTDActivity;
import com.alrarex.cfalevel1.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class QotdClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen, 1 to 3 pick an answer, 4 submits and 5 toggles the explanation; other
     * values throw NullPointerException on click.
     */
    public final int action;
    /**
     * Cast to QOTDActivity in every branch.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                QOTDActivity.closeScreen((QOTDActivity)this.owner);
                break;
            // Picking an answer stores its text as the selected answer and shows the arrow only
            // beside that answer; resource 0 clears the other two icons.
            case 1:
                ((QOTDActivity)this.owner).setSelectedAnswer(((android.widget.TextView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.tvAns1)).getText().toString());
                ((ImageView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.iv_ans1)).setImageResource(R.drawable.icn_right_arrow);
                ((ImageView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.iv_ans2)).setImageResource(0);
                ((ImageView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.iv_ans3)).setImageResource(0);
                break;
            case 2:
                ((QOTDActivity)this.owner).setSelectedAnswer(((android.widget.TextView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.tvAns2)).getText().toString());
                ((ImageView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.iv_ans2)).setImageResource(R.drawable.icn_right_arrow);
                ((ImageView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.iv_ans1)).setImageResource(0);
                ((ImageView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.iv_ans3)).setImageResource(0);
                break;
            case 3:
                ((QOTDActivity)this.owner).setSelectedAnswer(((android.widget.TextView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.tvAns3)).getText().toString());
                ((ImageView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.iv_ans3)).setImageResource(R.drawable.icn_right_arrow);
                ((ImageView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.iv_ans1)).setImageResource(0);
                ((ImageView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.iv_ans2)).setImageResource(0);
                break;
            case 4:
                // The day counter is advanced before anything is stored, so it moves even if
                // grading or the insert below fails.
                QOTDActivity.updateDayCounterOf((QOTDActivity)this.owner);
                // The three option texts are joined with '#' in slot order, so options 10%, 12%
                // and 15% are saved as 10%#12%#15%.
                String answers = String.format("%s#%s#%s", Arrays.copyOf(new Object[]{((android.widget.TextView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.tvAns1)).getText().toString(), ((android.widget.TextView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.tvAns2)).getText().toString(), ((android.widget.TextView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.tvAns3)).getText().toString()}, 3));
                Intrinsics.checkExpressionValueIsNotNull(answers, "java.lang.String.format(format, *args)");
                ExamDatabase database;
                int itemId;
                String quizDate;
                String selectedAnswer;
                // Grading is an exact, case-sensitive String.equals between the stored selection
                // and the right answer; a match stores result 1, anything else 0.
                if (((QOTDActivity)this.owner).getSelectedAnswer().equals(((QOTDActivity)this.owner).getCurrentQuestion().getRightAnswer())) {
                    database = ((QOTDActivity)this.owner).getDatabase();
                    itemId = ((QOTDActivity)this.owner).getCurrentItemId();
                    quizDate = ((QOTDActivity)this.owner).getPrefs().getQuizDateValue();
                    selectedAnswer = ((QOTDActivity)this.owner).getSelectedAnswer();
                    // Stores the item id, the quiz date from preferences, the chosen text, the
                    // result flag and the joined options as one attempt.
                    database.insertQuestionOfTheDay(itemId, quizDate, selectedAnswer, 1, answers);
                } else {
                    database = ((QOTDActivity)this.owner).getDatabase();
                    itemId = ((QOTDActivity)this.owner).getCurrentItemId();
                    quizDate = ((QOTDActivity)this.owner).getPrefs().getQuizDateValue();
                    selectedAnswer = ((QOTDActivity)this.owner).getSelectedAnswer();
                    database.insertQuestionOfTheDay(itemId, quizDate, selectedAnswer, 0, answers);
                }

                ((QOTDActivity)this.owner).showExplanation();
                break;
            case 5:
                // The button's current label is the only toggle state: when it reads the
                // show-explanation string the panel opens, otherwise the screen returns to the
                // answers.
                boolean showing = ((Button)((QOTDActivity)this.owner).findCachedViewById(ViewIds.btnshowExplanation)).getText().equals(((QOTDActivity)this.owner).getResources().getString(R.string.showexplanation));
                if (showing) {
                    Button explanationButton = (Button)((QOTDActivity)this.owner).findCachedViewById(ViewIds.btnshowExplanation);
                    // Each lookup is checked, so a missing view fails with an exception naming it
                    // instead of failing later.
                    Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
                    explanationButton.setText(((QOTDActivity)this.owner).getResources().getString(R.string.done));
                    Button submitButton = (Button)((QOTDActivity)this.owner).findCachedViewById(ViewIds.btnSubmit);
                    Intrinsics.checkExpressionValueIsNotNull(submitButton, "btnSubmit");
                    // Submit is hidden in both branches, so neither side of this toggle makes it
                    // visible again.
                    submitButton.setVisibility(View.GONE);
                    LinearLayout answersLayout = (LinearLayout)((QOTDActivity)this.owner).findCachedViewById(ViewIds.linearAns);
                    Intrinsics.checkExpressionValueIsNotNull(answersLayout, "linearAns");
                    answersLayout.setVisibility(View.GONE);
                    LinearLayout explanationLayout = (LinearLayout)((QOTDActivity)this.owner).findCachedViewById(ViewIds.linearExplanation);
                    Intrinsics.checkExpressionValueIsNotNull(explanationLayout, "linearExplanation");
                    explanationLayout.setVisibility(View.VISIBLE);
                    TextView correctAnswerView = (TextView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.tvCorrectAns);
                    Intrinsics.checkExpressionValueIsNotNull(correctAnswerView, "tvCorrectAns");
                    // The panel shows the right answer's text, whatever was picked.
                    correctAnswerView.setText((CharSequence)((QOTDActivity)this.owner).getCurrentQuestion().getRightAnswer());
                    TextView explanationView = (TextView)((QOTDActivity)this.owner).findCachedViewById(ViewIds.tvExplanation);
                    Intrinsics.checkExpressionValueIsNotNull(explanationView, "tvExplanation");
                    String explanation = ((QOTDActivity)this.owner).getCurrentQuestion().explanation;
                    // A null explanation throws Kotlin's UninitializedPropertyAccessException for
                    // strExplanation instead of leaving the text view empty.
                    if (explanation != null) {
                        explanationView.setText((CharSequence)explanation);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("strExplanation");
                        throw null;
                    }
                } else {
                    Button explanationButton = (Button)((QOTDActivity)this.owner).findCachedViewById(ViewIds.btnshowExplanation);
                    Intrinsics.checkExpressionValueIsNotNull(explanationButton, "btnshowExplanation");
                    // Restoring the show-explanation label sends the next tap into the first
                    // branch again.
                    explanationButton.setText(((QOTDActivity)this.owner).getResources().getString(R.string.showexplanation));
                    Button submitButton = (Button)((QOTDActivity)this.owner).findCachedViewById(ViewIds.btnSubmit);
                    Intrinsics.checkExpressionValueIsNotNull(submitButton, "btnSubmit");
                    submitButton.setVisibility(View.GONE);
                    LinearLayout answersLayout = (LinearLayout)((QOTDActivity)this.owner).findCachedViewById(ViewIds.linearAns);
                    Intrinsics.checkExpressionValueIsNotNull(answersLayout, "linearAns");
                    answersLayout.setVisibility(View.VISIBLE);
                    LinearLayout explanationLayout = (LinearLayout)((QOTDActivity)this.owner).findCachedViewById(ViewIds.linearExplanation);
                    Intrinsics.checkExpressionValueIsNotNull(explanationLayout, "linearExplanation");
                    explanationLayout.setVisibility(View.GONE);
                    ((QOTDActivity)this.owner).showExplanation();
                }
                break;
            default:
                // Unknown action codes end in NullPointerException.
                throw null;
        }

    }

    public QotdClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

}
