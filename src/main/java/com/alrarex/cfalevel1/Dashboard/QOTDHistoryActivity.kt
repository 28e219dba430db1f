/*
 * Shows a history screen: a summary of how many stored answered questions were correct, plus one
 * row per question, listed in the order saved in preferences. onCreate sets the layout, wires the
 * top bar, creates the preferences and calls populateSummary. populateSummary loads rows from the
 * database, has applySort reorder them and rebuild the row list through addHistoryRows, then fills
 * in the totals, percentage and streak. showFilterDialog offers the orders as buttons and
 * re-renders the list with the current order before showing. The list field arrData is shared
 * state: each sort swaps it for a new list that later methods read.
 */
package com.alrarex.cfalevel1.Dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.alrarex.cfalevel1.R
import com.alrarex.cfalevel1.utility_database.MyApplication

import app.dashboard.HistoryQuestionClickListener
import app.core.model.JoinedQuestion
import app.core.storage.AppPreferences
import app.core.storage.ExamDatabase

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

import android.widget.LinearLayout
import br.com.gilson.tlcpb.widget.TwoLevelCircularProgressBar

import unnamed.QotdHistoryClickListener
import unnamed.TopBarClickListener

class QOTDHistoryActivity : Activity() {

    /**
     * Holds the rows from db.joinedQuestions in display order. It is set in populateSummary and
     * replaced by each sort, so it must not be read before populateSummary runs.
     */
    lateinit var arrData: ArrayList<JoinedQuestion>
    lateinit var db: ExamDatabase
    lateinit var dialog: Dialog
    /**
     * Created in onCreate before populateSummary, because applySort and showFilterDialog both read
     * sortOrder from it.
     */
    lateinit var pref: AppPreferences

    /**
     * Each getter calls findViewById on every access, so these work only after setContentView in
     * onCreate.
     */
    private val QOTDHistoryprogress get() = findViewById<TwoLevelCircularProgressBar>(R.id.QOTDHistoryprogress)
    private val tvCorrect get() = findViewById<TextView>(R.id.tvCorrect)
    private val tvAttempt get() = findViewById<TextView>(R.id.tvAttempt)
    private val tvCurrentStreak get() = findViewById<TextView>(R.id.tvCurrentStreak)
    private val tvPercentcorrect get() = findViewById<TextView>(R.id.tvPercentcorrect)
    private val tvProgressValue get() = findViewById<TextView>(R.id.tvProgressValue)
    private val linearlistQotdHistory get() = findViewById<LinearLayout>(R.id.linearlistQotdHistory)
    private val tv_filter get() = findViewById<View>(R.id.tv_filter)
    private val imbtn_back get() = findViewById<View>(R.id.imbtn_back)


    /**
     * Loads every stored row, orders it and builds the list, then computes the totals from
     * arrData; the counts do not depend on the order chosen.
     */
    fun populateSummary() {
        db = MyApplication.getDatabase()!!
        arrData = ArrayList()
        arrData = db.joinedQuestions

        applySort()

        var correctAnswers = 0
        val totalAttempts = arrData.size
        var percentageCorrect = 0

        for (i in arrData.indices)
            if (arrData[i].correct == 1)
                correctAnswers++

        if (arrData.size > 0)
            // Integer division truncates: 2 correct of 3 gives 200 / 3 = 66. The size check keeps
            // an empty history at 0% instead of dividing by zero.
            percentageCorrect = correctAnswers * 100 / arrData.size

        QOTDHistoryprogress.setProgressValue(percentageCorrect)
        tvCorrect.text = correctAnswers.toString()
        tvAttempt.text = totalAttempts.toString()
        // A zero streak leaves whatever text the layout already has in the view.
        if (pref.currentStreak != 0)
            tvCurrentStreak.text = pref.currentStreak.toString()
        tvPercentcorrect.text = percentageCorrect.toString() + "%"

        // Bands include their upper bound: 50 is red, 75 is orange, 76 and above is green.
        val textResorce = when {
            percentageCorrect <= 50 -> R.color.redcolor
            percentageCorrect <= 75 -> R.color.orangecolor
            else -> R.color.greencolor
        }

        tvPercentcorrect.setTextColor(ContextCompat.getColor(this, textResorce))

        val kacchaText = percentageCorrect.toString() + "%\nCorrect"
        val spannable = SpannableString(kacchaText)

        // Only the number and percent sign are tinted. For 66 the span covers indices 0 to 3,
        // leaving the newline and label in the view's own color.
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.appcolor)),
                0, (percentageCorrect.toString() + "%").length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvProgressValue.text = spannable
    }

    /**
     * Appends one inflated row per entry of arrData without clearing the container first, so
     * callers must clear it, as applySort does.
     */
    fun addHistoryRows() {
        for (k in arrData.indices) {
            val mInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent; the row joins the layout only through addView at the end of
            // the loop.
            val lineitem = mInflater.inflate(R.layout.row_listqotdhistory, null)

            val historyItem = arrData[k]

            val tvQuestion = lineitem.findViewById<TextView>(R.id.tvQuestion)!!
            tvQuestion.text = historyItem.strQuestion
            // The row's id is kept on the question view's tag, while the click listener receives
            // the whole row view.
            tvQuestion.tag = historyItem.id

            val tvDate = lineitem.findViewById<TextView>(R.id.tvDate)!!
            tvDate.text = historyItem.date()

            // The last row has no divider line
            if (k == arrData.size - 1)
                lineitem.findViewById<View>(R.id.line)!!.visibility = View.GONE
            else
                lineitem.findViewById<View>(R.id.line)!!.visibility = View.VISIBLE

            val tvStatus = lineitem.findViewById<TextView>(R.id.tvStatus)!!

            // Any value of correct other than 1 is shown as incorrect in red.
            val textResorce = if (historyItem.correct == 1) {
                tvStatus.text = resources.getString(R.string.correct)
                R.color.greencolor
            } else {
                tvStatus.text = resources.getString(R.string.incorrect)
                R.color.redcolor
            }

            tvStatus.setTextColor(ContextCompat.getColor(this, textResorce))

            lineitem.setOnClickListener(HistoryQuestionClickListener(this, lineitem))

            linearlistQotdHistory.addView(lineitem)
        }
    }

    /**
     * Reorders arrData by the stored sortOrder, then rebuilds all rows. An order matching none of
     * the four keep keys returns early, leaving arrData unchanged and adding no rows.
     */
    fun applySort() {
        val sortOrder = pref.sortOrder
        when (sortOrder) {


            KEEP_DATE_ASCENDING -> {
                val dateList = ArrayList<String>()
                for (i in arrData.indices)
                    dateList.add(arrData[i].date())

                // The comparator parses each string as "MMMM dd, yyyy" in Locale.US, so a
                // date() string in any other form makes the sort fail.
                Collections.sort(dateList, DateAscendingComparator())

                // Rebuild the list in the order of the sorted dates
                val sortedList = ArrayList<JoinedQuestion>()
                // Example: rows A, B, C dated d2, d1, d2, with d1 earlier, give sorted dates d1,
                // d2, d2, so the rebuilt list is B, A, C.
                for (i in dateList.indices) {
                    for (j in arrData.indices) {
                        // Rows are matched by date string and the first row not yet added wins,
                        // so rows sharing a date each appear once, in their stored order.
                        if (arrData[j].date() == dateList[i] && !sortedList.contains(arrData[j])) {
                            val joinedQuestion = arrData[j]
                            sortedList.add(joinedQuestion)
                            break
                        }
                    }
                }

                arrData.clear()
                arrData = ArrayList()
                arrData = sortedList
            }
            KEEP_DATE_DESCENDING -> {
                val dateList = ArrayList<String>()
                for (i in arrData.indices)
                    dateList.add(arrData[i].date())

                // Same rebuild as the ascending branch with the comparator reversed, so rows with
                // equal dates still keep their stored order.
                Collections.sort(dateList, DateDescendingComparator())

                // Rebuild the list in the order of the sorted dates
                val sortedList = ArrayList<JoinedQuestion>()
                for (i in dateList.indices) {
                    for (j in arrData.indices) {
                        if (arrData[j].date() == dateList[i] && !sortedList.contains(arrData[j])) {
                            val joinedQuestion = arrData[j]
                            sortedList.add(joinedQuestion)
                            break
                        }
                    }
                }

                arrData.clear()
                arrData = ArrayList()
                arrData = sortedList
            }
            // Two passes put correct == 1 rows first and correct == 0 rows after, each group in
            // its current order. A row with any other value of correct is left out of sortedList.
            KEEP_CORRECT_ANSWER -> {
                val sortedList: ArrayList<JoinedQuestion>

                sortedList = ArrayList()
                for (i in arrData.indices) {
                    val joinedQuestion = arrData[i]
                    if (joinedQuestion.correct == 1) {
                        sortedList.add(joinedQuestion)
                    }
                }
                for (i in arrData.indices) {
                    val joinedQuestion = arrData[i]
                    if (joinedQuestion.correct == 0) {
                        sortedList.add(joinedQuestion)
                    }
                }

                arrData.clear()
                arrData = ArrayList()
                arrData = sortedList
            }
            // Mirror of the branch above: correct == 0 rows first, then correct == 1 rows.
            KEEP_INCORRECT_ANSWER -> {
                val sortedList: ArrayList<JoinedQuestion>

                sortedList = ArrayList()
                for (i in arrData.indices) {
                    val joinedQuestion = arrData[i]
                    if (joinedQuestion.correct == 0) {
                        sortedList.add(joinedQuestion)
                    }
                }
                for (i in arrData.indices) {
                    val joinedQuestion = arrData[i]
                    if (joinedQuestion.correct == 1) {
                        sortedList.add(joinedQuestion)
                    }
                }

                arrData.clear()
                arrData = ArrayList()
                arrData = sortedList
            }
            else -> return
        }

        // Clearing before addHistoryRows keeps a re-sort from doubling the rows.
        linearlistQotdHistory.removeAllViews()
        addHistoryRows()
    }

    /**
     * Builds a new dialog on each call and replaces the dialog field, then labels the buttons from
     * the current order.
     */
    fun showFilterDialog() {
        dialog = Dialog(this)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_filter)


        val btn1 = dialog.findViewById<Button>(R.id.btn1)
        val btn2 = dialog.findViewById<Button>(R.id.btn2)
        val btn3 = dialog.findViewById<Button>(R.id.btn3)
        val btn4 = dialog.findViewById<Button>(R.id.btn4)

        // btn4 shows the current order, the others the remaining choices
        val sortOrder = pref.sortOrder
        // Each button's text and tag get the same constant. With an order outside the four keys,
        // the buttons keep their layout text and get no tag.
        when (sortOrder) {
            KEEP_DATE_ASCENDING -> {
                btn4.text = KEEP_DATE_ASCENDING
                btn1.text = DATE_DESCENDING
                btn2.text = CORRECT_ANSWER
                btn3.text = INCORRECT_ANSWER
                btn4.tag = KEEP_DATE_ASCENDING
                btn1.tag = DATE_DESCENDING
                btn2.tag = CORRECT_ANSWER
                btn3.tag = INCORRECT_ANSWER

            }
            KEEP_DATE_DESCENDING -> {
                btn4.text = KEEP_DATE_DESCENDING
                btn1.text = DATE_ASCENDING
                btn2.text = CORRECT_ANSWER
                btn3.text = INCORRECT_ANSWER
                btn4.tag = KEEP_DATE_DESCENDING
                btn1.tag = DATE_ASCENDING
                btn2.tag = CORRECT_ANSWER
                btn3.tag = INCORRECT_ANSWER

            }
            KEEP_CORRECT_ANSWER -> {
                btn4.text = KEEP_CORRECT_ANSWER
                btn1.text = DATE_ASCENDING
                btn2.text = DATE_DESCENDING
                btn3.text = INCORRECT_ANSWER
                btn4.tag = KEEP_CORRECT_ANSWER
                btn1.tag = DATE_ASCENDING
                btn2.tag = DATE_DESCENDING
                btn3.tag = INCORRECT_ANSWER

            }
            KEEP_INCORRECT_ANSWER -> {
                btn4.text = KEEP_INCORRECT_ANSWER
                btn1.text = DATE_ASCENDING
                btn2.text = DATE_DESCENDING
                btn3.text = CORRECT_ANSWER
                btn4.tag = KEEP_INCORRECT_ANSWER
                btn1.tag = DATE_ASCENDING
                btn2.tag = DATE_DESCENDING
                btn3.tag = CORRECT_ANSWER

            }
        }

        // Each listener gets a fixed index from 0 to 3 plus its button, whose tag holds the order
        // label set above.
        btn1.setOnClickListener(QotdHistoryClickListener(0, this, btn1))
        btn2.setOnClickListener(QotdHistoryClickListener(1, this, btn2))
        btn3.setOnClickListener(QotdHistoryClickListener(2, this, btn3))
        btn4.setOnClickListener(QotdHistoryClickListener(3, this, btn4))

        // Re-renders the list with the current order before the dialog appears.
        applySort()

        dialog.show()
    }


    /**
     * Order matters: the view getters need setContentView, and pref must exist before
     * populateSummary reads sortOrder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_qotdhistory)

        // Both top bar views share one listener type, told apart by index 0 and 1.
        tv_filter.setOnClickListener(TopBarClickListener(0, this@QOTDHistoryActivity))
        imbtn_back.setOnClickListener(TopBarClickListener(1, this@QOTDHistoryActivity))

        pref = AppPreferences(this)
        populateSummary()

    }

    /**
     * Orders date strings by the instant parsed from them. Plain text order would not work, since
     * month names sort alphabetically.
     */
    inner class DateAscendingComparator : Comparator<String> {
        var dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        override fun compare(lhs: String, rhs: String): Int {
            // parse throws ParseException when a string does not match the pattern, and that
            // exception ends Collections.sort.
            return dateFormat.parse(lhs).compareTo(dateFormat.parse(rhs))
        }
    }


    inner class DateDescendingComparator : Comparator<String> {
        var dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        override fun compare(lhs: String, rhs: String): Int {
            // The arguments are swapped relative to the ascending comparator, so the latest date
            // comes first.
            return dateFormat.parse(rhs).compareTo(dateFormat.parse(lhs))
        }
    }

    companion object {

        /**
         * The keep values are what pref.sortOrder is compared against and what button 4 shows. The
         * plain values are the labels offered as the other choices in the dialog.
         */
        private const val KEEP_DATE_ASCENDING = "Keep Date Ascending"
        private const val KEEP_DATE_DESCENDING = "Keep Date Descending"
        private const val KEEP_CORRECT_ANSWER = "Keep Correct Answer"
        private const val KEEP_INCORRECT_ANSWER = "Keep Incorrect Answer"
        private const val DATE_ASCENDING = "Date Ascending"
        private const val DATE_DESCENDING = "Date Descending"
        private const val CORRECT_ANSWER = "Correct Answer"
        private const val INCORRECT_ANSWER = "Incorrect Answer"

        /**
         * These static entry points act on a passed activity: this one finishes it, and
         * openFilterDialog opens its filter dialog.
         */
        fun closeActivity(qotdHistoryActivity: QOTDHistoryActivity) {
            qotdHistoryActivity.finish()
        }

        fun openFilterDialog(qotdHistoryActivity: QOTDHistoryActivity) {
            qotdHistoryActivity.showFilterDialog()
        }
    }
}
