/*
 * Click listener for a row in the question-of-the-day history. It reads the question id from the
 * tag of the row's tvQuestion TextView, saves it as the selected question id in the activity's
 * preferences, then opens QOTDActivity with comingFrom set to QOTDHistory.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.core.ViewIds;
import com.alrarex.cfalevel1.Dashboard.QOTDActivity;
import com.alrarex.cfalevel1.Dashboard.QOTDHistoryActivity;

public final class HistoryQuestionClickListener implements View.OnClickListener {
    public final QOTDHistoryActivity historyActivity;
    public final View view;

    public HistoryQuestionClickListener(QOTDHistoryActivity activity, View view) {
        this.historyActivity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        // A missing tag makes toString throw, and a tag that is not a decimal int makes parseInt
        // throw.
        historyActivity.getPref().setSelectedQuestionId(Integer.parseInt(((TextView) view.findViewById(ViewIds.tvQuestion)).getTag().toString()));

        Intent intent = new Intent(historyActivity, QOTDActivity.class);
        intent.putExtra("comingFrom", "QOTDHistory");
        historyActivity.startActivity(intent);
    }
}
