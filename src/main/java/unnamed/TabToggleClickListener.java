/*
 * Makes one of two paired tabs the active one when it is clicked. Both tabs are restyled so that
 * only the tapped one gets the highlighted background and white title. The fragment's history list
 * is then sorted in place with one of the fragment's two comparators, and the list view is told to
 * redraw. The same class serves both tabs, each instance built with the pair in its own order, so
 * the tapped tab is always the one passed first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.examhistory.ExamHistoryFragment;
import app.text.StringHelper;

import com.alrarex.cfalevel1.R;

import java.util.Collections;

/**
 * Worst (0) / Best (1) tab of the exam history: highlights the tapped tab, dims the other, and
 * re-sorts the shown list in that tab's order.
 */
public final class TabToggleClickListener implements View.OnClickListener {
    public final int index;
    public final ExamHistoryFragment fragment;
    public final ListView list;
    public final LinearLayout tab, otherTab;
    public final TextView title, otherTitle;

    public TabToggleClickListener(int index, ExamHistoryFragment fragment, ListView list, LinearLayout tab,
                                  LinearLayout otherTab, TextView title, TextView otherTitle) {
        this.index = index;
        this.fragment = fragment;
        this.list = list;
        this.tab = tab;
        this.otherTab = otherTab;
        this.title = title;
        this.otherTitle = otherTitle;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = view.getContext();
        StringHelper.applyLayoutStyle(tab, "tab", ctx, R.drawable.detail_tab);
        StringHelper.applyLayoutStyle(otherTab, "otherTab", ctx, R.drawable.grey_history_bg);
        title.setTextColor(ContextCompat.getColor(ctx, android.R.color.white));
        otherTitle.setTextColor(ContextCompat.getColor(ctx, R.color.appcolor));
        // The list from getExamHistoryList is sorted in place, so the adapter must be showing that
        // same list object for notifyDataSetChanged to reveal the new order; index 0 picks the
        // worst-first comparator and any other value the best-first one.
        Collections.sort(fragment.getExamHistoryList(), index == 0 ? fragment.worstFirstComparator : fragment.bestFirstComparator);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
    }
}
