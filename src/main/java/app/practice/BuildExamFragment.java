/*
 * Drives a three-step exam setup screen inside one fragment: answer mode, then category choice,
 * then question count, with the step field choosing which of three panels and dot indicators
 * showStep shows. onCreateView binds the views, writes default view, flagged and answer modes to
 * AppPreferences, selects every loaded category, and passes the fragment itself to the click,
 * touch and seekbar listeners. Entering the count step saves the selected ids to preferences. It
 * then counts the flagged and unattempted questions for them from the database and sets the
 * seekbar range through resetProgress or setupFlaggedProgress. onResume returns to the first step
 * and enables Next again.
 */
package app.practice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alrarex.cfalevel1.utility_database.MyApplication;

import app.core.model.TreatmentCategory;
import app.core.storage.AppPreferences;
import app.core.storage.ExamDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import unnamed.AnswerModeClickListener;
import unnamed.ExamQuestionFlagClickListener;

/**
 * BuildExamFragment — configures exam settings.
 */
public final class BuildExamFragment extends Fragment {

    /**
     * Categories loaded from the database in onCreateView; this list is what the category adapter
     * is built from.
     */
    public ArrayList<TreatmentCategory> categories;
    /**
     * Ids of the chosen categories; it starts with every loaded id and is joined into preferences
     * each time the count step is shown.
     */
    public ArrayList<Integer>           selectedCategories;
    public TreatmentCategoryAdapter     categoryAdapter;
    public ExamDatabase                 database;
    public AppPreferences               prefs;
    /**
     * step chooses the panel in showStep and is set back to 0 in onResume; both counts are
     * recomputed each time the count step is shown.
     */
    public int step, attemptableCount, flaggedCount;

    /**
     * Bound in onCreateView and then used by showStep and the two progress methods, so those need
     * onCreateView to have run first.
     */
    public LinearLayout layoutCategory, layoutShowAns, layoutNoOfQuestion;
    public ImageView    dotImage1, dotImage2, dotImage3;
    public TextView     flagQueText, noOfQueDescText;
    public RelativeLayout     flagQueLayout;
    public SeekBar      progressSeekBar;
    /**
     * Maps view id to the view found under the root view; cleared in onDestroyView(), so views from
     * an old root are not reused.
     */
    public HashMap      viewCache;

    /**
     * getView() is still null while this method runs, so findCachedView would return null here;
     * that is why every view is taken from the new root with findViewById instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ── inflate ───────────────────────────────────────────────────────
        View view = inflater.inflate(
                com.alrarex.cfalevel1.R.layout.fragment_buildexam, container, false);

        // ── bind views ────────────────────────────────────────────────────
        RelativeLayout relViewMode    = view.findViewById(com.alrarex.cfalevel1.R.id.relviewpage);
        layoutShowAns                 = view.findViewById(com.alrarex.cfalevel1.R.id.linear_showans);
        layoutCategory                = view.findViewById(com.alrarex.cfalevel1.R.id.linear_category);
        layoutNoOfQuestion            = view.findViewById(com.alrarex.cfalevel1.R.id.linear_noofquestion);
        Button   btnNext              = view.findViewById(com.alrarex.cfalevel1.R.id.btnNext);
        dotImage1                     = view.findViewById(com.alrarex.cfalevel1.R.id.ivdot1);
        dotImage2                     = view.findViewById(com.alrarex.cfalevel1.R.id.ivdot2);
        dotImage3                     = view.findViewById(com.alrarex.cfalevel1.R.id.ivdot3);

        // ── answer mode radio row ─────────────────────────────────────────
        RelativeLayout relAnswersAtEnd = view.findViewById(com.alrarex.cfalevel1.R.id.rel_showansatend);
        RelativeLayout relAnswerAsGo   = view.findViewById(com.alrarex.cfalevel1.R.id.rel_showansasgo);
        TextView       tvAnsAtEnd      = view.findViewById(com.alrarex.cfalevel1.R.id.tv_ansatend);
        TextView       tvAnsAsGo       = view.findViewById(com.alrarex.cfalevel1.R.id.tv_ansasgo);
        ListView       listCategory    = view.findViewById(com.alrarex.cfalevel1.R.id.list_category);

        // ── all / flagged row ─────────────────────────────────────────────
        flagQueLayout  = view.findViewById(com.alrarex.cfalevel1.R.id.rel_flagQue);
        RelativeLayout relAllQue = view.findViewById(com.alrarex.cfalevel1.R.id.rel_allQue);
        flagQueText    = view.findViewById(com.alrarex.cfalevel1.R.id.tv_flagQue);
        TextView tvAllQue = view.findViewById(com.alrarex.cfalevel1.R.id.tv_allQue);

        // ── seekbar ───────────────────────────────────────────────────────
        progressSeekBar  = view.findViewById(com.alrarex.cfalevel1.R.id.seekbar_progressQue);
        TextView tvNoOfQue = view.findViewById(com.alrarex.cfalevel1.R.id.tv_noofQue);
        noOfQueDescText  = view.findViewById(com.alrarex.cfalevel1.R.id.tv_noofque_desc);

        // ── db + prefs ────────────────────────────────────────────────────
        database = MyApplication.getDatabase();
        prefs    = new AppPreferences(getActivity());
        // These defaults are written again each time the view is created: view mode 1, answers
        // shown as you go, and flagged mode 0, so the count step starts on the unattempted range.
        prefs.setViewMode(1);
        prefs.setFlaggedMode(0);
        prefs.setShowAnswerMode("AsGo");

        // ── answer mode click listeners ───────────────────────────────────
        relAnswersAtEnd.setOnClickListener(
                new AnswerModeClickListener(0, this, relAnswersAtEnd, relAnswerAsGo, tvAnsAtEnd, tvAnsAsGo));
        relAnswerAsGo.setOnClickListener(
                new AnswerModeClickListener(1, this, relAnswerAsGo, relAnswersAtEnd, tvAnsAsGo, tvAnsAtEnd));

        // ── categories ────────────────────────────────────────────────────
        categories         = new ArrayList<>();
        selectedCategories = new ArrayList<>();
        categories         = database.getTreatmentCategories();
        // Every category starts out selected; for categories with ids 2, 5 and 9 the list becomes
        // [2, 5, 9] before any item is clicked.
        for (int i = 0; i < categories.size(); i++) {
            TreatmentCategory cat = categories.get(i);
            selectedCategories.add(cat.id);
        }
        categoryAdapter = new TreatmentCategoryAdapter(getActivity(), categories);
        listCategory.setAdapter(categoryAdapter);

        relViewMode.setOnTouchListener(new LayoutTouchListener(this, getActivity()));
        listCategory.setOnTouchListener(new CategoryTouchListener(this, getActivity()));
        listCategory.setOnItemClickListener(new CategoryItemClickListener(this));

        // ── all / flagged click listeners ────────────────────────────────
        flagQueLayout.setOnClickListener(
                new ExamQuestionFlagClickListener(0, this, relAllQue, tvAllQue));
        relAllQue.setOnClickListener(
                new ExamQuestionFlagClickListener(1, this, relAllQue, tvAllQue));

        // ── seekbar ───────────────────────────────────────────────────────
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(tvNoOfQue));

        // ── next button ───────────────────────────────────────────────────
        btnNext.setOnClickListener(new BuildExamClickListener(this, tvNoOfQue));

        // ── show first step ───────────────────────────────────────────────
        showStep();

        return view;
    }

    // Looks a view up in the fragment's root view once and caches it by id
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is made lazily, so it is still null if no lookup ever happened.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts over at answer mode and enables Next, which resetProgress may have
        // disabled when no question was available; the root view exists by now, so the cached
        // lookup finds the button.
        step = 0;
        findCachedView(app.core.ViewIds.btnNext).setEnabled(true);
        showStep();
    }

    // ── step navigation ──────────────────────────────────────────────────

    public final void showStep() {
        // A step of 0 shows answer mode and 1 shows categories; any other value shows the count
        // step. Each case makes one panel visible and marks its dot as selected.
        switch (step) {
            case 0:     // answer mode selection
                layoutShowAns.setVisibility(View.VISIBLE);
                layoutCategory.setVisibility(View.GONE);
                layoutNoOfQuestion.setVisibility(View.GONE);
                dotImage1.setImageResource(com.alrarex.cfalevel1.R.drawable.selected_dot);
                dotImage2.setImageResource(com.alrarex.cfalevel1.R.drawable.default_dot);
                dotImage3.setImageResource(com.alrarex.cfalevel1.R.drawable.default_dot);
                break;
            case 1:     // category selection
                layoutShowAns.setVisibility(View.GONE);
                layoutCategory.setVisibility(View.VISIBLE);
                layoutNoOfQuestion.setVisibility(View.GONE);
                dotImage1.setImageResource(com.alrarex.cfalevel1.R.drawable.default_dot);
                dotImage2.setImageResource(com.alrarex.cfalevel1.R.drawable.selected_dot);
                dotImage3.setImageResource(com.alrarex.cfalevel1.R.drawable.default_dot);
                // Next works again after the count step disabled it for want of questions; step 0
                // is reached only from here or from onResume, which enables it too.
                findCachedView(app.core.ViewIds.btnNext).setEnabled(true);
                break;
            default:     // question count selection
                layoutShowAns.setVisibility(View.GONE);
                layoutCategory.setVisibility(View.GONE);
                layoutNoOfQuestion.setVisibility(View.VISIBLE);
                dotImage1.setImageResource(com.alrarex.cfalevel1.R.drawable.default_dot);
                dotImage2.setImageResource(com.alrarex.cfalevel1.R.drawable.default_dot);
                dotImage3.setImageResource(com.alrarex.cfalevel1.R.drawable.selected_dot);

                // save selected categories
                prefs.setCategories(
                        CollectionsKt.joinToString(selectedCategories, ",", "", "", -1, "...", null));

                // count flagged
                flaggedCount = database.countFlaggedInCategories(prefs.getCategories());
                // attemptableCount is the size of the list that getRandomUnattempted returns for
                // 100 and the saved ids.
                attemptableCount = database.getRandomUnattempted(
                        100, prefs.getCategories()).size();

                // With no flagged questions the flagged row stops taking clicks, loses its
                // background and greys its text. The code then falls through to resetProgress,
                // which also stores flagged mode 0 even if 1 was stored.
                if (flaggedCount == 0) {
                    flagQueLayout.setClickable(false);
                    flagQueLayout.setBackground(null);
                    TextView tvFlag = (TextView) findCachedView(app.core.ViewIds.tv_flagQue);
                    tvFlag.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.darker_gray));
                } else {
                    // Reads the stored flagged mode directly, defaulting to 0; only 1 picks the
                    // flagged range, and the break skips resetProgress, which would write mode 0
                    // back.
                    if (prefs.sharedPreferences.getInt(prefs.flaggedModeKey, 0) == 1) {
                        setupFlaggedProgress();
                        break;
                    }
                }
                resetProgress();
                break;
        }
    }

    /**
     * Sets up the count step for unattempted questions and stores flagged mode 0, with the bar at
     * 0 and the label "1". For example, attemptableCount 37 enables Next and gives max 37 and a
     * text naming 37; a count of 0 disables Next and shows "0".
     */
    public final void resetProgress() {
        prefs.setFlaggedMode(0);
        progressSeekBar.setProgress(0);
        TextView tv = (TextView) findCachedView(app.core.ViewIds.tv_noofQue);
        tv.setText("1");
        if (attemptableCount > 0) {
            Button btnNext = (Button) findCachedView(app.core.ViewIds.btnNext);
            btnNext.setEnabled(true);
            progressSeekBar.setMax(attemptableCount);
            noOfQueDescText.setText("Based on your selections you can attempt a maximum of "
                    + attemptableCount + " questions for this test.");
        } else {
            Button btnNext = (Button) findCachedView(app.core.ViewIds.btnNext);
            btnNext.setEnabled(false);
            progressSeekBar.setProgress(0);
            TextView tvNoQ = (TextView) findCachedView(app.core.ViewIds.tv_noofQue);
            tvNoQ.setText("0");
        }
    }

    /**
     * Sets up the flagged range, stores flagged mode 1 and caps the bar at 100. For example, 42
     * flagged gives max 42 and a text naming 42, while 250 gives max 100 and the noofquedesc
     * string. A count of zero or less sets neither, and Next's state is left as it was.
     */
    public final void setupFlaggedProgress() {
        prefs.setFlaggedMode(1);
        progressSeekBar.setProgress(0);
        TextView tv = (TextView) findCachedView(app.core.ViewIds.tv_noofQue);
        tv.setText("1");
        if (flaggedCount > 0) {
            if (flaggedCount < 100) {
                progressSeekBar.setMax(flaggedCount);
                noOfQueDescText.setText(
                        "Based on your selections you can attempt a maximum of "
                        + flaggedCount + " questions for this test.");
            } else {
                progressSeekBar.setMax(100);
                noOfQueDescText.setText(getResources().getString(com.alrarex.cfalevel1.R.string.noofquedesc));
            }
        }
    }

    // ── accessors ─────────────────────────────────────────────────────────
    public final ArrayList<TreatmentCategory> getCategories()      { return categories; }
    /**
     * The getters return the fields themselves, so changes a caller makes to selectedCategories
     * are what the count step later joins and saves.
     */
    public final ArrayList<Integer>           getSelectedCategories() { return selectedCategories; }
    public final ExamDatabase                 getDatabase()         { return database; }
    public final AppPreferences               getPrefs()            { return prefs; }

}
