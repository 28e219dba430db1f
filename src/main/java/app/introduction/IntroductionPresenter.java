/*
 * Moves an introduction screen through its pages using a step counter stored on the activity. Next
 * raises the step up to 2 and redraws; at step 2 it opens DrawerActivity. Previous lowers the step
 * until it reaches 0 and then stops.
 */
package app.introduction;

import android.content.Context;
import android.content.Intent;

import com.alrarex.cfalevel1.DrawerActivity;
import com.alrarex.cfalevel1.Introduction.IntoductionActivity;

import app.core.storage.BaseTask;

public final class IntroductionPresenter extends BaseTask {
    public final IntoductionActivity activity;

    public IntroductionPresenter(IntoductionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext() {
        if (activity.getStep() < 2) {
            activity.setStep(activity.getStep() + 1);
            this.activity.showStep();
        } else if (this.activity.getStep() == 2) {
            Intent intent = new Intent(this.activity.getApplicationContext(), DrawerActivity.class);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onPrevious() {
        if (activity.getStep() > 0) {
            activity.setStep(activity.getStep() - 1);
            this.activity.showStep();
        }
    }
}
