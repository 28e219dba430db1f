/*
 * Shows the questions of one finished exam in a list, filtered by four tabs: all, correct,
 * incorrect and flagged. Each show method restyles the four tabs, then clears and refills one
 * static question list from either ExamScoreActivity or SubjectDateProgressActivity, chosen by the
 * intent's comingFrom extra. It then drops the questions that don't match the tab and binds a new
 * ExamScoreAdapter over that same list. onResume replaces the static list and calls showAll, so it
 * must run before any other show method or the list getter, which throw while the list is null.
 */
package com.alrarex.cfalevel1.ExamResult;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrarex.cfalevel1.ExamHistory.SubjectDateProgressActivity;
import com.alrarex.cfalevel1.R;

import app.core.ViewIds;
import app.adapter.DetailExamScoreItemClickListener;
import app.adapter.ExamScoreAdapter;
import app.core.model.Question;
import app.core.storage.AppPreferences;
import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

import unnamed.TabClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class DetailExamScoreActivity extends Activity {
    /**
     * Maps Integer view ids to views and is created on first lookup. A null result from
     * findViewById is stored, but because get then returns null, that id is looked up again on the
     * next call.
     */
    public HashMap findViewCache;
    /**
     * Assigned in onCreate. Reading it through getPref before then throws instead of returning
     * null.
     */
    public AppPreferences pref;
    /**
     * Replaced by a new adapter on every tab switch, each one wrapping the same static list
     * object.
     */
    public ExamScoreAdapter adapter;
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them. It
     * is null until the first onResume. The show methods change it in place, so code that holds
     * this reference sees the list of the current tab.
     */
    public static ArrayList<Question> arrCopyDetailExamScore;

    /**
     * Returns the shared list itself, not a copy. Before the first onResume the field is null and
     * Kotlin's Intrinsics throws UninitializedPropertyAccessException.
     */
    public static final ArrayList<Question> getArrCopyDetailExamScore() {
        ArrayList<Question> arrayList = DetailExamScoreActivity.arrCopyDetailExamScore;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
            // Never reached, because the call above always throws. The throw only tells the
            // compiler that this branch ends here.
            throw null;
        }
        return arrayList;
    }

    // Looks up a view by id, caching the result
    public View findCachedViewById(int i) {
        // The map is created lazily, so an activity that never looks up a view never allocates it.
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        // A cache miss falls back to findViewById. The result is then stored under the boxed id.
        if (view == null) {
            view = findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * In every show method the selected tab gets the detail_tab background and white text, and the
     * other three get grey_history_bg and appcolor text. showAll leaves the refilled list
     * unfiltered.
     */
    public final void showAll() {
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearAll), "linearAll", this, R.drawable.detail_tab);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearCorrect), "linearCorrect", this, R.drawable.grey_history_bg);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearIncorrect), "linearIncorrect", this, R.drawable.grey_history_bg);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearFlagged), "linearFlagged", this, R.drawable.grey_history_bg);
        ((TextView) findCachedViewById(ViewIds.tvAll)).setTextColor(ContextCompat.getColor(this, android.R.color.white));
        ((TextView) findCachedViewById(ViewIds.tvCorrect)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ((TextView) findCachedViewById(ViewIds.tvIncorrect)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ((TextView) findCachedViewById(ViewIds.tvFlagged)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ArrayList arrayList = arrCopyDetailExamScore;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
            throw null;
        }
        // The list is cleared before it is refilled, so switching tabs over and over never stacks
        // up copies of the questions.
        arrayList.clear();
        ArrayList obj;
        // The intent must carry a comingFrom extra; if it is missing, getStringExtra returns null
        // and the equals call throws. If the value is neither ExamScore nor SubjectDateProgress,
        // the list stays empty and the tab shows no rows.
        if (getIntent().getStringExtra("comingFrom").equals("ExamScore")) {
            obj = arrCopyDetailExamScore;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            // addAll copies the element references into this list. Removing entries later in a
            // filtered tab does not change the source activity's list.
            obj.addAll(ExamScoreActivity.getQuestionList());
        } else if (getIntent().getStringExtra("comingFrom").equals("SubjectDateProgress")) {
            obj = arrCopyDetailExamScore;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            obj.addAll(SubjectDateProgressActivity.getQuestionList());
        }
        arrayList = arrCopyDetailExamScore;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
            throw null;
        }
        // The adapter is built over the shared list object itself, so it shows whatever that list
        // holds.
        this.adapter = new ExamScoreAdapter(this, arrayList);
        ListView listView = (ListView) findCachedViewById(ViewIds.listDetail);
        // Kotlin's Intrinsics throws if the layout has no view with this id. The message names
        // listDetail.
        Intrinsics.checkExpressionValueIsNotNull(listView, "listDetail");
        ExamScoreAdapter examScoreAdapter = this.adapter;
        if (examScoreAdapter != null) {
            listView.setAdapter(examScoreAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Refills the list exactly as showAll does, then keeps only the questions whose answerStatus
     * is not 0.
     */
    public final void showCorrect() {
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearAll), "linearAll", this, R.drawable.grey_history_bg);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearCorrect), "linearCorrect", this, R.drawable.detail_tab);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearIncorrect), "linearIncorrect", this, R.drawable.grey_history_bg);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearFlagged), "linearFlagged", this, R.drawable.grey_history_bg);
        ((TextView) findCachedViewById(ViewIds.tvAll)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ((TextView) findCachedViewById(ViewIds.tvCorrect)).setTextColor(ContextCompat.getColor(this, android.R.color.white));
        ((TextView) findCachedViewById(ViewIds.tvIncorrect)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ((TextView) findCachedViewById(ViewIds.tvFlagged)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ArrayList arrayList = arrCopyDetailExamScore;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
            throw null;
        }
        arrayList.clear();
        ArrayList obj;
        if (getIntent().getStringExtra("comingFrom").equals("ExamScore")) {
            obj = arrCopyDetailExamScore;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            obj.addAll(ExamScoreActivity.getQuestionList());
        } else if (getIntent().getStringExtra("comingFrom").equals("SubjectDateProgress")) {
            obj = arrCopyDetailExamScore;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            obj.addAll(SubjectDateProgressActivity.getQuestionList());
        }
        // Keep only correctly answered questions
        for (int i = 0; i < arrCopyDetailExamScore.size(); i++) {
            // The field is read again on each pass, and the loop bound uses its current size.
            // Removals shrink that bound as the loop runs.
            arrayList = arrCopyDetailExamScore;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            Object obj2 = arrayList.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj2, "arrCopyDetailExamScore.get(i)");
            Question question = (Question) obj2;
            // Any answerStatus other than 0 is kept, so values besides 0 and 1 also show here.
            // Trace with statuses [0, 0, 1]: at i=0 the first item is removed, giving [0, 1]. Then
            // i-- and i++ bring i back to 0, and the second item is checked and removed. The last
            // item is kept at i=0.
            if (question.answerStatus == 0) {
                arrayList = arrCopyDetailExamScore;
                if (arrayList != null) {
                    arrayList.remove(question);
                    // The removal shifts the next element into index i, so i is stepped back to
                    // check it. Without this, the second of two neighbouring removals would be
                    // skipped.
                    i--;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                    throw null;
                }
            }
        }
        arrayList = arrCopyDetailExamScore;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
            throw null;
        }
        // The adapter is built only after filtering, so it sees just the kept questions.
        this.adapter = new ExamScoreAdapter(this, arrayList);
        ListView listView = (ListView) findCachedViewById(ViewIds.listDetail);
        Intrinsics.checkExpressionValueIsNotNull(listView, "listDetail");
        ExamScoreAdapter examScoreAdapter = this.adapter;
        if (examScoreAdapter != null) {
            listView.setAdapter(examScoreAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Refills the list, then drops every question whose answerStatus is 1, so any other status, 0
     * included, stays visible.
     */
    public final void showIncorrect() {
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearAll), "linearAll", this, R.drawable.grey_history_bg);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearCorrect), "linearCorrect", this, R.drawable.grey_history_bg);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearIncorrect), "linearIncorrect", this, R.drawable.detail_tab);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearFlagged), "linearFlagged", this, R.drawable.grey_history_bg);
        ((TextView) findCachedViewById(ViewIds.tvAll)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ((TextView) findCachedViewById(ViewIds.tvCorrect)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ((TextView) findCachedViewById(ViewIds.tvIncorrect)).setTextColor(ContextCompat.getColor(this, android.R.color.white));
        ((TextView) findCachedViewById(ViewIds.tvFlagged)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ArrayList arrayList = arrCopyDetailExamScore;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
            throw null;
        }
        arrayList.clear();
        ArrayList obj;
        if (getIntent().getStringExtra("comingFrom").equals("ExamScore")) {
            obj = arrCopyDetailExamScore;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            obj.addAll(ExamScoreActivity.getQuestionList());
        } else if (getIntent().getStringExtra("comingFrom").equals("SubjectDateProgress")) {
            obj = arrCopyDetailExamScore;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            obj.addAll(SubjectDateProgressActivity.getQuestionList());
        }
        // Keep only incorrectly answered questions
        for (int i = 0; i < arrCopyDetailExamScore.size(); i++) {
            arrayList = arrCopyDetailExamScore;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            Object obj2 = arrayList.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj2, "arrCopyDetailExamScore.get(i)");
            Question question = (Question) obj2;
            // Only the value 1 is removed. In the same way as the correct tab, the i-- below
            // re-checks the element that has just shifted into slot i.
            if (question.answerStatus == 1) {
                arrayList = arrCopyDetailExamScore;
                if (arrayList != null) {
                    arrayList.remove(question);
                    i--;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                    throw null;
                }
            }
        }
        arrayList = arrCopyDetailExamScore;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
            throw null;
        }
        this.adapter = new ExamScoreAdapter(this, arrayList);
        ListView listView = (ListView) findCachedViewById(ViewIds.listDetail);
        Intrinsics.checkExpressionValueIsNotNull(listView, "listDetail");
        ExamScoreAdapter examScoreAdapter = this.adapter;
        if (examScoreAdapter != null) {
            listView.setAdapter(examScoreAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Refills the list, then keeps only the questions whose flagged field is not 0.
     */
    public final void showFlagged() {
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearAll), "linearAll", this, R.drawable.grey_history_bg);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearCorrect), "linearCorrect", this, R.drawable.grey_history_bg);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearIncorrect), "linearIncorrect", this, R.drawable.grey_history_bg);
        StringHelper.applyLayoutStyle((LinearLayout) findCachedViewById(ViewIds.linearFlagged), "linearFlagged", this, R.drawable.detail_tab);
        ((TextView) findCachedViewById(ViewIds.tvAll)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ((TextView) findCachedViewById(ViewIds.tvCorrect)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ((TextView) findCachedViewById(ViewIds.tvIncorrect)).setTextColor(ContextCompat.getColor(this, R.color.appcolor));
        ((TextView) findCachedViewById(ViewIds.tvFlagged)).setTextColor(ContextCompat.getColor(this, android.R.color.white));
        ArrayList arrayList = arrCopyDetailExamScore;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
            throw null;
        }
        arrayList.clear();
        ArrayList obj;
        if (getIntent().getStringExtra("comingFrom").equals("ExamScore")) {
            obj = arrCopyDetailExamScore;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            obj.addAll(ExamScoreActivity.getQuestionList());
        } else if (getIntent().getStringExtra("comingFrom").equals("SubjectDateProgress")) {
            obj = arrCopyDetailExamScore;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            obj.addAll(SubjectDateProgressActivity.getQuestionList());
        }
        // Keep only flagged questions
        for (int i = 0; i < arrCopyDetailExamScore.size(); i++) {
            arrayList = arrCopyDetailExamScore;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                throw null;
            }
            Object obj2 = arrayList.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj2, "arrCopyDetailExamScore.get(i)");
            Question question = (Question) obj2;
            // Any nonzero flagged value counts as flagged. With flagged values [1, 0, 0], the
            // first item stays at i=0. At i=1 the second is removed, and after i-- the third, now
            // at index 1, is checked and removed.
            if (question.flagged == 0) {
                arrayList = arrCopyDetailExamScore;
                if (arrayList != null) {
                    arrayList.remove(question);
                    i--;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
                    throw null;
                }
            }
        }
        arrayList = arrCopyDetailExamScore;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrCopyDetailExamScore");
            throw null;
        }
        this.adapter = new ExamScoreAdapter(this, arrayList);
        ListView listView = (ListView) findCachedViewById(ViewIds.listDetail);
        Intrinsics.checkExpressionValueIsNotNull(listView, "listDetail");
        ExamScoreAdapter examScoreAdapter = this.adapter;
        if (examScoreAdapter != null) {
            listView.setAdapter(examScoreAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Throws through Intrinsics if called before onCreate has assigned pref.
     */
    public final AppPreferences getPref() {
        AppPreferences appPreferences = this.pref;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The fullscreen flag below is set before setContentView, and the view lookups that follow
        // need the layout to be set first.
        super.onCreate(bundle);
        Window window = getWindow();
        // Set before setContentView so the layout is drawn without the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detailexamscore);
        // Each tab and the back button below get a TabClickListener built from this activity and
        // an index from 0 to 4. List rows get a DetailExamScoreItemClickListener.
        this.pref = new AppPreferences(this);
        ((ImageButton) findCachedViewById(ViewIds.imbtnBack)).setOnClickListener(new TabClickListener(0, this));
        ((LinearLayout) findCachedViewById(ViewIds.linearAll)).setOnClickListener(new TabClickListener(1, this));
        ((LinearLayout) findCachedViewById(ViewIds.linearCorrect)).setOnClickListener(new TabClickListener(2, this));
        ((LinearLayout) findCachedViewById(ViewIds.linearIncorrect)).setOnClickListener(new TabClickListener(3, this));
        ((LinearLayout) findCachedViewById(ViewIds.linearFlagged)).setOnClickListener(new TabClickListener(4, this));
        ((ListView) findCachedViewById(ViewIds.listDetail)).setOnItemClickListener(new DetailExamScoreItemClickListener(this));
    }

    @Override
    public void onResume() {
        // Everything below runs on each resume, so the category title and the All tab are set up
        // again whenever the activity comes back to the foreground.
        super.onResume();
        TextView textView = (TextView) findCachedViewById(ViewIds.tvCategory);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvCategory");
        // Shows the intent's Category extra as the title. The activity's own intent stays the same
        // unless it is replaced, so this value is the same on every resume.
        textView.setText(getIntent().getStringExtra("Category"));
        // A new list replaces the static one on each resume. Code still holding the old reference
        // keeps its old contents, while getArrCopyDetailExamScore returns the new list. This must
        // come before showAll, which throws while the field is null.
        arrCopyDetailExamScore = new ArrayList();
        // Each resume goes back to the All tab, even if another tab was selected before the
        // activity was paused.
        showAll();
    }
}
