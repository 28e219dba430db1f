/*
 * Drives the dashboard screen. onCreateView inflates the layout, binds the statistic views and
 * wires each tile to a navigation method. onResume then loads the database and preferences, fills
 * the statistics from the first practice summary, counts the days until the stored exam date, and
 * may show the quick-question help dialog and pick the day's question. Quick questions and exam
 * building check the purchase flag first, and non-buyers are sent to UpgradeActivity. The fragment
 * is also the date-set listener: it stores the picked exam date as dd/MM/yyyy text, which
 * getExamDate parses back into a Date.
 */
package app.dashboard

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import br.com.gilson.tlcpb.widget.TwoLevelCircularProgressBar

import com.alrarex.cfalevel1.Dashboard.PastExamActivity
import com.alrarex.cfalevel1.Dashboard.QOTDHistoryActivity
import com.alrarex.cfalevel1.Practice.ExamActivity
import com.alrarex.cfalevel1.R
import com.alrarex.cfalevel1.Upgrade.UpgradeActivity
import com.alrarex.cfalevel1.utility_database.MyApplication
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog

import app.core.model.ExamSummary
import app.core.storage.AppPreferences
import app.core.storage.ExamDatabase
import app.practice.BuildExamFragment

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import unnamed.ActionClickListener

/**
 * Dashboard screen. Views are bound in the inflate override, and statistics are filled in later in
 * onResume(), so onResume() relies on those lateinit views already being set.
 */
class DashboardFragment : Fragment() , DatePickerDialog.OnDateSetListener {

    /**
     * Both are assigned in onResume. onDateSet also reads pref, so a date can only be stored after
     * the first resume.
     */
    lateinit var pref : AppPreferences
    lateinit var db : ExamDatabase

    private lateinit var tvEverydayQue: TextView
    private lateinit var tvCorrect: TextView
    private lateinit var tvAttempt: TextView
    private lateinit var tvRemaining: TextView
    private lateinit var tvDaysLeft: TextView
    private lateinit var progressBar: TwoLevelCircularProgressBar
    private lateinit var tvProgressValue: TextView

    /**
     * Holds the practice summaries returned by the database, but only the first element is ever
     * read.
     */
    private lateinit var arrExam : ArrayList<ExamSummary>
     /**
      * Starts at the current time. onDateSet overwrites only year, month and day, and the time of
      * day is dropped when the date is formatted as text.
      */
     var myCalendar = Calendar.getInstance()


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // The database and preferences are assigned here rather than in the inflate override, so
        // the click handlers depend on onResume() having run before any tap.
        db = MyApplication.getDatabase()!!
        pref = AppPreferences(activity!!)

        arrExam = ArrayList<ExamSummary>()
        arrExam = db.getPracticeSummary()!!

        // ---------------------------- Quick Statics ----------------------------- //

        val exam = arrExam[0]
        // Only the first summary feeds the three count tiles. The everyday tile shows the database
        // question count instead.
        tvCorrect.text=exam.correctCount.toString()
        tvAttempt.text= exam.attemptedCount.toString()
        tvRemaining.text = exam.remainingCount.toString()
        tvEverydayQue.text = db.getQuestionCount().toString()

        val totalPercentage = exam.correctPercentage

        // The attempted share is a whole percent from integer division. For example, 30 attempted
        // and 70 remaining give 3000/100 = 30, and 1 attempted out of 3 gives 33.
        val totalQuestion = exam.attemptedCount+exam.remainingCount
        val attemptedQuestion = exam.attemptedCount
        val progressPercentage = (attemptedQuestion*100)/totalQuestion

        // The bar's first level shows the correct percentage and its second level shows the
        // attempted share.
        progressBar.setProgressValue(totalPercentage)
        progressBar.setProgressValue2(progressPercentage)

        val value = "$totalPercentage%"
        // The span colours only the first value.length characters. For 72, the text is "72%" then
        // "Correct" on a new line, and only "72%" gets the app colour.
        var correctBuilder = "$value"+"\nCorrect"
        val spannable = SpannableString(correctBuilder)

        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.appcolor)), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvProgressValue.text = spannable

        // Days left is 0 when no date is stored. Otherwise the millisecond gap is cut down to
        // whole days and one is added, so 36 hours ahead shows 2 and 10 hours ahead shows 1. A
        // date already passed shows 0.
        tvDaysLeft.text = if(pref.getExamDateText().isEmpty()){
            "0"
        }else{
            val diffInMillisec: Long = getExamDate().time - Date().time
            val diffInDays: Long = TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS) + 1
            if (diffInMillisec > 0) "$diffInDays" else "0"
        }


        // -------------------------- Quick Question Help Dialog ----------------------------- //

        if(pref.getHelpDialogEnabled()==1){
            // The dialog is built on every resume while the enabled flag is 1, but it is shown
            // only while the seen flag is still 0.
            val dialog = Dialog(activity!!)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The dialog cannot be cancelled, so back or a tap outside does not close it. Only the
            // two buttons dismiss it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_quickquestion)

            val closeButton = dialog.findViewById<ImageButton>(R.id.imbgtn_close)
            val ansQueButton = dialog.findViewById<Button>(R.id.btn_ansQue)

            closeButton.setOnClickListener{
                dialog.dismiss()
            }

            // The dialog is dismissed before navigating so it is not left open behind the exam or
            // upgrade screen.
            ansQueButton.setOnClickListener {
                dialog.dismiss()
                openQuickQuestion()
            }

            // Shown once: the seen flag is set as it shows. The daily pick below still runs.
            if(pref.getHelpDialogSeen()==0){
                dialog.show()
                pref.setHelpDialogSeen(1)
            }

            // The new-day flag is read straight from the shared preferences and cleared at once,
            // so the pick runs once each time the flag is set. Because it sits inside the enabled
            // check, it does not run while the help dialog is disabled.
            if(pref.sharedPreferences.getInt(pref.newDayFlagKey,0)==1){
                pref.setNewDayFlag(0)

                var questionContainer:Int
                var question:Int
                var container:Int

                val containers = db.getPracticeCount()
                // Tries at most getPracticeCount() random ids. An id of 0, or one for which
                // hasQuestion returns 1, is skipped, and the first other id is saved as the
                // selected question. If every try is skipped, or the count is 0, the earlier
                // selection stays.
                outer@ for (i in 1..containers){

                    questionContainer = db.getRandomQueId()
                    question = db.hasQuestion(questionContainer)

                    if(question==1 || questionContainer==0){
                        continue@outer
                    }else{
                        container = questionContainer
                        pref.setSelectedQuestionId(container)
                        break@outer
                    }
                }
            }
        }

    }

    /**
     * The last two tiles get an ActionClickListener built with codes 4 and 5 and this fragment.
     */
    override fun onCreateView( inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)

        val quickqueLayout = view.findViewById<LinearLayout>(R.id.linear_quickque)
        val buildExamLayout = view.findViewById<LinearLayout>(R.id.linear_buildexam)
        val relPastExamLayout = view.findViewById<RelativeLayout>(R.id.relPastExam)
        val relQueStatic = view.findViewById<RelativeLayout>(R.id.relQueHistory)
        val dayLeftLayout = view.findViewById<LinearLayout>(R.id.linear_daysleft)
        val todayQueLayout = view.findViewById<LinearLayout>(R.id.linear_everydayQue)

        tvCorrect = view.findViewById(R.id.tv_correct)
        tvAttempt = view.findViewById(R.id.tv_attempt)
        tvRemaining = view.findViewById(R.id.tv_remaining)
        tvDaysLeft = view.findViewById(R.id.tv_daysleft)
        tvEverydayQue = view.findViewById(R.id.tv_everydayQue)

        progressBar = view.findViewById(R.id.dashboard_progress)
        tvProgressValue = view.findViewById(R.id.tv_progressvalue)

        quickqueLayout.setOnClickListener {
            openQuickQuestion()
        }

        buildExamLayout.setOnClickListener {
            openBuildExam()


        }

        relPastExamLayout.setOnClickListener {
            openPastExams()
        }

        relQueStatic.setOnClickListener {
            openQotdHistory()
        }

        todayQueLayout.setOnClickListener(ActionClickListener(4, this))

        dayLeftLayout.setOnClickListener(ActionClickListener(5, this))
        return view
    }

    /**
     * Buyers start the exam directly. Others with at most 5 recorded attempts and the
     * attempt-notice flag at 1 get a dialog and stay on the dashboard. When the flag is 0, or
     * there are more than 5 attempts, they go to UpgradeActivity tagged QuickQuestion.
     */
    private fun openQuickQuestion() {
        if(pref.isPurchased()) {
            startExam()
        }else{
            val attempt = pref.getQuickQuestionAttempts()

            if(attempt<=5){
                if (pref.sharedPreferences.getInt(pref.attemptNoticeKey,0)==1){
                    val builder = AlertDialog.Builder(activity)
                    // Counts 1 to 5 each choose a message. A count of 0 or below leaves the dialog
                    // with only its OK button.
                    when (attempt) {
                        5 -> builder.setMessage(R.string.attempt5)
                        4 -> builder.setMessage(R.string.attempt4)
                        3 -> builder.setMessage(R.string.attempt3)
                        2 -> builder.setMessage(R.string.attempt2)
                        1 -> builder.setMessage(R.string.attempt1)
                    }
                    builder.setPositiveButton(R.string.ok, DashboardOkListener(this))
                    val dialog = builder.create()
                    dialog.show()
                    return
                }
            }
            val intent = Intent(activity, UpgradeActivity::class.java)
            intent.putExtra("comingFrom", "QuickQuestion")
            // If UpgradeActivity is already in the task, the activities above it are closed
            // instead of a new copy being stacked on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    private fun openBuildExam(){

        if(pref.isPurchased()) {
            // Buyers get BuildExamFragment swapped into mainContent. The transaction adds no
            // back-stack entry.
            val transaction = fragmentManager!!.beginTransaction()
            transaction.replace(R.id.mainContent, BuildExamFragment())
            transaction.commit()
        }else{
            val intent = Intent(activity, UpgradeActivity::class.java)
            intent.putExtra("comingFrom", "BuildExam")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    /**
     * Counts this run, then writes a fixed exam setup before launching ExamActivity: 10 questions,
     * timer 0, answers shown as you go, categories 1 to 4, and flagged mode off.
     */
    fun startExam() {
        pref.setQuestionId(0)
        val questionNumber = pref.getQuickQuestionAttempts()+1

        // The count is written straight through the editor under the attempts key, so a stored 2
        // becomes 3. apply() updates the in-memory value at once and writes to disk later.
        pref.sharedPreferences.edit().putInt(pref.quickQuestionAttemptsKey, questionNumber).apply()
        pref.setQuestionCount(10)
        pref.setTimerSeconds(0)
        pref.setShowAnswerMode("AsGo")
        pref.setCategories("1,2,3,4")
        pref.setFlaggedMode(0)
        pref.setLastScreen("ExamActivity")

        val i = Intent(activity, ExamActivity::class.java)
        i.putExtra("comingFrom", "ExamActivity")
        startActivity(i)
    }

    /**
     * The picked date is formatted with Locale.US, so the stored text always uses ASCII digits.
     */
    override fun onDateSet( view: DatePicker?,  year: Int,  month: Int,  dayOfMonth: Int) {
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, month)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val selectedExamDate = sdf.format(myCalendar.time)

        pref.setExamDateText(selectedExamDate)

        // Same day count as in onResume(), refreshed right after a new date is picked.
        tvDaysLeft.text = if(pref.getExamDateText().isEmpty()){
            "0"
        }else{
            val diffInMillisec: Long = getExamDate().time - Date().time
            val diffInDays: Long = TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS) + 1
            if (diffInMillisec > 0) "$diffInDays" else "0"
        }
    }

    private fun openPastExams() {
        startActivity(Intent(activity,PastExamActivity::class.java))
    }
    /**
     * QOTD history is told it was opened from the dashboard, while past exams get no extra.
     */
    private fun openQotdHistory(){
        val intent = Intent(activity, QOTDHistoryActivity::class.java)
        intent.putExtra("comingFrom", "Dashboard")
        startActivity(intent)
    }

    /**
     * Callers check for empty text first. Text that does not match dd/MM/yyyy makes parse throw a
     * ParseException.
     */
    private fun getExamDate(): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return sdf.parse(pref.getExamDateText())!!
    }

    /**
     * These static entry points let code that holds a DashboardFragment call its private
     * navigation methods.
     */
    companion object {
        @JvmStatic fun openQuickQuestion(fragment: DashboardFragment) = fragment.openQuickQuestion()
        @JvmStatic fun openBuildExam(fragment: DashboardFragment) = fragment.openBuildExam()
        @JvmStatic fun openPastExams(fragment: DashboardFragment) = fragment.openPastExams()
        @JvmStatic fun openQotdHistory(fragment: DashboardFragment) = fragment.openQotdHistory()
    }
}
