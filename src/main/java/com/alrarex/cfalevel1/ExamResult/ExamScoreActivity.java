/*
 * Takes the exam's questions from the source the last-screen preference names, groups them by
 * category id, and shows the overall score, the stored date and the time taken. A row follows for
 * each category with its right count and percentage. The grouped lists stay in arrCatId for the
 * category getters, and the static lists stay reachable from other screens after this one closes.
 */
package com.alrarex.cfalevel1.ExamResult;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrarex.cfalevel1.Dashboard.PastExamActivity;
import com.alrarex.cfalevel1.ExamHistory.SubjectDateProgressActivity;
import com.alrarex.cfalevel1.R;
import com.alrarex.cfalevel1.utility_database.MyApplication;

import app.adapter.ExamScoreClickListener;
import app.core.model.Question;
import app.core.storage.AppPreferences;
import app.core.storage.ExamDatabase;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Score of one exam with a row per category: the exam just taken, or the one the past-exam or
 * exam-history screen handed over, as the previous-screen preference tells.
 */
public final class ExamScoreActivity extends Activity {
    /** The exam's questions; Retake replays them. */
    public static ArrayList<Question> arrExamScore = new ArrayList<>();
    /** The tapped category's questions, which the detail screen lists. */
    public static ArrayList<Question> arrDetailExamScore = new ArrayList<>();
    /** The exam's questions by category id. */
    public final TreeMap<Integer, ArrayList<Question>> arrCatId = new TreeMap<>();
    public AppPreferences pref;
    public ExamDatabase db;

    public static ArrayList<Question> getArrExamScore() {
        return arrExamScore;
    }

    public static ArrayList<Question> getQuestionList() {
        return arrDetailExamScore;
    }

    public static void setArrDetailExamScore(ArrayList<Question> questions) {
        arrDetailExamScore = questions;
    }

    /**
     * A category with no questions in this exam gets a fresh empty list that is not put in the
     * map, so callers never get null.
     */
    public ArrayList<Question> getArrCatId(int categoryId) {
        ArrayList<Question> questions = arrCatId.get(categoryId);
        return questions == null ? new ArrayList<Question>() : questions;
    }

    /**
     * Fixed ids 1 to 4; getArrCatId3 on an exam without category 3 returns an empty list.
     */
    public ArrayList<Question> getArrCatId1() {
        return getArrCatId(1);
    }

    public ArrayList<Question> getArrCatId2() {
        return getArrCatId(2);
    }

    public ArrayList<Question> getArrCatId3() {
        return getArrCatId(3);
    }

    public ArrayList<Question> getArrCatId4() {
        return getArrCatId(4);
    }

    public AppPreferences getPref() {
        return pref;
    }

    public ExamDatabase getDb() {
        return db;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examscore);
        pref = new AppPreferences(this);
        db = MyApplication.getDatabase();
        // A new list each time, so the exam screen's own list is never this one.
        if (pref.getLastScreen().equals("PastExam")) {
            arrExamScore = new ArrayList<>(PastExamActivity.getPastExamList());
        } else if (pref.getLastScreen().equals("SubjectDateProgress")) {
            // Both named screens hand over their list; any other value of the preference falls to
            // the database lookup below.
            arrExamScore = new ArrayList<>(SubjectDateProgressActivity.getQuestionList());
        } else {
            // The exam is found by the stored exam date, and the first match's key loads its
            // questions from the database.
            arrExamScore = db.getQuestionsByKey(db.getExamByDate(pref.getExamDate()).get(0).getUniversalCatQueId());
        }

        int correct = 0;
        for (Question question : arrExamScore) {
            // The first question of a category creates its list; the TreeMap keeps ids ascending,
            // so rows come out in category order, e.g. 1, 2, 4.
            if (!arrCatId.containsKey(question.category)) {
                arrCatId.put(question.category, new ArrayList<Question>());
            }
            arrCatId.get(question.category).add(question);
            // Only answerStatus exactly 1 counts as right; any other value counts as not right.
            correct += question.answerStatus == 1 ? 1 : 0;
        }
        ((TextView) findViewById(R.id.tvExamScore)).setText(
                correct + " of " + arrExamScore.size() + " correct");
        ((TextView) findViewById(R.id.tvDate)).setText(pref.getExamDate());
        ((TextView) findViewById(R.id.tvTimeTaken)).setText(pref.getTimeTaken());

        // An empty exam shows "0 of 0 correct" above and adds no category rows.
        LinearLayout list = findViewById(R.id.linearList);
        for (Map.Entry<Integer, ArrayList<Question>> category : arrCatId.entrySet()) {
            int right = 0;
            for (Question question : category.getValue()) {
                right += question.answerStatus == 1 ? 1 : 0;
            }
            View row = getLayoutInflater().inflate(R.layout.row_examresult, list, false);
            ((TextView) row.findViewById(R.id.tvCategory)).setText(db.getTreatmentCategory(category.getKey()));
            ((TextView) row.findViewById(R.id.tvResult)).setText(right + " of " + category.getValue().size() + " correct");
            TextView status = row.findViewById(R.id.tvStatus);
            // Integer percentage, rounded down: 2 of 3 gives 200 / 3 = 66. The size is never 0,
            // since a list exists only once a question was added to it.
            status.setText(right * 100 / category.getValue().size() + "%");
            // The category id is stored on the status view's tag; the whole row goes to the click
            // listener.
            status.setTag(category.getKey());
            row.setOnClickListener(new ExamScoreClickListener(this, row));
            list.addView(row);
        }
        // Back and Retake use one listener class, told apart by the first argument, 0 or 1.
        findViewById(R.id.imbtnBack).setOnClickListener(new unnamed.ExamScoreClickListener(0, this));
        findViewById(R.id.tv_retake).setOnClickListener(new unnamed.ExamScoreClickListener(1, this));
    }
}
