/*
 * Builds a list row and a chart point for each stored exam, read from the database's exam history
 * each time the screen resumes. onCreate only sets the layout, database, preferences, back button
 * and the chart's fill formatter. onResume clears and refills the rows and passes the percentages,
 * in row order, to the chart. The static pastExamList outlives the activity, and the score screen
 * copies it when the last-screen preference is "PastExam".
 */
package com.alrarex.cfalevel1.Dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrarex.cfalevel1.R;
import com.alrarex.cfalevel1.utility_database.MyApplication;
import com.github.mikephil.charting.charts.LineChart;

import app.core.ViewIds;
import app.core.model.ExamSummary;
import app.core.model.Question;
import app.core.storage.AppPreferences;
import app.core.storage.ExamDatabase;
import app.dashboard.BackButtonClickListener;
import app.dashboard.ChartFillLineFormatter;
import app.dashboard.PastExamCategoryClickListener;

import java.util.ArrayList;

/**
 * The stored exams, each with its score, and a line chart of the scores; a tap opens that exam's
 * score screen.
 */
public final class PastExamActivity extends Activity {
    /** Questions of the tapped exam, handed to the score screen. */
    public static ArrayList<Question> pastExamList = new ArrayList<>();
    public ExamDatabase database;
    public AppPreferences preferences;

    /**
     * Static, so the score screen reads it without holding this activity.
     */
    public static ArrayList<Question> getPastExamList() {
        return pastExamList;
    }

    public static void setPastExamList(ArrayList<Question> questions) {
        pastExamList = questions;
    }

    /**
     * Looks the view up with findViewById on every call.
     */
    public View findCachedView(int id) {
        return findViewById(id);
    }

    public ExamDatabase getDatabase() {
        return database;
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pastexam);
        database = MyApplication.getDatabase();
        preferences = new AppPreferences(this);
        findViewById(R.id.imbtnBack).setOnClickListener(new BackButtonClickListener(this));
        ((LineChart) findCachedView(ViewIds.chart)).setFillFormatter(new ChartFillLineFormatter(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so an exam retaken from here is listed too.
        LinearLayout list = findViewById(R.id.linearPastExam);
        // Without clearing, each resume would append a second set of rows under the first.
        list.removeAllViews();
        // Filled in the same order as the rows, so chart point n matches row n.
        ArrayList<Integer> scores = new ArrayList<>();
        for (ExamSummary exam : database.getExamHistory()) {
            // Inflated against the list for its layout params but not attached; addView below
            // attaches it.
            View row = getLayoutInflater().inflate(R.layout.row_examresult, list, false);
            ((TextView) row.findViewById(R.id.tvCategory)).setText(exam.getDate());
            ((TextView) row.findViewById(R.id.tvResult)).setText(
                    exam.getCorrectCount() + " of " + exam.getTotalAnswers() + " correct | " + exam.getTimeTaken());
            ((TextView) row.findViewById(R.id.tvStatus)).setText(exam.getCorrectPercentage() + "%");
            // Each row's listener holds its own exam, so a tap doesn't depend on the loop's state.
            row.setOnClickListener(new PastExamCategoryClickListener(this, exam));
            list.addView(row);
            scores.add(exam.getCorrectPercentage());
        }
        ((LineChart) findCachedView(ViewIds.chart)).setScores(scores);
    }
}
