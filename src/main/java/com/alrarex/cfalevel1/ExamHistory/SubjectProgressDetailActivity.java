/*
 * Shows a subject's overall progress. The "Category" and "catCorrAns" extras select per-exam
 * scores from the database, and the correct, attempted and remaining counts come from integer
 * extras. It derives an average percentage and an attempted percentage for a two-level ring and a
 * colored label, and lists the exams. Each onCreate replaces the static exam holder with a fresh
 * ExamSummary. SubjectDateProgressActivity reads that holder through getExam and finishes when it
 * is null.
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
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.gilson.tlcpb.widget.TwoLevelCircularProgressBar;

import com.alrarex.cfalevel1.R;
import com.alrarex.cfalevel1.utility_database.MyApplication;

import app.core.ViewIds;
import app.core.model.ExamSummary;
import app.core.storage.ExamDatabase;
import app.examhistory.SubjectDateProgressAdapter;
import app.examhistory.SubjectProgressBackClickListener;
import app.examhistory.SubjectProgressItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class SubjectProgressDetailActivity extends Activity {
   /**
    * Static holder shared with SubjectDateProgressActivity. It is reset on every onCreate here and
    * can be replaced through setExam.
    */
   public static ExamSummary exam;
   public ArrayList<ExamSummary> categoryList;
   public ExamDatabase database;
   public int correctCount;
   public int attemptCount;
   public int remainingCount;
   public HashMap _$_findViewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // fullscreen
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.setContentView(R.layout.activity_subjectprogressdetail);
      this.categoryList = new ArrayList<>();
      this.database = MyApplication.getDatabase();
      // Ensures getExam is non-null after this screen is created, and discards any summary held
      // from an earlier visit.
      exam = new ExamSummary();
      String categoryExtra = this.getIntent().getStringExtra("Category");
      String correctAnswersExtra = this.getIntent().getStringExtra("catCorrAns");
      // Replaces the empty list built above with the database result, which drives both the
      // exams-taken count and the list rows.
      this.categoryList = this.database.getCategoryScoresByDate(categoryExtra, correctAnswersExtra);
      TextView categoryView = (TextView)this.findCachedViewById(ViewIds.tvSubjectCategory);
      // the extra looks like "Category<id>"; strip the prefix to get the id
      String categoryId = this.getIntent().getStringExtra("Category").replace("Category", "");
      // Integer.parseInt throws NumberFormatException if the text left after removing "Category"
      // is not an integer. For example, "Category12" gives 12.
      categoryView.setText(this.database.getTreatmentCategory(Integer.parseInt(categoryId)));
      TextView examTaken = (TextView)this.findCachedViewById(ViewIds.tvExamTaken);
      examTaken.setText(String.valueOf(this.categoryList.size()));
      // Each count defaults to 0 when its extra is absent.
      this.correctCount = this.getIntent().getIntExtra("correctQue", 0);
      this.attemptCount = this.getIntent().getIntExtra("attemptQue", 0);
      this.remainingCount = this.getIntent().getIntExtra("remainingQue", 0);
      TextView correctView = (TextView)this.findCachedViewById(ViewIds.tv_Correct);
      correctView.setText(String.valueOf(this.correctCount));
      TextView attemptView = (TextView)this.findCachedViewById(ViewIds.tvAttempt);
      attemptView.setText(String.valueOf(this.attemptCount));
      TextView remainingView = (TextView)this.findCachedViewById(ViewIds.tvRemaining);
      remainingView.setText(String.valueOf(this.remainingCount));
      int average = 0;
      // Only attemptCount is checked before dividing by attempted plus remaining. Integer division
      // truncates: 7 correct of 8 attempted with 1 remaining gives 700 / 9 = 77.
      if(this.attemptCount != 0) {
         average = this.correctCount * 100 / (this.attemptCount + this.remainingCount);
      }

      String averageText = average + "%";
      TextView avgScore = (TextView)this.findCachedViewById(ViewIds.tvAvgScore);
      avgScore.setText(averageText);
      TextView scoreView;
      // Same bands as the date screen: 0 to 50 red, 51 to 75 orange, above 75 green. With nothing
      // attempted the average stays 0 and shows red.
      if(average <= 50) {
         scoreView = (TextView)this.findCachedViewById(ViewIds.tvAvgScore);
         scoreView.setTextColor(ContextCompat.getColor(this, R.color.redcolor));
      } else if(average > 50 && average <= 75) {
         scoreView = (TextView)this.findCachedViewById(ViewIds.tvAvgScore);
         scoreView.setTextColor(ContextCompat.getColor(this, R.color.orangecolor));
      } else {
         scoreView = (TextView)this.findCachedViewById(ViewIds.tvAvgScore);
         scoreView.setTextColor(ContextCompat.getColor(this, R.color.greencolor));
      }

      // This sets the secondary ring, which shows the attempted share of all questions. For
      // example, 8 attempted and 2 remaining gives 80, while the primary ring shows the correct
      // share. Like the average, it stays 0 when nothing was attempted.
      int attemptedPercent = 0;
      if(this.attemptCount != 0) {
         attemptedPercent = this.attemptCount * 100 / (this.remainingCount + this.attemptCount);
      }
      ((TwoLevelCircularProgressBar)this.findCachedViewById(ViewIds.SubjectProgress)).setProgressValue(average);
      ((TwoLevelCircularProgressBar)this.findCachedViewById(ViewIds.SubjectProgress)).setProgressValue2(attemptedPercent);
      // the percentage part is colored, the "Correct" label is not
      SpannableString progressText = new SpannableString(averageText + "\nCorrect");
      int color = ContextCompat.getColor(this, R.color.appcolor);
      // Only the percentage text is colored, and text inserted at either edge does not take the
      // color.
      progressText.setSpan(new ForegroundColorSpan(color), 0, averageText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      TextView progressValue = (TextView)this.findCachedViewById(ViewIds.tvSubProgressValue);
      progressValue.setText(progressText);
      ListView list = (ListView)this.findCachedViewById(ViewIds.listSubprogressDetail);
      // The list is filled from getCategoryScoresByDate, and the same list size is shown as the
      // exams-taken count above.
      list.setAdapter(new SubjectDateProgressAdapter(this, this.categoryList));
      ((ListView)this.findCachedViewById(ViewIds.listSubprogressDetail)).setOnItemClickListener(new SubjectProgressItemClickListener(this));
      ((ImageButton)this.findCachedViewById(ViewIds.imbtn_back)).setOnClickListener(new SubjectProgressBackClickListener(this));
   }

   /**
    * Per-instance view cache, built the same way as in SubjectDateProgressActivity. It is created
    * lazily, and missing views are looked up again on each call.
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

   public static final ExamSummary getExam() {
      return exam;
   }

   /**
    * Replaces the shared summary that SubjectDateProgressActivity reads through getExam when it
    * opens.
    */
   public static final void setExam(ExamSummary value) {
      exam = value;
   }
}
