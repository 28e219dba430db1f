/*
 * Fragment-hosted counterpart of the history row listener. On click it takes the question id from
 * the tag of the row's tvQuestion TextView, saves it in the fragment's preferences and starts
 * QOTDActivity with comingFrom set to QOTDHistory.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.core.ViewIds;
import app.core.storage.AppPreferences;
import com.alrarex.cfalevel1.Dashboard.QOTDActivity;

public final class QuestionClickListener implements View.OnClickListener {
    public final QotdHistoryFragment host;
    public final View view;

    public QuestionClickListener(QotdHistoryFragment host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        // The fragment's pref must be assigned before any click; otherwise the
        // uninitialized-property exception is thrown before anything is stored.
        AppPreferences appPreferences = host.pref;
        if (appPreferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        appPreferences.setSelectedQuestionId(Integer.parseInt(((TextView) view.findViewById(ViewIds.tvQuestion)).getTag().toString()));

        Intent intent = new Intent(host.getActivity(), QOTDActivity.class);
        intent.putExtra("comingFrom", "QOTDHistory");
        host.startActivity(intent);
    }
}
