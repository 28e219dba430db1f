/*
 * Loads per-category exam statistics from the application-wide database each time the view is
 * created and stores them in examHistoryList. It then sorts that list with worstFirstComparator
 * and passes it to an ExamHistoryAdapter. Both tab layouts use TabToggleClickListener, built with
 * the layouts and titles in opposite order, so one listener class serves both tabs.
 * getExamHistoryList only works after onCreateView has run.
 */
package app.examhistory;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.model.CategoryExamHistory;
import app.core.storage.ExamDatabase;

import com.alrarex.cfalevel1.R;
import com.alrarex.cfalevel1.utility_database.MyApplication;

import kotlin.jvm.internal.Intrinsics;

import unnamed.TabToggleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Builds the exam-history screen: a list sorted worst score first, two tabs that switch the list
 * between views, and item clicks that open details.
 */
public final class ExamHistoryFragment extends Fragment {
    /**
     * This field is only read in onDestroyView, where it is cleared if it is not null.
     */
    public HashMap cache;

    /**
     * Both comparators are held as fields so the same instances are reused for every sort. Only
     * worstFirstComparator is applied inside this class.
     */
    public Comparator<CategoryExamHistory> worstFirstComparator = new WorstFirstComparator();
    public Comparator<CategoryExamHistory> bestFirstComparator = new BestFirstComparator();
    public ExamDatabase examDatabase;
    public ArrayList<CategoryExamHistory> examHistoryList;

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        View rootView = inflater.inflate(R.layout.fragment_examhistory, container, false);
        LinearLayout layoutWorst = (LinearLayout) rootView.findViewById(R.id.linearWorstSub);
        LinearLayout layoutBest = (LinearLayout) rootView.findViewById(R.id.linearBestSub);
        TextView title1 = (TextView) rootView.findViewById(R.id.tvWorst);
        TextView title2 = (TextView) rootView.findViewById(R.id.tvBest);
        ListView listExamHistory = (ListView) rootView.findViewById(R.id.list_examhistory);

        // If the database or its stats list is null, view creation stops with a
        // NullPointerException.
        ExamDatabase database = MyApplication.getDatabase();
        if (database == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        examDatabase = database;
        if (examDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        ArrayList<CategoryExamHistory> history = examDatabase.getCategoryStats();
        if (history == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        examHistoryList = history;
        if (this.examHistoryList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrExamHistory");
            throw null;
        }
        // Sorted worst score first before the adapter is built, so the first view shown is in that
        // order regardless of the order the database returned.
        Collections.sort(this.examHistoryList, this.worstFirstComparator);
        Intrinsics.checkExpressionValueIsNotNull(listExamHistory, "listExamHistory");
        // getActivity returns null when the fragment is not attached. In that case a
        // NullPointerException is thrown instead of building the adapter.
        FragmentActivity activiy = this.getActivity();
        if (activiy == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activiy, "activity!!");
        if (this.examHistoryList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrExamHistory");
            throw null;
        }
        listExamHistory.setAdapter(new ExamHistoryAdapter(activiy, this.examHistoryList));

        // The leading number tells the shared listener which tab was tapped.
        layoutWorst.setOnClickListener(new TabToggleClickListener(
            0,
            this,
            listExamHistory,
            layoutWorst,
            layoutBest,
            title1,
            title2
        ));


        // Uses the same constructor with the arguments mirrored: tab index 1 is followed by this
        // tab's own layout and title, then the other tab's.
        layoutBest.setOnClickListener(new TabToggleClickListener(
            1,
            this,
            listExamHistory,
            layoutBest,
            layoutWorst,
            title2,
            title1
        ));


        // The item click listener receives this fragment rather than the list itself.
        listExamHistory.setOnItemClickListener(new ExamHistoryItemClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is copied to a local before the null check. Clearing it drops the cached
        // entries when the view is destroyed, while the fragment instance itself may live on.
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Before onCreateView has assigned the list, this throws UninitializedPropertyAccessException
     * naming arrExamHistory.
     */
    public final ArrayList<CategoryExamHistory> getExamHistoryList() {
        ArrayList<CategoryExamHistory> list = examHistoryList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrExamHistory");
            throw null;
        }
        return list;
    }
}
