/*
 * Runs after the splash screen to pick the next screen and refresh day-based preferences. On the
 * first launch it stores a launch count of 2 and opens the introduction; otherwise it opens the
 * drawer, and either way the splash is finished. It then compares today's date, formatted with the
 * US-locale pattern "MMMM dd, yyyy", against stored dates to set a new-day flag. It also decides
 * whether the question of the day is still open by scanning the joined questions for one dated
 * today. Nothing runs if the splash activity is already finishing.
 */
package app.core;

import android.content.Intent;

import com.alrarex.cfalevel1.DrawerActivity;
import com.alrarex.cfalevel1.Introduction.IntoductionActivity;
import com.alrarex.cfalevel1.SplashActivity;
import com.alrarex.cfalevel1.utility_database.MyApplication;

import app.core.storage.AppPreferences;
import app.core.storage.ExamDatabase;
import app.core.model.JoinedQuestion;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Use for splashactivity
 */

public final class SplashNavigator implements Runnable {

    /**
     * Supplies the preferences object and the context used for both intents.
     */
    public final SplashActivity splashActivity;

    @Override
    public final void run() {
        Intent intent;
        // Skipping when finishing keeps a splash that is closing from launching another screen or
        // rewriting preferences.
        if (!splashActivity.isFinishing()) {

            // A missing count reads as 1, so a fresh install counts as a first launch; writing 2
            // sends every later launch to the drawer branch.
            int launchCount = splashActivity.getPrefs().sharedPreferences.getInt(splashActivity.getPrefs().keyLaunchCount, 1);
            if (launchCount == 1) {

                AppPreferences prefs = splashActivity.getPrefs();
                prefs.sharedPreferences.edit()
                        .putInt(prefs.keyLaunchCount, 2)
                        .apply();
                intent = new Intent(splashActivity.getApplicationContext(), IntoductionActivity.class);
            } else {
                intent = new Intent(splashActivity.getApplicationContext(), DrawerActivity.class);
            }
            splashActivity.startActivity(intent);
            splashActivity.finish();

            // An empty stored date means no day was ever recorded: today becomes the last date,
            // the current item resets to 1 and the day counts as new.
            String date = splashActivity.getPrefs().sharedPreferences.getString(splashActivity.getPrefs().keyLastQuestionDate, "");

            if (date == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (Intrinsics.areEqual(date, "")) {
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                splashActivity.getPrefs().setLastDate(sdf.format(new Date()));
                splashActivity.getPrefs().sharedPreferences.edit().
                        putInt(splashActivity.getPrefs().currentItemKey, 1).
                        apply();
                splashActivity.getPrefs().setNewDayFlag(1);

            }else{
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                String strtime = sdf.format(new Date());
                String localDate = splashActivity.getPrefs().sharedPreferences.getString(splashActivity.getPrefs().keyLastQuestionDate, "");
                if (localDate == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The same string means the app was already opened today (flag 0); any other value
                // stores today and sets the flag to 1.
                if (strtime.equals(localDate)) {
                    splashActivity.getPrefs().setNewDayFlag(0);
                } else {
                    splashActivity.getPrefs().setLastDate(strtime);
                    splashActivity.getPrefs().setNewDayFlag(1);
                }
            }

            // With no quiz date stored yet, today is saved and the counters below are reset.
            if (Intrinsics.areEqual(splashActivity.getPrefs().getQuizDateValue(), "")) {
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                splashActivity.getPrefs().setQuizDateValue(sdf.format(new Date()));

            }else {
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                String strtime = sdf.format(new Date());

                ExamDatabase db = MyApplication.getDatabase();
                if (db == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Every joined question is checked; a match on today's formatted date sets the
                // flag, but the loop still runs through the rest.
                ArrayList<JoinedQuestion> arrData = db.getJoinedQuestions();
                boolean answeredToday = false;
                int i = 0;

                final int length = arrData.size();
                while (i < length) {
                    JoinedQuestion question = arrData.get(i);
                    Intrinsics.checkExpressionValueIsNotNull(question,"arrData.get(i)");
                    if (question.date().equals(strtime)) {
                        answeredToday = true;

                    }
                    i++;
                }
                // If a question dated today exists, the question of the day is marked done (status
                // 0) and the method returns before the counter and daily flag are reset.
                if (answeredToday) {
                    splashActivity.getPrefs().setQuizDateValue(strtime);
                    splashActivity.getPrefs().setQotdStatus(0);
                    return;
                }
                splashActivity.getPrefs().setQuizDateValue(strtime);
            }
            // Reached on the first quiz date or on a day with no question dated today: the
            // question of the day opens (status 1), the counter restarts at 1 and the daily flag
            // clears.
            splashActivity.getPrefs().setQotdStatus(1);
            splashActivity.getPrefs().setQuestionCounter(1);
            splashActivity.getPrefs().setDailyFlag(0);
        }

    }

    public SplashNavigator(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

}
