/*
 * Handles a tap on one of two answer-display options in an exam setup fragment. Kind 0 stores
 * "AtEnd" and kind 1 stores "AsGo" as the show-answer mode. The tapped option then gets its
 * highlight drawable and a white label, while the other option loses its background and takes the
 * title_font colour. ExamClickListener later compares the stored string against "AsGo" to decide
 * whether the submit row and explanation button appear.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alrarex.cfalevel1.R;

import app.practice.BuildExamFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerModeClickListener implements View.OnClickListener {
   // 0 = show answers at the end, 1 = show answers as you go
   public final int kind;
   public final Object fragment;
   /**
    * The two layouts and two labels are held as Object and cast only in onClick, so a wrong type
    * surfaces as a ClassCastException on the first tap, not at construction.
    */
   public final Object selectedLayout;
   public final Object otherLayout;
   public final Object selectedLabel;
   public final Object otherLabel;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ((BuildExamFragment)this.fragment).getPrefs().setShowAnswerMode("AtEnd");
         RelativeLayout atEndLayout = (RelativeLayout)this.selectedLayout;
         Intrinsics.checkExpressionValueIsNotNull(atEndLayout, "relShowAnsAtEnd");
         FragmentActivity activity = ((BuildExamFragment)this.fragment).getActivity();
         // The preference is already written before this check, so a fragment without an activity
         // still has its mode saved, but the highlight never changes and a null-pointer exception
         // is thrown.
         if(activity != null) {
            atEndLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.buildexamshowatend));
            // The same local is reused for the other option, whose background is cleared, so after
            // the click only the tapped option keeps a highlight drawable.
            atEndLayout = (RelativeLayout)this.otherLayout;
            Intrinsics.checkExpressionValueIsNotNull(atEndLayout, "relShowAnsAsGo");
            atEndLayout.setBackground(null);
            ((TextView)this.selectedLabel).setTextColor(((BuildExamFragment)this.fragment).getResources().getColor(android.R.color.white));
            ((TextView)this.otherLabel).setTextColor(((BuildExamFragment)this.fragment).getResources().getColor(R.color.title_font));
            return;
         }

         Intrinsics.throwNpe();
         throw null;
      case 1:
         ((BuildExamFragment)this.fragment).getPrefs().setShowAnswerMode("AsGo");
         RelativeLayout asGoLayout = (RelativeLayout)this.selectedLayout;
         Intrinsics.checkExpressionValueIsNotNull(asGoLayout, "relShowAnsAsGo");
         FragmentActivity currentActivity = ((BuildExamFragment)this.fragment).getActivity();
         if(currentActivity != null) {
            asGoLayout.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.buildexamshowans));
            asGoLayout = (RelativeLayout)this.otherLayout;
            Intrinsics.checkExpressionValueIsNotNull(asGoLayout, "relShowAnsAtEnd");
            asGoLayout.setBackground(null);
            ((TextView)this.selectedLabel).setTextColor(((BuildExamFragment)this.fragment).getResources().getColor(android.R.color.white));
            ((TextView)this.otherLabel).setTextColor(((BuildExamFragment)this.fragment).getResources().getColor(R.color.title_font));
            return;
         }

         Intrinsics.throwNpe();
         throw null;
      // Any kind other than 0 or 1 throws a NullPointerException, since throw null throws one in
      // Java.
      default:
         throw null;
      }
   }

   public AnswerModeClickListener(int kind, Object fragment, Object selectedLayout, Object otherLayout, Object selectedLabel, Object otherLabel) {
      this.kind = kind;
      this.fragment = fragment;
      this.selectedLayout = selectedLayout;
      this.otherLayout = otherLayout;
      this.selectedLabel = selectedLabel;
      this.otherLabel = otherLabel;
   }
}
