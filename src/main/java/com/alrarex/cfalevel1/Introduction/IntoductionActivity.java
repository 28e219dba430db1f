/*
 * Shows the intro text and the marked dot for the current step, which starts at 0. Button taps and
 * swipes on the page both go to one IntroductionPresenter, which is given this activity and its
 * getStep and setStep.
 */
package com.alrarex.cfalevel1.Introduction;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrarex.cfalevel1.R;

import app.introduction.IntroductionPresenter;

/**
 * The first-launch introduction: steps 0 to 2, moved by Next/Previous and by swipes through
 * IntroductionPresenter, whose last Next opens the drawer screen.
 */
public final class IntoductionActivity extends Activity {
  /**
   * Parallel to DOTS by index; step must stay 0 to 2 or the array lookup throws.
   */
  private static final int[] TEXTS = {R.string.intro_text1, R.string.intro_text2, R.string.intro_text3};
  private static final int[] DOTS = {R.id.intro_dot1, R.id.intro_dot2, R.id.intro_dot3};
  private int step;

  public int getStep() {
    return step;
  }

  public void setStep(int step) {
    this.step = step;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_introduction);
    IntroductionPresenter presenter = new IntroductionPresenter(this, this);
    // The presenter is also the page's touch listener, so swipes and buttons reach the same
    // object.
    findViewById(R.id.intro_page).setOnTouchListener(presenter);
    findViewById(R.id.btn_intro_next).setOnClickListener(v -> presenter.onNext());
    findViewById(R.id.btn_intro_prev).setOnClickListener(v -> presenter.onPrevious());
    // Draws step 0 before any input arrives.
    showStep();
  }

  public void showStep() {
    ((TextView) findViewById(R.id.intro_text)).setText(TEXTS[step]);
    // Every dot is reset, so the dot marked for the previous step loses its mark.
    for (int i = 0; i < DOTS.length; i++) {
      ((ImageView) findViewById(DOTS[i])).setImageResource(i == step ? R.drawable.selected_dot : R.drawable.default_dot);
    }
  }
}
