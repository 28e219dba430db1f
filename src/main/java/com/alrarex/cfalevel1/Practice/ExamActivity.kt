/*
 * Runs a timed practice exam over a list of questions drawn from ExamDatabase, and also a
 * read-only mode entered when AppPreferences.lastScreen reads "DetailExamScore". onCreate binds
 * the views to listeners. onResume chooses the question list and timer state from lastScreen and
 * the stored current-question id. showQuestion then loads each question from the database by id,
 * fixes its option order on first view and repaints any saved selection. Navigation, view-all,
 * exit and submission are companion functions that take the activity as an argument. The static
 * queArr and the preferences carry state to and from the score and view-all screens, and
 * submitExam folds queArr into an ExamSummary, stores it and opens the score screen.
 */
package com.alrarex.cfalevel1.Practice

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.model.ExamSummary
import app.core.model.Question
import app.practice.ExamTaskHelper
import app.practice.ExamTimerTask
import app.core.storage.AppPreferences
import app.core.storage.ExamDatabase
import app.text.StringHelper
import com.alrarex.cfalevel1.Dashboard.PastExamActivity
import com.alrarex.cfalevel1.ExamResult.DetailExamScoreActivity
import com.alrarex.cfalevel1.ExamResult.ExamScoreActivity
import com.alrarex.cfalevel1.R
import com.alrarex.cfalevel1.utility_database.MyApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import unnamed.DismissClickListener
import unnamed.ExamClickListener
import unnamed.ExamDialogClickListener

/**
 * Screen state lives partly in fields, partly in view properties (visibility, tags, label text)
 * and partly in AppPreferences, and lastScreen selects the mode for most methods, so the lifecycle
 * callbacks rebuild the visible question on each resume.
 */
class ExamActivity : Activity() {

    /**
     * Replaced by every startTimer, because a java.util.Timer that has been cancelled cannot
     * schedule new tasks.
     */
    private lateinit var timer: Timer
    /**
     * True while a task is scheduled on timer. startTimer returns early while it is set and
     * cancelTimer clears it, so repeated start calls cannot leave two tasks ticking.
     */
    private var timerRunning = false
    /**
     * Fetched from MyApplication in onCreate and used for every question load, option write-back,
     * attempt update and exam insert.
     */
    lateinit var db: ExamDatabase
    lateinit var pref: AppPreferences
    /**
     * Elapsed exam seconds rendered by updateTimerText. onResume zeroes it or restores it from
     * pref.timerSeconds, and viewAll copies it back there before leaving.
     */
    var timeSeconds: Int = 0
    /**
     * The three option texts of the question on screen, in display order. showQuestion rebuilds
     * the list, and fillAnswerButtons reads indexes 0 to 2 from it.
     */
    private lateinit var answerArr: ArrayList<String>
    /**
     * Reset to 0, together with the progress bar, when an exam is retaken from the score screen.
     */
    var answeredCount = 0
    /**
     * Id of the question on screen. It is seeded from preferences on resume, overwritten by
     * showQuestion, used by restoreSelectedAnswer and passed to the view-all screen.
     */
    var currentQueId: Int = 0
    /**
     * Set to queArr.size in onResume. Navigation bounds and the submit-button checks compare queNo
     * against it.
     */
    var totalQuestions: Int = 0
    /**
     * Set by showQuestion from rightAnswer. The scoring methods compare it to the option label
     * texts, so reading it before the first showQuestion throws.
     */
    lateinit var strCorrectAns: String
    lateinit var strExplanation: String
    /**
     * 1-based position of the question on screen. Every showQuestion call passes queNo - 1 as the
     * index, e.g. queNo 3 shows queArr[2].
     */
    private var queNo = 1

    /**
     * True unless this package is found in the foreground. Above KITKAT_WATCH, it scans the
     * running processes for one with IMPORTANCE_FOREGROUND whose package list contains this
     * package. On older levels, it compares the package of the top activity of the most recent
     * task. A match anywhere sets the result to false, and later matches leave it unchanged.
     */
    @get:SuppressLint("NewApi")
    val isAppInBackground: Boolean
        get() {
            var isInBackground = true
            val am = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                for (processInfo in am.runningAppProcesses) {
                    if (processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (activeProcess in processInfo.pkgList) {
                            if (activeProcess == this.packageName) {
                                isInBackground = false
                            }
                        }
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                val taskInfo = am.getRunningTasks(1)
                // The !! throws if the most recent task reports no top activity.
                val componentInfo = taskInfo[0].topActivity!!
                if (componentInfo.packageName == this.packageName) {
                    isInBackground = false
                }
            }
            return isInBackground
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fullscreen and keep-screen-on are window flags, so they apply only while this activity's
        // window is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_exam)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        pref = AppPreferences(this)
        // The !! makes onCreate throw if the application returns no database.
        db = MyApplication.getDatabase()!!

        // A Timer exists before onResume, so the cancelTimer calls there never touch an
        // uninitialised lateinit.
        timer = Timer()
        answerArr = ArrayList()

        findViewById<ProgressBar>(R.id.progressNoofQue).progress = 0

        // In review mode the answer rows stop taking clicks, the timer row is hidden and the
        // submit button reads "done". onResume repeats this setup on the resume path, because it
        // also runs after navigating back.
        if (pref.lastScreen == "DetailExamScore") {
            findViewById<LinearLayout>(R.id.relAns1).isClickable = false
            findViewById<LinearLayout>(R.id.relAns2).isClickable = false
            findViewById<LinearLayout>(R.id.relAns3).isClickable = false
            findViewById<RelativeLayout>(R.id.reltimer).visibility = View.INVISIBLE
            findViewById<Button>(R.id.btnSubmit).text = resources.getString(R.string.done)
        } else {
            findViewById<LinearLayout>(R.id.relAns1).isClickable = true
            findViewById<LinearLayout>(R.id.relAns2).isClickable = true
            findViewById<LinearLayout>(R.id.relAns3).isClickable = true
            findViewById<RelativeLayout>(R.id.reltimer).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnSubmit).text = resources.getString(R.string.submit)
        }

        // Each control is bound to an ExamClickListener that carries its own integer code and this
        // activity.
        findViewById<ImageButton>(R.id.imbtn_back).setOnClickListener(ExamClickListener(1,this))
        findViewById<LinearLayout>(R.id.relAns1).setOnClickListener(ExamClickListener(3,this))
        findViewById<LinearLayout>(R.id.relAns2).setOnClickListener(ExamClickListener(4,this))
        findViewById<LinearLayout>(R.id.relAns3).setOnClickListener(ExamClickListener(5,this))
        // Touches on the scroll view go to ExamTaskHelper, built with this activity for both
        // arguments.
        findViewById<ScrollView>(R.id.scrollview).setOnTouchListener(ExamTaskHelper(this,this))
        findViewById<ImageButton>(R.id.imbtnPrev).setOnClickListener(ExamClickListener(6,this))
        findViewById<ImageButton>(R.id.imbtnNext).setOnClickListener(ExamClickListener(2,this))
        findViewById<ImageButton>(R.id.imbtnFlag).setOnClickListener(ExamClickListener(8,this))
        findViewById<Button>(R.id.btnshowExplanation).setOnClickListener(ExamClickListener(9,this))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(ExamClickListener(0,this))
        findViewById<ImageButton>(R.id.imbtnviewAll).setOnClickListener(ExamClickListener(7,this))

    }

    override fun onResume() {
        super.onResume()

        // Timer setup depends on where the user came from. Coming from "ViewAll" restores the
        // saved seconds. A retake from the score screen zeroes the time and restarts the
        // timer. Review mode zeroes the time and starts no timer. Every other case zeroes the
        // stored seconds and restarts the timer.
        when {
            pref.lastScreen == "ExamScore" -> {
                pref.timerSeconds = 0
                timeSeconds = 0
                // cancelTimer runs before startTimer every time, so only one timer task
                // updates the clock.
                cancelTimer()
                startTimer()
            }
            // Review mode zeroes both counters here and starts nothing, but the fresh-draw branch
            // below can still restart the clock.
            pref.lastScreen == "DetailExamScore" -> {
                pref.timerSeconds = 0
                timeSeconds = 0
            }
            else -> {
                if (pref.lastScreen == "ViewAll")
                    timeSeconds = pref.timerSeconds
                else
                    pref.timerSeconds = 0
                cancelTimer()
                startTimer()
            }
        }

        // A stored current-question id of 0 means no exam is in progress, so a new question set is
        // drawn. Any other value is the id of the question to resume at.
        if (pref.sharedPreferences.getInt(pref.currentQueKey, 0) == 0) {

            // Restarts the clock for a fresh draw, including when the when-block above already
            // started one.
            cancelTimer()
            startTimer()

            // queArr is replaced rather than cleared, so any holder of the previous list keeps its
            // contents.
            queArr = ArrayList()
            queNo = 1

            // Uses getRandomUnattempted when flaggedModeKey reads 0 and getRandomFlagged
            // otherwise. Both receive pref.questionCount and pref.categories.
            queArr = if (pref.sharedPreferences.getInt(pref.flaggedModeKey, 0) == 0)
                db.getRandomUnattempted(pref.questionCount, pref.categories)
            else
                db.getRandomFlagged(pref.questionCount, pref.categories)

            // The total is the size of the list drawn, which can be below the requested count.
            totalQuestions = queArr.size
            // The label reads position over total, e.g. "1/10" for a ten-question draw.
            findViewById<TextView>(R.id.lblQueno).text =
                String.format("%d/%d", queNo, totalQuestions)
            showQuestion(queNo - 1)

        } else {

            // Resume path: the stored id is used to find the position in whatever list the branch
            // below settles on.
            currentQueId = pref.sharedPreferences.getInt(pref.currentQueKey, 0)

            when {
                pref.lastScreen == "DetailExamScore" -> {
                    // The list object keeps its identity, but its contents become the elements of
                    // the detail screen's list, and answering is locked as in onCreate.
                    queArr.clear()
                    queArr.addAll(DetailExamScoreActivity.arrCopyDetailExamScore)
                    findViewById<LinearLayout>(R.id.relAns1).isClickable = false
                    findViewById<LinearLayout>(R.id.relAns2).isClickable = false
                    findViewById<LinearLayout>(R.id.relAns3).isClickable = false
                    findViewById<RelativeLayout>(R.id.reltimer).visibility = View.INVISIBLE
                    findViewById<Button>(R.id.btnSubmit).text = resources.getString(R.string.done)
                }
                pref.lastScreen == "ExamScore" -> {
                    // clear() empties the list queArr held before the reassignment. Any other
                    // holder of that old list sees it empty. A second resume here already holds
                    // the score screen's list, which is kept.
                    if (queArr !== ExamScoreActivity.arrExamScore) queArr.clear()
                    queArr = ExamScoreActivity.arrExamScore
                    // A retake unlocks the answer rows and shows the timer again, undoing any
                    // review-mode setup.
                    findViewById<LinearLayout>(R.id.relAns1).isClickable = true
                    findViewById<LinearLayout>(R.id.relAns2).isClickable = true
                    findViewById<LinearLayout>(R.id.relAns3).isClickable = true
                    findViewById<RelativeLayout>(R.id.reltimer).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnSubmit).text = resources.getString(R.string.submit)
                }
                else -> {
                    findViewById<LinearLayout>(R.id.relAns1).isClickable = true
                    findViewById<LinearLayout>(R.id.relAns2).isClickable = true
                    findViewById<LinearLayout>(R.id.relAns3).isClickable = true
                    findViewById<RelativeLayout>(R.id.reltimer).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnSubmit).text = resources.getString(R.string.submit)
                }
            }

            // Recomputed after the branch, because both the review and the retake paths can change
            // the list's contents or identity.
            totalQuestions = queArr.size

            // Outside a retake, the position comes from searching queArr for currentQueId. An id
            // found at index 4 gives queNo 5 and the label "5/N". If no entry has that id, queNo
            // keeps its earlier value and no question is redrawn.
            if(pref.lastScreen != "ExamScore") {
                run {
                    var i = 0
                    val size = queArr.size
                    while (i < size) {
                        val que = queArr[i]
                        if (currentQueId == que.questionId) {
                            queNo = i + 1
                            findViewById<TextView>(R.id.lblQueno).text = String.format("%d/%d", queNo, totalQuestions)
                            showQuestion(queNo - 1)
                            break
                        }
                        i++
                    }
                }
            } else {
                // A retake always starts at question 1, with the answered counter and the progress
                // bar back at 0.
                answeredCount = 0
                findViewById<ProgressBar>(R.id.progressNoofQue).progress = 0
                queNo = 1
                findViewById<TextView>(R.id.lblQueno).text = String.format("%d/%d", queNo, totalQuestions)
                showQuestion(queNo - 1)
            }
        }

        // The submit button is visible only on the last question.
        if(queNo==totalQuestions)
            findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
        else
            findViewById<Button>(R.id.btnSubmit).visibility = View.GONE

    }

    override fun onStop() {
        super.onStop()

        // This runs only when the app itself has left the foreground. Another activity of this app
        // covering this one, such as the view-all screen, keeps the process in the foreground, so
        // that case is skipped.
        if (isAppInBackground) {
            cancelTimer()
            // Clearing the stored seconds leaves a later resume no saved time to restore.
            pref.timerSeconds = 0


            run {
                var i = 0
                val size = queArr.size
                while (i < size) {
                    val que = queArr[i]
                    // A question counts as answered when its selectedAnswer field is non-empty. That
                    // field holds the selected answers joined by '#'.
                    if (que.selectedAnswer.isNotEmpty()) {
                        // Saves the attempted and answered-correctly values of each answered question
                        // before the screen closes. Flags stay as the flag button stored them.
                        db.updateAttempt(que.attempted,que.answeredCorrectly,que.questionId)
                    }
                    i++
                }
            }

            // After leaving the app during a retake, PastExamActivity is started. In every other
            // mode this activity finishes.
            if(pref.lastScreen == "ExamScore")
                startActivity(Intent(this, PastExamActivity::class.java))
            else
                finish()

        }
    }

    /**
     * Reloads the stored answer for the current question into its explanation field. The search is
     * bounded by totalQuestions, so it relies on totalQuestions not exceeding queArr.size.
     */
    fun restoreSelectedAnswer() {

        // The scan is bounded by totalQuestions and stops at the first entry whose id matches.
        var i = 0
        while (i < totalQuestions) {
            val que = queArr[i]
            if (currentQueId == que.questionId) {
                // Overwrites the list entry's selectedAnswer with the value the database holds for
                // that id.
                que.selectedAnswer = db.getSelectedAnswer(currentQueId)
                break
            }
            i++
        }
    }

    /**
     * Shows the 0-based index of queArr. Text, options, flag and visible state are loaded fresh
     * from the database by id. From the list entry, only answerStatus is written and only
     * selectedAnswer is read.
     */
    fun showQuestion(index: Int) {

        // On the last index the submit panel appears and the explanation button is hidden. On
        // other indexes the explanation button keeps whatever visibility it had.
        if (index == queArr.size - 1) {
            findViewById<LinearLayout>(R.id.linearSubmit).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnshowExplanation).visibility = View.GONE
        } else
            findViewById<LinearLayout>(R.id.linearSubmit).visibility = View.GONE

        // Each question opens on the answer panel, with the explanation panel hidden.
        findViewById<LinearLayout>(R.id.linearAnswer).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linearExplanation).visibility = View.GONE

        // Indexing [0] throws if the id loads no question.
        val que = db.loadPracticeQuestions(queArr[index].questionId)[0]
        currentQueId = que.questionId

        findViewById<TextView>(R.id.tvQuestion).text = que.questionText
        strCorrectAns = que.rightAnswer
        strExplanation = que.explanation

        // Label colours return to the default, because the scoring methods may have painted them
        // green or red for the previous question.
        findViewById<TextView>(R.id.tv_ans1).setTextColor(ContextCompat.getColor(this, R.color.title_font))
        findViewById<TextView>(R.id.tv_ans2).setTextColor(ContextCompat.getColor(this, R.color.title_font))
        findViewById<TextView>(R.id.tv_ans3).setTextColor(ContextCompat.getColor(this, R.color.title_font))

        // The displayed options come from the three wrongAnswer fields. An option is scored
        // correct only when its text equals rightAnswer exactly.
        answerArr = ArrayList()
        answerArr.add(que.wrongAnswer1)
        answerArr.add(que.wrongAnswer2)
        answerArr.add(que.wrongAnswer3)

        // The flag button's tag mirrors flagged, 1 or 0, so the flag click handler can read
        // the current state from the view.
        if (que.flagged == 1) {
            findViewById<ImageButton>(R.id.imbtnFlag).setImageResource(R.drawable.icn_flag_fill)
            findViewById<ImageButton>(R.id.imbtnFlag).tag = 1
        } else {
            findViewById<ImageButton>(R.id.imbtnFlag).setImageResource(R.drawable.icn_flag)
            findViewById<ImageButton>(R.id.imbtnFlag).tag = 0
        }

        // Resource id 0 clears each row's marker image.
        findViewById<ImageView>(R.id.iv_ans1).setImageResource(0)
        findViewById<ImageView>(R.id.iv_ans2).setImageResource(0)
        findViewById<ImageView>(R.id.iv_ans3).setImageResource(0)

        // A question that is not yet visible and not in review has not had its options fixed yet. Its
        // options are shuffled once, and the order is written back to the database, so later
        // visits show the same order.
        if (que.visible == 0 && pref.lastScreen != "DetailExamScore") {
            // When the third option contains "Both A", the stored order is kept. The three options
            // are still written back below.
            if (!que.wrongAnswer3.contains("Both A"))
                answerArr.shuffle()

            que.wrongAnswer1 = answerArr[0]
            que.wrongAnswer2 = answerArr[1]
            que.wrongAnswer3 = answerArr[2]
            // Status 2 is set on the list entry, not on the loaded copy. submitExam counts it as
            // neither correct nor attempted.
            queArr[index].answerStatus = 2
            // Persists the loaded question with the options in their new order.
            db.updateQuestion(que)

            fillAnswerButtons()
        } else {
            fillAnswerButtons()

            // A saved selection is replayed by splitting on "#". For example, "X#Y" gives two
            // entries, and each is matched against the current label texts; entries matching no
            // label are skipped.
            if (queArr[index].selectedAnswer.isNotEmpty()) {
                val answers = queArr[index].selectedAnswer.split("#".toRegex()).toTypedArray()

                // When the whole stored selection equals the correct answer, checkCorrectAnswer
                // marks the correct row before the selected rows are scored.
                if (strCorrectAns == queArr[index].selectedAnswer)
                    checkCorrectAnswer()

                // Outside AsGo and review mode, each scoreAnswerN clears the other rows' arrows,
                // so only the last matched entry keeps its arrow.
                for (i in answers.indices) {
                    if (answers[i] == findViewById<TextView>(R.id.tv_ans1).text.toString())
                        scoreAnswer1()
                    else if (answers[i] == findViewById<TextView>(R.id.tv_ans2).text.toString())
                        scoreAnswer2()
                    else if (answers[i] == findViewById<TextView>(R.id.tv_ans3).text.toString())
                        scoreAnswer3()
                }
            }
        }
    }

    /**
     * Needs answerArr to hold at least three entries. The label texts set here are what the
     * scoring methods compare with strCorrectAns.
     */
    fun fillAnswerButtons() {
        findViewById<TextView>(R.id.tv_ans1).text = answerArr[0]
        findViewById<TextView>(R.id.tv_ans2).text = answerArr[1]
        findViewById<TextView>(R.id.tv_ans3).text = answerArr[2]
    }

    /**
     * This method only shows the submit controls, never hides them. showPrevious and showNext hide
     * btnSubmit before calling it. In review mode the button is relabelled "done".
     */
    fun showSubmitButtonIfLast() {
        if (queNo == totalQuestions) {
            findViewById<LinearLayout>(R.id.linearSubmit).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE

            if (pref.lastScreen == "DetailExamScore")
                findViewById<Button>(R.id.btnSubmit).text = resources.getString(R.string.done)
        }
    }

    /**
     * Switches back from the explanation panel to the answers and resumes the timer if
     * the explanation stopped it; a running clock keeps counting.
     */
    fun showAnswers() {
        findViewById<Button>(R.id.btnshowExplanation).text = resources.getString(R.string.showexplanation)
        findViewById<Button>(R.id.btnshowExplanation).setBackgroundColor(ContextCompat.getColor(this, R.color.title_font))
        findViewById<LinearLayout>(R.id.linearExplanation).visibility = View.GONE
        findViewById<LinearLayout>(R.id.linearAnswer).visibility = View.VISIBLE
        // startTimer returns early while a timer is running, so calling this on every navigation
        // step does not stack tasks.
        startTimer()
    }

    /**
     * Restores the explanation button's label and colour, without switching panels or touching the
     * timer as showAnswers does.
     */
    fun resetExplanationButton() {
        findViewById<Button>(R.id.btnshowExplanation).text = resources.getString(R.string.showexplanation)
        findViewById<Button>(R.id.btnshowExplanation).setBackgroundColor(ContextCompat.getColor(this, R.color.title_font))
    }

    /**
     * Timer.cancel discards the scheduled task and ends the timer's thread. Clearing the flag lets
     * the next startTimer build a fresh Timer.
     */
    fun cancelTimer() {
        timer.cancel()
        timerRunning = false
    }

    /**
     * A cancelled java.util.Timer cannot be rescheduled, so a new one is created each time. The
     * task first runs after 1000 ms and then every 1000 ms, so each tick is a second that passed.
     */
    fun startTimer() {
        if (timerRunning) return
        timerRunning = true
        timer = Timer()
        // java.util.Timer runs the task on its own background thread, not the UI thread.
        timer.schedule(ExamTimerTask(this), 1000, 1000)
    }

    /**
     * Splits timeSeconds into h, m and s. For example, 3725 gives 1 h, 2 min and 5 s, shown as
     * "01:02:05", while 125 shows "02:05". The hours are not capped.
     */
    fun updateTimerText() {

        val seconds = timeSeconds % 60
        val minutes = timeSeconds / 60 % 60
        val hours = timeSeconds / 3600

        if (hours == 0)
            findViewById<TextView>(R.id.tvTimer).text =
                String.format("%02d:%02d", minutes, seconds)
        else
            findViewById<TextView>(R.id.tvTimer).text =
                String.format("%02d:%02d:%02d", hours, minutes, seconds)

    }

    /**
     * The when compares strCorrectAns with each label text in order and scores the first equal
     * row; with no match nothing is marked. The 1 or 0 the scoring method returns is dropped.
     */
    fun checkCorrectAnswer() {
        when (strCorrectAns) {
            findViewById<TextView>(R.id.tv_ans1).text.toString() -> scoreAnswer1()
            findViewById<TextView>(R.id.tv_ans2).text.toString() -> scoreAnswer2()
            findViewById<TextView>(R.id.tv_ans3).text.toString() -> scoreAnswer3()
        }

    }

    /**
     * Returns 1 when row 1's text equals strCorrectAns and 0 otherwise. In AsGo mode or review
     * mode it paints the row green with a tick or red with a cross, leaving other rows' marks in
     * place. In other modes it only moves the arrow marker to row 1 and changes no colours.
     */
    fun scoreAnswer1(): Int {
        if (pref.showAnswerMode == "AsGo" || pref.lastScreen == "DetailExamScore") {
            return if (findViewById<TextView>(R.id.tv_ans1).text.toString() == strCorrectAns) {
                findViewById<TextView>(R.id.tv_ans1).setTextColor(ContextCompat.getColor(this, R.color.greencolor))
                findViewById<ImageView>(R.id.iv_ans1).setImageResource(R.drawable.icn_correct_green)
                1
            } else {
                findViewById<TextView>(R.id.tv_ans1).setTextColor(ContextCompat.getColor(this, R.color.redcolor))
                findViewById<ImageView>(R.id.iv_ans1).setImageResource(R.drawable.icn_incorrect)
                0
            }
        } else {
            findViewById<ImageView>(R.id.iv_ans1).setImageResource(R.drawable.icn_right_arrow)
            findViewById<ImageView>(R.id.iv_ans2).setImageResource(0)
            findViewById<ImageView>(R.id.iv_ans3).setImageResource(0)

            return if (findViewById<TextView>(R.id.tv_ans1).text.toString() == strCorrectAns)
                1
            else
                0
        }
    }

    /**
     * Same rule as scoreAnswer1, applied to row 2. In arrow mode, rows 1 and 3 are cleared.
     */
    fun scoreAnswer2(): Int {
        if (pref.showAnswerMode == "AsGo" || pref.lastScreen == "DetailExamScore") {
            return if (findViewById<TextView>(R.id.tv_ans2).text.toString() == strCorrectAns) {
                findViewById<TextView>(R.id.tv_ans2).setTextColor(ContextCompat.getColor(this, R.color.greencolor))
                findViewById<ImageView>(R.id.iv_ans2).setImageResource(R.drawable.icn_correct_green)
                1
            } else {
                findViewById<TextView>(R.id.tv_ans2).setTextColor(ContextCompat.getColor(this, R.color.redcolor))
                findViewById<ImageView>(R.id.iv_ans2).setImageResource(R.drawable.icn_incorrect)
                0
            }
        } else {

            findViewById<ImageView>(R.id.iv_ans1).setImageResource(0)
            findViewById<ImageView>(R.id.iv_ans2).setImageResource(R.drawable.icn_right_arrow)
            findViewById<ImageView>(R.id.iv_ans3).setImageResource(0)

            return if (findViewById<TextView>(R.id.tv_ans2).text.toString() == strCorrectAns)
                1
            else
                0
        }
    }

    /**
     * Same rule as scoreAnswer1, applied to row 3. In arrow mode, rows 1 and 2 are cleared.
     */
    fun scoreAnswer3(): Int {

        if (pref.showAnswerMode == "AsGo" || pref.lastScreen == "DetailExamScore") {
            return if (findViewById<TextView>(R.id.tv_ans3).text.toString() == strCorrectAns) {
                findViewById<TextView>(R.id.tv_ans3).setTextColor(ContextCompat.getColor(this, R.color.greencolor))
                findViewById<ImageView>(R.id.iv_ans3).setImageResource(R.drawable.icn_correct_green)
                1
            } else {
                findViewById<TextView>(R.id.tv_ans3).setTextColor(ContextCompat.getColor(this, R.color.redcolor))
                findViewById<ImageView>(R.id.iv_ans3).setImageResource(R.drawable.icn_incorrect)
                0
            }
        } else {
            findViewById<ImageView>(R.id.iv_ans1).setImageResource(0)
            findViewById<ImageView>(R.id.iv_ans2).setImageResource(0)
            findViewById<ImageView>(R.id.iv_ans3).setImageResource(R.drawable.icn_right_arrow)

            return if (findViewById<TextView>(R.id.tv_ans3).text.toString() == strCorrectAns)
                1
            else
                0
        }

    }

    /**
     * The back key opens the exit flow instead of closing the screen directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Review mode closes at once after stopping the timer. Otherwise a dialog offers submit, quit
     * and cancel.
     */
    fun showExitDialog() {
        if (pref.lastScreen == "DetailExamScore") {
            cancelTimer()
            pref.timerSeconds = 0
            finish()
        } else {

            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.examprogress)
            builder.setMessage(R.string.examprogress_desc)

            // Submit and quit share ExamDialogClickListener and differ by codes 0 and 1. Each gets
            // this activity.
            builder.setPositiveButton(
                R.string.submit,
                ExamDialogClickListener(0,this)
            )
            builder.setNegativeButton(
                R.string.quit,
                ExamDialogClickListener(1,this)
            )
            // The neutral button uses DismissClickListener.FIRST.
            builder.setNeutralButton(
                R.string.cancel,
                DismissClickListener.FIRST
            )

            val alertDialog = builder.create()
            alertDialog.show()
        }

    }

    companion object {

        /**
         * Shared by every ExamActivity instance and outliving any one of them. onResume replaces
         * or refills it, and onStop and submitExam read it.
         */
        @JvmStatic
        var queArr = ArrayList<Question>()

        /**
         * Steps back one question. For example, queNo 3 becomes 2, the label reads "2/N" and
         * queArr[1] is shown. At question 1 nothing happens.
         */
        @JvmStatic
        fun showPrevious(activity: ExamActivity) {

            if (activity.queNo > 1) {
                activity.findViewById<Button>(R.id.btnSubmit).visibility = View.GONE
                activity.findViewById<Button>(R.id.btnshowExplanation).text = activity.resources.getString(R.string.showexplanation)
                activity.queNo--
                activity.findViewById<TextView>(R.id.lblQueno).text = String.format("%d/%d", activity.queNo, activity.totalQuestions)
                activity.showQuestion(activity.queNo - 1)
                activity.showSubmitButtonIfLast()
                activity.showAnswers()
            }
        }

        /**
         * Steps forward one question. With 10 questions, queNo 9 becomes 10 and the submit button
         * appears. At question 10 nothing happens.
         */
        @JvmStatic
        fun showNext(activity: ExamActivity) {

            if (activity.queNo < activity.totalQuestions) {

                activity.findViewById<Button>(R.id.btnSubmit).visibility = View.GONE
                activity.findViewById<Button>(R.id.btnshowExplanation).text = activity.resources.getString(R.string.showexplanation)

                activity.queNo++

                if (activity.queNo == activity.totalQuestions) {
                    activity.findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
                }

                activity.findViewById<TextView>(R.id.lblQueno).text = String.format("%d/%d", activity.queNo, activity.totalQuestions)
                // showAnswers restarts the clock if showing an explanation stopped it.
                activity.showQuestion(activity.queNo - 1)
                activity.showSubmitButtonIfLast()
                activity.showAnswers()
            }
        }

        /**
         * The elapsed seconds are saved before the timer stops. onResume reads them back only when
         * lastScreen reads "ViewAll".
         */
        @JvmStatic
        fun viewAll(activity: ExamActivity) {
            activity.pref.timerSeconds = activity.timeSeconds
            activity.cancelTimer()

            // Review mode keeps its marker so the return stays read-only. Any other mode records
            // "ExamActivity".
            if (activity.pref.lastScreen == "DetailExamScore") {
                activity.pref.lastScreen = "DetailExamScore"
            } else
                activity.pref.lastScreen = "ExamActivity"


            val intent = Intent(activity, ViewAllActivity::class.java)
            // The current question id travels as the "currqueid" extra.
            intent.putExtra("currqueid",activity.currentQueId)
            activity.startActivity(intent)
        }

        /**
         * Opens the same exit flow as the back key.
         */
        @JvmStatic
        fun showExit(activity: ExamActivity) {
            activity.showExitDialog()
        }

        /**
         * Stops the clock without touching the stored seconds.
         */
        @JvmStatic
        fun stopTimer(activity: ExamActivity) {
            activity.cancelTimer()
        }

        /**
         * Re-checks whether the submit controls should appear for the current position.
         */
        @JvmStatic
        fun refreshSubmit(activity: ExamActivity) {
            activity.showSubmitButtonIfLast()
        }

        @JvmStatic
        fun submitExam(activity: ExamActivity) {
            // Review mode closes without building or saving a summary.
            if (activity.pref.lastScreen == "DetailExamScore") {
                activity.cancelTimer()
                activity.pref.timerSeconds = 0
                activity.finish()
            } else {
                // Locale.US gives English month names and AM/PM markers. The same string goes into
                // the summary and the preferences.
                val strDate = SimpleDateFormat("MMM dd, yyy hh:mm:ss a", Locale.US).format(Date())
                // One builder per category, numbered 1 to 24, plus one that collects all
                // categories.
                val strCatId1 = StringBuilder()
                val strCatId2 = StringBuilder()
                val strCatId3 = StringBuilder()
                val strCatId4 = StringBuilder()
                val strCatId5 = StringBuilder()
                val strCatId6 = StringBuilder()
                val strCatId7 = StringBuilder()
                val strCatId8 = StringBuilder()
                val strCatId9 = StringBuilder()
                val strCatId10 = StringBuilder()
                val strCatId11 = StringBuilder()
                val strCatId12 = StringBuilder()
                val strCatId13 = StringBuilder()
                val strCatId14 = StringBuilder()
                val strCatId15 = StringBuilder()
                val strCatId16 = StringBuilder()
                val strCatId17 = StringBuilder()
                val strCatId18 = StringBuilder()
                val strCatId19 = StringBuilder()
                val strCatId20 = StringBuilder()
                val strCatId21 = StringBuilder()
                val strCatId22 = StringBuilder()
                val strCatId23 = StringBuilder()
                val strCatId24 = StringBuilder()
                val strAllCat = StringBuilder()

                val queSize = queArr.size

                var correctCat1 = 0
                var correctCat2 = 0
                var correctCat3 = 0
                var correctCat4 = 0
                var correctCat5 = 0
                var correctCat6 = 0
                var correctCat7 = 0
                var correctCat8 = 0
                var correctCat9 = 0
                var correctCat10 = 0
                var correctCat11 = 0
                var correctCat12 = 0
                var correctCat13 = 0
                var correctCat14 = 0
                var correctCat15 = 0
                var correctCat16 = 0
                var correctCat17 = 0
                var correctCat18 = 0
                var correctCat19 = 0
                var correctCat20 = 0
                var correctCat21 = 0
                var correctCat22 = 0
                var correctCat23 = 0
                var correctCat24 = 0
                var totalCorrect = 0
                var totalAttempted = 0

                // counts status-1 questions per category and collects an entry per category for status 0 or 1
                for (i in 0 until queSize) {
                    val que = queArr[i]

                    // For example, take three questions: category 2 with status 1, category 2 with
                    // status 0, and category 5 with status 2. This gives totalCorrect 1,
                    // correctCat2 1 and totalAttempted 2, strCatId2 gets two entries and strCatId5
                    // stays empty.
                    if (que.answerStatus == 1) {
                        totalCorrect++
                        when (que.category) {
                            1 -> correctCat1++
                            2 -> correctCat2++
                            3 -> correctCat3++
                            4 -> correctCat4++
                            5 -> correctCat5++
                            6 -> correctCat6++
                            7 -> correctCat7++
                            8 -> correctCat8++
                            9 -> correctCat9++
                            10 -> correctCat10++
                            11 -> correctCat11++
                            12 -> correctCat12++
                            13 -> correctCat13++
                            14 -> correctCat14++
                            15 -> correctCat15++
                            16 -> correctCat16++
                            17 -> correctCat17++
                            18 -> correctCat18++
                            19 -> correctCat19++
                            20 -> correctCat20++
                            21 -> correctCat21++
                            22 -> correctCat22++
                            23 -> correctCat23++
                            24 -> correctCat24++
                        }
                    }

                    // Likewise, a category outside 1 to 24 raises totalAttempted but is written to
                    // no category string.
                    if (que.answerStatus == 1 || que.answerStatus == 0) {
                        totalAttempted++
                        when (que.category) {
                            // Each entry is built by chaining StringHelper calls. The chain starts
                            // from a builder seeded with '^' and passes the category builder, with
                            // 'A' to appendQuestionId and '@' to appendAnswerStatus, before
                            // appendSelectedAnswer. The entry format is decided inside
                            // StringHelper.
                            1 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId1, 'A'), strCatId1, '@'), strCatId1)
                            2 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId2, 'A'), strCatId2, '@'), strCatId2)
                            3 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId3, 'A'), strCatId3, '@'), strCatId3)
                            4 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId4, 'A'), strCatId4, '@'), strCatId4)
                            5 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId5, 'A'), strCatId5, '@'), strCatId5)
                            6 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId6, 'A'), strCatId6, '@'), strCatId6)
                            7 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId7, 'A'), strCatId7, '@'), strCatId7)
                            8 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId8, 'A'), strCatId8, '@'), strCatId8)
                            9 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId9, 'A'), strCatId9, '@'), strCatId9)
                            10 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId10, 'A'), strCatId10, '@'), strCatId10)
                            11 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId11, 'A'), strCatId11, '@'), strCatId11)
                            12 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId12, 'A'), strCatId12, '@'), strCatId12)
                            13 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId13, 'A'), strCatId13, '@'), strCatId13)
                            14 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId14, 'A'), strCatId14, '@'), strCatId14)
                            15 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId15, 'A'), strCatId15, '@'), strCatId15)
                            16 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId16, 'A'), strCatId16, '@'), strCatId16)
                            17 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId17, 'A'), strCatId17, '@'), strCatId17)
                            18 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId18, 'A'), strCatId18, '@'), strCatId18)
                            19 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId19, 'A'), strCatId19, '@'), strCatId19)
                            20 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId20, 'A'), strCatId20, '@'), strCatId20)
                            21 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId21, 'A'), strCatId21, '@'), strCatId21)
                            22 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId22, 'A'), strCatId22, '@'), strCatId22)
                            23 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId23, 'A'), strCatId23, '@'), strCatId23)
                            24 -> StringHelper.appendSelectedAnswer(que, StringHelper.appendAnswerStatus(que, StringHelper.appendQuestionId(que, StringHelper.newBuilderFromChar('^'), strCatId24, 'A'), strCatId24, '@'), strCatId24)
                        }
                    }
                }

                val examSummary = ExamSummary()
                examSummary.date = strDate

                // An empty builder means no status 0 or 1 question fell in that category, so
                // catId1 keeps its ExamSummary default. substring(1) drops the builder's first
                // character. appendSubstring adds the builder's text after its first character to
                // strAllCat, together with a '^' builder.
                if(strCatId1.isNotEmpty()) {
                    examSummary.catId1 = strCatId1.substring(1)
                    StringHelper.appendSubstring(strCatId1, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId2.isNotEmpty()) {
                    examSummary.catId2 = strCatId2.substring(1)
                    StringHelper.appendSubstring(strCatId2, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId3.isNotEmpty()) {
                    examSummary.catId3 = strCatId3.substring(1)
                    StringHelper.appendSubstring(strCatId3, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId4.isNotEmpty()) {
                    examSummary.catId4 = strCatId4.substring(1)
                    StringHelper.appendSubstring(strCatId4, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId5.isNotEmpty()) {
                    examSummary.catId5 = strCatId5.substring(1)
                    StringHelper.appendSubstring(strCatId5, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId6.isNotEmpty()) {
                    examSummary.catId6 = strCatId6.substring(1)
                    StringHelper.appendSubstring(strCatId6, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId7.isNotEmpty()) {
                    examSummary.catId7 = strCatId7.substring(1)
                    StringHelper.appendSubstring(strCatId7, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId8.isNotEmpty()) {
                    examSummary.catId8 = strCatId8.substring(1)
                    StringHelper.appendSubstring(strCatId8, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId9.isNotEmpty()) {
                    examSummary.catId9 = strCatId9.substring(1)
                    StringHelper.appendSubstring(strCatId9, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId10.isNotEmpty()) {
                    examSummary.catId10 = strCatId10.substring(1)
                    StringHelper.appendSubstring(strCatId10, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId11.isNotEmpty()) {
                    examSummary.catId11 = strCatId11.substring(1)
                    StringHelper.appendSubstring(strCatId11, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId12.isNotEmpty()) {
                    examSummary.catId12 = strCatId12.substring(1)
                    StringHelper.appendSubstring(strCatId12, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId13.isNotEmpty()) {
                    examSummary.catId13 = strCatId13.substring(1)
                    StringHelper.appendSubstring(strCatId13, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId14.isNotEmpty()) {
                    examSummary.catId14 = strCatId14.substring(1)
                    StringHelper.appendSubstring(strCatId14, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId15.isNotEmpty()) {
                    examSummary.catId15 = strCatId15.substring(1)
                    StringHelper.appendSubstring(strCatId15, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId16.isNotEmpty()) {
                    examSummary.catId16 = strCatId16.substring(1)
                    StringHelper.appendSubstring(strCatId16, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId17.isNotEmpty()) {
                    examSummary.catId17 = strCatId17.substring(1)
                    StringHelper.appendSubstring(strCatId17, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId18.isNotEmpty()) {
                    examSummary.catId18 = strCatId18.substring(1)
                    StringHelper.appendSubstring(strCatId18, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId19.isNotEmpty()) {
                    examSummary.catId19 = strCatId19.substring(1)
                    StringHelper.appendSubstring(strCatId19, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId20.isNotEmpty()) {
                    examSummary.catId20 = strCatId20.substring(1)
                    StringHelper.appendSubstring(strCatId20, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId21.isNotEmpty()) {
                    examSummary.catId21 = strCatId21.substring(1)
                    StringHelper.appendSubstring(strCatId21, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId22.isNotEmpty()) {
                    examSummary.catId22 = strCatId22.substring(1)
                    StringHelper.appendSubstring(strCatId22, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId23.isNotEmpty()) {
                    examSummary.catId23 = strCatId23.substring(1)
                    StringHelper.appendSubstring(strCatId23, 1, StringBuilder().append('^'), strAllCat)
                }

                if(strCatId24.isNotEmpty()) {
                    examSummary.catId24 = strCatId24.substring(1)
                    StringHelper.appendSubstring(strCatId24, 1, StringBuilder().append('^'), strAllCat)
                }

                // allCat likewise drops the first character of the combined text. It stays at its
                // default when no category collected anything.
                if(strAllCat.isNotEmpty()) {
                    examSummary.allCat = strAllCat.substring(1)
                }

                // The correct counts are copied for all 24 categories, including those that stay
                // 0.
                examSummary.catCorrect1 = correctCat1
                examSummary.catCorrect2 = correctCat2
                examSummary.catCorrect3 = correctCat3
                examSummary.catCorrect4 = correctCat4
                examSummary.catCorrect5 = correctCat5
                examSummary.catCorrect6 = correctCat6
                examSummary.catCorrect7 = correctCat7
                examSummary.catCorrect8 = correctCat8
                examSummary.catCorrect9 = correctCat9
                examSummary.catCorrect10 = correctCat10
                examSummary.catCorrect11 = correctCat11
                examSummary.catCorrect12 = correctCat12
                examSummary.catCorrect13 = correctCat13
                examSummary.catCorrect14 = correctCat14
                examSummary.catCorrect15 = correctCat15
                examSummary.catCorrect16 = correctCat16
                examSummary.catCorrect17 = correctCat17
                examSummary.catCorrect18 = correctCat18
                examSummary.catCorrect19 = correctCat19
                examSummary.catCorrect20 = correctCat20
                examSummary.catCorrect21 = correctCat21
                examSummary.catCorrect22 = correctCat22
                examSummary.catCorrect23 = correctCat23
                examSummary.catCorrect24 = correctCat24

                // The stored time is the displayed timer text, such as "02:05", not the seconds
                // count.
                examSummary.timeTaken = activity.findViewById<TextView>(R.id.tvTimer).text.toString()
                examSummary.totalAnswers = totalAttempted
                examSummary.correctCount = totalCorrect

                // The summary is inserted before the timer and preferences are reset, so if the
                // insert throws, neither reset happens.
                activity.db.insertExam(examSummary)

                activity.cancelTimer()
                activity.pref.timerSeconds = 0
                // Sets lastScreen to "ExamActivity", then stores the time text and date before the
                // score screen opens.
                activity.pref.lastScreen = "ExamActivity"

                activity.pref.timeTaken = activity.findViewById<TextView>(R.id.tvTimer).text.toString()
                activity.pref.examDate = strDate


                activity.startActivity(Intent(activity, ExamScoreActivity::class.java))
                // This activity finishes right after starting the score screen, leaving it off the
                // back stack.
                activity.finish()
            }
        }


    }
}
