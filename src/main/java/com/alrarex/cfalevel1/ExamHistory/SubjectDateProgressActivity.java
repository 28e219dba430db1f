/*
 * Shows the result of one exam for a subject on a date. onCreate takes the ExamSummary from
 * SubjectProgressDetailActivity's static holder and the category and date from intent extras, then
 * fills the counts, a circular progress ring, a colored score label and a one-row list. Views are
 * looked up through findCachedViewById, which keeps them in a per-instance map. The click
 * listeners are given this activity, and the exam, database and preferences are exposed through
 * getters, with a separate static question list.
 */
package com.alrarex.cfalevel1.ExamHistory;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.gilson.tlcpb.widget.TwoLevelCircularProgressBar;

import com.alrarex.cfalevel1.R;
import com.alrarex.cfalevel1.utility_database.MyApplication;

import app.core.ViewIds;
import app.core.model.ExamSummary;
import app.core.model.Question;
import app.core.storage.AppPreferences;
import app.core.storage.ExamDatabase;
import app.examhistory.SubjectDateItemClickListener;
import app.examhistory.SubjectProgressDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.SubjectProgressClickListener;

public final class SubjectDateProgressActivity extends Activity {
   /**
    * Static, so the value outlives this instance and is null until setQuestionList is called;
    * nothing in this class assigns it.
    */
   public static ArrayList<Question> questionList;
   /**
    * Map from view id to looked-up View, created lazily on the first findCachedViewById call.
    */
   public HashMap _$_findViewCache;
   public ExamSummary copyexamObj;
   /**
    * Holds only copyexamObj, so the list adapter is given exactly one row.
    */
   public ArrayList<ExamSummary> categories;
   public ExamDatabase db;
   public AppPreferences pref;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // fullscreen
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // The layout must be set before any findCachedViewById call, because the lookups below
      // search this content view.
      this.setContentView(R.layout.activity_subdateprogress);
      this.categories = new ArrayList<>();
      this.pref = new AppPreferences(this);
      this.db = MyApplication.getDatabase();
      // Reads the static holder shared with SubjectProgressDetailActivity rather than an intent
      // extra. A restarted process restores this screen with the holder empty, so it closes back to
      // the subject's exams.
      this.copyexamObj = SubjectProgressDetailActivity.getExam();
      if (this.copyexamObj == null) {
         this.finish();
         return;
      }
      // Added only after the null check, so the adapter never receives a null row.
      this.categories.add(this.copyexamObj);
      TextView header = (TextView)this.findCachedViewById(ViewIds.tvHeader);
      // The header text is read back later and passed to the adapter as the category name, so the
      // "Category" extra feeds both the header and the list.
      header.setText(this.getIntent().getStringExtra("Category"));
      TextView date = (TextView)this.findCachedViewById(ViewIds.tvDate);
      date.setText(this.getIntent().getStringExtra("Date"));
      TextView correct = (TextView)this.findCachedViewById(ViewIds.tvSubDateCorrect);
      correct.setText(String.valueOf(this.copyexamObj.correctCount));
      TextView total = (TextView)this.findCachedViewById(ViewIds.tvSubDateTotal);
      total.setText(String.valueOf(this.copyexamObj.totalAnswers));
      TwoLevelCircularProgressBar progressBar = (TwoLevelCircularProgressBar)this.findCachedViewById(ViewIds.SubDateExamProgress);
      // The ring's primary level is the exam's correct percentage.
      progressBar.setProgressValue(this.copyexamObj.correctPercentage);
      // Built once and reused for the ring label and the score line. For example, a percentage of
      // 72 gives "72%".
      String score = new StringBuilder().append(this.copyexamObj.correctPercentage).append('%').toString();
      // the percentage part is colored, the "Correct" label is not
      SpannableString scoreText = new SpannableString(score + "\nCorrect");
      int color = this.getResources().getColor(R.color.appcolor);
      // The span covers only the percentage, so for
      // "72%\nCorrect" only characters 0 to 3 are colored.
      scoreText.setSpan(new ForegroundColorSpan(color), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      TextView progressValue = (TextView)this.findCachedViewById(ViewIds.tvSubDateProgressValue);
      progressValue.setText(scoreText);
      TextView subjectScore = (TextView)this.findCachedViewById(ViewIds.tvSubjectScore);
      subjectScore.setText(score);
      int percentage = this.copyexamObj.correctPercentage;
      TextView scoreView;
      int colorRes;
      // Score bands: 0 to 50 is red, 51 to 75 is orange and 76 upward is green. For example, 75
      // gives orange and 76 gives green.
      if(percentage <= 50) {
         scoreView = (TextView)this.findCachedViewById(ViewIds.tvSubjectScore);
         colorRes = R.color.redcolor;
      } else if(percentage > 50 && percentage <= 75) {
         scoreView = (TextView)this.findCachedViewById(ViewIds.tvSubjectScore);
         colorRes = R.color.orangecolor;
      } else {
         scoreView = (TextView)this.findCachedViewById(ViewIds.tvSubjectScore);
         colorRes = R.color.greencolor;
      }

      // Every branch picks the same tvSubjectScore view, so only the color differs between the
      // three cases.
      scoreView.setTextColor(ContextCompat.getColor(this, colorRes));
      ListView list = (ListView)this.findCachedViewById(ViewIds.listSubdateProgress);
      TextView headerView = (TextView)this.findCachedViewById(ViewIds.tvHeader);
      // Takes the category from the header view rather than rereading the intent extra, which
      // gives the same text set above.
      String category = headerView.getText().toString();
      list.setAdapter(new SubjectProgressDetailAdapter(this, this.categories, category));
      ((ListView)this.findCachedViewById(ViewIds.listSubdateProgress)).setOnItemClickListener(new SubjectDateItemClickListener(this));
      ((RelativeLayout)this.findCachedViewById(ViewIds.relReviewFullExam)).setOnClickListener(new SubjectProgressClickListener(0, this));
      ((ImageButton)this.findCachedViewById(ViewIds.imbtn_back)).setOnClickListener(new SubjectProgressClickListener(1, this));
   }

   /**
    * Boxes the id as the map key. On a miss it calls findViewById and stores the result. A null
    * result is stored too, but since get then returns null again, the lookup is simply repeated on
    * the next call.
    */
   public View findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   /**
    * Static accessors for the shared question list, with no copying: callers get and set the same
    * list object.
    */
   public static final ArrayList<Question> getQuestionList() {
      return questionList;
   }

   public static final void setQuestionList(ArrayList<Question> questions) {
      questionList = questions;
   }

   /**
    * Gives listeners that hold this activity access to the exam shown on this screen.
    */
   public final ExamSummary getCopyexamObj() {
      return this.copyexamObj;
   }

   public final ExamDatabase getDb() {
      return this.db;
   }

   public final AppPreferences getPref() {
      return this.pref;
   }
}
