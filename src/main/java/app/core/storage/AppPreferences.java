package app.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrarex.cfalevel1.R;

/**
 * The app's settings and state, one SharedPreferences key per value. Callers that read a value
 * through its key use the public key fields; the others use the accessors.
 */
public final class AppPreferences {
  /**
   * Public so callers can read through the key fields below. Writes use apply(), so reads see them
   * at once while the disk write happens later.
   */
  public final SharedPreferences sharedPreferences;
  private final Context context;

  /** Set only by PurchaseHelper after a verified purchase. */
  public final String premiumKey = "premium";
  /** Set once the drawer's start has restored the owned purchases. */
  public final String purchasesCheckedKey = "purchasesChecked";
  public final String keyLaunchCount = "launchCount";
  /** Today's date ("MMMM dd, yyyy"), moved on by the splash on each new day. */
  public final String keyLastQuestionDate = "lastQuestionDate";
  /** Id of the question of the day, or of the daily question picked in the history. */
  public final String currentItemKey = "currentItem";
  /** 1 on a new day, until the dashboard has picked that day's question. */
  public final String newDayFlagKey = "newDayFlag";
  public final String attemptNoticeKey = "attemptNotice";
  public final String quickQuestionAttemptsKey = "quickQuestionAttempts";
  public final String autostartKey = "autostart";
  public final String notificationKey = "notificationEnabled";
  public final String qotdKey = "qotdEnabled";
  public final String notificationTimeKey = "notificationTime";
  public final String qotdNotificationTimeKey = "qotdNotificationTime";
  /** Id of the exam question to show; 0 draws a new exam. */
  public final String currentQueKey = "currentQuestion";
  /** 1 draws the exam from flagged questions. */
  public final String flaggedModeKey = "flaggedMode";

  public AppPreferences(Context context) {
    this.context = context;
    // Every instance uses the same file name, so a value written through one instance is read by
    // any other.
    sharedPreferences = context.getSharedPreferences("cfalevel1", Context.MODE_PRIVATE);
  }

  private String getString(String key, String defaultValue) {
    return sharedPreferences.getString(key, defaultValue);
  }

  private void putString(String key, String value) {
    sharedPreferences.edit().putString(key, value).apply();
  }

  /**
   * Each put opens its own editor, so setting two values makes two separate writes, not one atomic
   * step.
   */
  private void putInt(String key, int value) {
    sharedPreferences.edit().putInt(key, value).apply();
  }

  /**
   * False until premiumKey is written. No setter in this class writes it.
   */
  public boolean isPurchased() {
    return sharedPreferences.getBoolean(premiumKey, false);
  }

  /** Order of the question history: "Keep Date Ascending", "Keep Date Descending", ... */
  public String getSortOrder() {
    // The default applies only while no order has ever been stored.
    return getString("sortOrder", "Keep Date Descending");
  }

  public void setSortOrder(String value) {
    putString("sortOrder", value);
  }

  public String getLastDate() {
    return getString(keyLastQuestionDate, "");
  }

  public void setLastDate(String value) {
    putString(keyLastQuestionDate, value);
  }

  public void setNewDayFlag(int value) {
    putInt(newDayFlagKey, value);
  }

  public String getQuizDateValue() {
    return getString("quizDate", "");
  }

  public void setQuizDateValue(String value) {
    putString("quizDate", value);
  }

  /** 1 on a new day until today's question is opened or found answered, then 0. */
  public int getQotdStatus() {
    // Default 1 treats a fresh install as a new day whose question is not yet opened.
    return sharedPreferences.getInt("qotdStatus", 1);
  }

  public void setQotdStatus(int value) {
    putInt("qotdStatus", value);
  }

  public void setQuestionCounter(int value) {
    putInt("questionCounter", value);
  }

  /** 0 until today's question is answered, then 1. */
  public int getDailyFlag() {
    // Default 0 reads a fresh install as today's question unanswered.
    return sharedPreferences.getInt("dailyFlag", 0);
  }

  public void setDailyFlag(int value) {
    putInt("dailyFlag", value);
  }

  public void setSelectedQuestionId(int value) {
    putInt(currentItemKey, value);
  }

  public int getHelpDialogEnabled() {
    // Default 1 keeps the help dialog on. No setter in this class writes this key.
    return sharedPreferences.getInt("helpDialogEnabled", 1);
  }

  public int getHelpDialogSeen() {
    return sharedPreferences.getInt("helpDialogSeen", 0);
  }

  public void setHelpDialogSeen(int value) {
    putInt("helpDialogSeen", value);
  }

  public int getQuickQuestionAttempts() {
    // No setter here. Writers go through quickQuestionAttemptsKey on sharedPreferences.
    return sharedPreferences.getInt(quickQuestionAttemptsKey, 0);
  }

  public int getCurrentStreak() {
    return sharedPreferences.getInt("currentStreak", 0);
  }

  public void setCurrentStreak(int value) {
    putInt("currentStreak", value);
  }

  /** The target exam date, "dd/MM/yyyy", or "" when none is set. */
  public String getExamDateText() {
    // Kept as text. This class neither parses nor checks the format.
    return getString("examDateText", "");
  }

  public void setExamDateText(String value) {
    putString("examDateText", value);
  }

  public int getAlarmHour() {
    // Both hour and minute default to 0, so an unset reminder time reads as 00:00.
    return sharedPreferences.getInt("alarmHour", 0);
  }

  public void setAlarmHour(int value) {
    putInt("alarmHour", value);
  }

  public int getAlarmMinute() {
    return sharedPreferences.getInt("alarmMinute", 0);
  }

  public void setAlarmMinute(int value) {
    putInt("alarmMinute", value);
  }

  /** Time of the question-of-the-day alarm (the study reminder's is alarmHour/alarmMinute). */
  public int getQotdAlarmHour() {
    // Separate keys from alarmHour and alarmMinute, so the two alarms can be set to different
    // times.
    return sharedPreferences.getInt("qotdAlarmHour", 0);
  }

  public void setQotdAlarmHour(int value) {
    putInt("qotdAlarmHour", value);
  }

  public int getQotdAlarmMinute() {
    return sharedPreferences.getInt("qotdAlarmMinute", 0);
  }

  public void setQotdAlarmMinute(int value) {
    putInt("qotdAlarmMinute", value);
  }

  /** One of the never/daily/weekly/monthly strings. */
  public String getReminderFrequency() {
    // The default comes from resources and follows the device language. A stored value keeps the
    // text it was saved with.
    return getString("reminderFrequency", context.getString(R.string.never));
  }

  public void setReminderFrequency(String value) {
    putString("reminderFrequency", value);
  }

  public void setNotificationTime(String value) {
    putString(notificationTimeKey, value);
  }

  public void setQotdNotificationTime(String value) {
    putString(qotdNotificationTimeKey, value);
  }

  /**
   * Booleans, unlike most flags here, which are ints. Read them with getBoolean on the key field.
   */
  public void setNotificationEnabled(boolean value) {
    sharedPreferences.edit().putBoolean(notificationKey, value).apply();
  }

  public void setQotdEnabled(boolean value) {
    sharedPreferences.edit().putBoolean(qotdKey, value).apply();
  }

  public void setReminderTriggered(boolean value) {
    sharedPreferences.edit().putBoolean("reminderTriggered", value).apply();
  }

  public void setQotdNotified(boolean value) {
    sharedPreferences.edit().putBoolean("qotdNotified", value).apply();
  }

  public void setResetState(int value) {
    putInt("resetState", value);
  }

  /** "AsGo" marks each answer at once, "AtEnd" only in the score. */
  public String getShowAnswerMode() {
    return getString("showAnswerMode", "AsGo");
  }

  public void setShowAnswerMode(String value) {
    putString("showAnswerMode", value);
  }

  /** The screen that opened the exam or score screen: "BuildExam", "ExamActivity", "ExamScore", ... */
  public String getLastScreen() {
    // Screens compare this value with equals, so the exact spelling matters.
    return getString("lastScreen", "");
  }

  public void setLastScreen(String value) {
    putString("lastScreen", value);
  }

  public int getQuestionId() {
    // ViewAllActivity writes the question to return to here when it closes.
    return sharedPreferences.getInt(currentQueKey, 0);
  }

  public void setQuestionId(int value) {
    putInt(currentQueKey, value);
  }

  /** Seconds the running exam has taken. */
  public int getTimerSeconds() {
    // The exam and view-all screens both write this, so the clock resumes where it stopped.
    return sharedPreferences.getInt("timerSeconds", 0);
  }

  public void setTimerSeconds(int value) {
    putInt("timerSeconds", value);
  }

  /** Category ids of the exam, joined with ",". */
  public String getCategories() {
    // Ids as written, joined with ",". This class does not split or check them.
    return getString("categories", "");
  }

  public void setCategories(String value) {
    putString("categories", value);
  }

  public int getQuestionCount() {
    return sharedPreferences.getInt("questionCount", 0);
  }

  public void setQuestionCount(int value) {
    putInt("questionCount", value);
  }

  public void setFlaggedMode(int value) {
    putInt(flaggedModeKey, value);
  }

  public void setViewMode(int value) {
    putInt("viewMode", value);
  }

  /** Time text and date of the exam the score screen shows. */
  public String getTimeTaken() {
    return getString("timeTaken", "");
  }

  public void setTimeTaken(String value) {
    putString("timeTaken", value);
  }

  public String getExamDate() {
    // ExamScoreActivity also looks the exam up by this text, so it must match the stored exam date
    // exactly.
    return getString("examDate", "");
  }

  public void setExamDate(String value) {
    putString("examDate", value);
  }
}
