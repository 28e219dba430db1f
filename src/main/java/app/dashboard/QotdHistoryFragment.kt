/*
 * Shows the user's question-of-the-day history as a list of rows, with summary statistics above
 * it. onCreateView binds the views and loads the joined questions from the database into arrData.
 * It then reorders arrData by the saved sort preference and calls addHistoryRows, which inflates
 * one row per entry into linearlistQotdHistory. Afterwards it counts the correct answers to fill
 * the progress bar, the counters, the streak and the coloured percentage texts. arrData and the
 * bound views are shared state, so they must be assigned before addHistoryRows runs.
 */
package app.dashboard

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.ViewIds
import app.core.model.JoinedQuestion
import app.core.storage.AppPreferences
import app.core.storage.ExamDatabase
import app.text.StringHelper
import br.com.gilson.tlcpb.widget.TwoLevelCircularProgressBar
import com.alrarex.cfalevel1.R
import com.alrarex.cfalevel1.utility_database.MyApplication
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class QotdHistoryFragment : Fragment() {
    /**
     * Created in onCreateView from the host activity; it supplies the sort order and the current
     * streak.
     */
    lateinit var pref: AppPreferences
    private lateinit var db: ExamDatabase

    private lateinit var linearlistQotdHistory: LinearLayout

    private lateinit var QOTDHistoryprogress: TwoLevelCircularProgressBar
    private lateinit var tvCorrect: TextView
    private lateinit var tvAttempt: TextView
    private lateinit var tvCurrentStreak: TextView
    private lateinit var tvPercentcorrect: TextView
    private lateinit var tvProgressValue: TextView

    /**
     * Starts as the database result and is then replaced by the reordered copy built in the
     * matching sort branch; both the rows and the statistics read this final list.
     */
    private lateinit var arrData: ArrayList<JoinedQuestion>

    // history rows
    private fun addHistoryRows() {
        // Rows are appended in arrData order, so the list shows the order chosen in onCreateView;
        // index only decides whether the divider is shown.
        arrData.forEachIndexed { index, qotd ->
            val view = (activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.row_listqotdhistory, null)

            view.findViewById<TextView>(ViewIds.tvQuestion).text = qotd.strQuestion
            // The question id is kept as the tag of the question text view, so the row view
            // carries which question it shows.
            view.findViewById<TextView>(ViewIds.tvQuestion).tag = qotd.id
            view.findViewById<TextView>(ViewIds.tvDate).text = qotd.date()

            // hide line for last row
            if (index == arrData.size - 1) {
                view.findViewById<View>(ViewIds.line).visibility = View.GONE
            } else {
                view.findViewById<View>(ViewIds.line).visibility = View.VISIBLE
            }

            // correctness text + color
            if (qotd.correct == 1) {
                view.findViewById<TextView>(ViewIds.tvStatus).text = resources.getString(R.string.correct)
                view.findViewById<TextView>(ViewIds.tvStatus).setTextColor(
                    ContextCompat.getColor(activity!!, R.color.greencolor)
                )
            } else {
                view.findViewById<TextView>(ViewIds.tvStatus).text = resources.getString(R.string.incorrect)
                view.findViewById<TextView>(ViewIds.tvStatus).setTextColor(
                    ContextCompat.getColor(activity!!, R.color.redcolor)
                )
            }

            // Each row gets its own listener, built with this fragment and the row view.
            view.setOnClickListener(QuestionClickListener(this, view))
            linearlistQotdHistory.addView(view)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_qotdhistory, container, false)

        val relheader = view.findViewById<RelativeLayout>(R.id.relheader)
        val filterImage = view.findViewById<TextView>(R.id.tv_filter)

        linearlistQotdHistory = view.findViewById<LinearLayout>(R.id.linearlistQotdHistory)

        QOTDHistoryprogress = view.findViewById<TwoLevelCircularProgressBar>(R.id.QOTDHistoryprogress)
        tvCorrect = view.findViewById<TextView>(R.id.tvCorrect)
        tvAttempt = view.findViewById<TextView>(R.id.tvAttempt)
        tvCurrentStreak = view.findViewById<TextView>(R.id.tvCurrentStreak)
        tvPercentcorrect = view.findViewById<TextView>(R.id.tvPercentcorrect)
        tvProgressValue = view.findViewById<TextView>(R.id.tvProgressValue)

        // The header layout is always hidden in this screen.
        relheader.visibility = RelativeLayout.GONE

        pref = AppPreferences(activity!!)
        db = MyApplication.getDatabase()!!

        // progressPercent is assigned in both branches of the size check below, so it needs no
        // initial value.
        var correctCount = 0
        var progressPercent: Int

        arrData = ArrayList<JoinedQuestion>()
        arrData = db.getJoinedQuestions()

        // order the rows by the saved sort preference
        when (pref.getSortOrder()) {
            "Keep Date Ascending" -> {
                val list = ArrayList<String>()
                for (joined in arrData) list.add(joined.date())
                // Only the date strings are sorted here; the loop below maps each sorted date back
                // to a question object.
                Collections.sort(list, DateAscComparator())
                val sortedQuestion = ArrayList<JoinedQuestion>()
                // For each sorted date, the first row in arrData with that date not yet taken is
                // taken, so rows sharing a date each appear once.
                for (i in list.indices) for (j in arrData.indices)
                    if (arrData[j].date() == list[i] && !sortedQuestion.contains(arrData[j])) {
                        sortedQuestion.add(arrData[j])
                        break
                    }
                arrData.clear()
                arrData = ArrayList()
                arrData = sortedQuestion
                // The container is emptied before addHistoryRows so rows are not duplicated if it
                // already holds views.
                linearlistQotdHistory.removeAllViews()
                addHistoryRows()
            }
            "Keep Date Descending" -> {
                val list = ArrayList<String>()
                for (joined in arrData) list.add(joined.date())
                // DateDescComparator swaps its arguments, so the newest date comes first.
                Collections.sort(list, DateDescComparator())
                val sortedQuestion = ArrayList<JoinedQuestion>()
                for (i in list.indices) for (j in arrData.indices)
                    if (arrData[j].date() == list[i] && !sortedQuestion.contains(arrData[j])) {
                        sortedQuestion.add(arrData[j])
                        break
                    }
                arrData.clear()
                arrData = ArrayList()
                arrData = sortedQuestion
                linearlistQotdHistory.removeAllViews()
                addHistoryRows()
            }
            "Keep Correct Answer" -> {
                // Correct rows come first, then incorrect ones, each group keeping its database
                // order; rows whose correct value is neither 1 nor 0 are left out of arrData, so
                // they also drop out of the counts below.
                val sortedQuestion = ArrayList<JoinedQuestion>()
                for (i in arrData.indices)
                    if (arrData[i].correct == 1) sortedQuestion.add(arrData[i])
                for (i in arrData.indices)
                    if (arrData[i].correct == 0) sortedQuestion.add(arrData[i])
                arrData.clear()
                arrData = ArrayList()
                arrData = sortedQuestion
                linearlistQotdHistory.removeAllViews()
                addHistoryRows()
            }
            "Keep Incorrect Answer" -> {
                // The same partition as the branch above, with incorrect rows placed first.
                val sortedQuestion = ArrayList<JoinedQuestion>()
                for (i in arrData.indices)
                    if (arrData[i].correct == 0) sortedQuestion.add(arrData[i])
                for (i in arrData.indices)
                    if (arrData[i].correct == 1) sortedQuestion.add(arrData[i])
                arrData.clear()
                arrData = ArrayList()
                arrData = sortedQuestion
                linearlistQotdHistory.removeAllViews()
                addHistoryRows()
            }
        }

        // compute correct
        for (i in arrData.indices) if (arrData[i].correct == 1) correctCount += 1
        // Integer division truncates, for example 3 correct out of 7 gives 300 / 7 = 42, and an
        // empty list gives 0 rather than dividing by zero.
        if (arrData.size > 0) progressPercent = (correctCount * 100) / arrData.size
        else progressPercent = 0
        QOTDHistoryprogress.setProgressValue(progressPercent)

        tvCorrect.text = correctCount.toString()
        tvAttempt.text = arrData.size.toString()
        // A streak of 0 leaves the text view with whatever text the layout gives it.
        if (pref.getCurrentStreak() != 0) tvCurrentStreak.text = pref.getCurrentStreak().toString()

        tvPercentcorrect.text = progressPercent.toString() + "%"
        // Thresholds: 0 to 50 is red, 51 to 75 is orange, and 76 to 100 is green; for example 75
        // is orange and 76 is green.
        if (progressPercent <= 50)
            tvPercentcorrect.setTextColor(ContextCompat.getColor(activity!!, R.color.redcolor))
        else if (progressPercent > 50 && progressPercent <= 75)
            tvPercentcorrect.setTextColor(ContextCompat.getColor(activity!!, R.color.orangecolor))
        else
            tvPercentcorrect.setTextColor(ContextCompat.getColor(activity!!, R.color.greencolor))

        val finalText = StringHelper.concatStrings(progressPercent.toString() + "%", "\nCorrect")
        val styled = SpannableString(finalText)
        val color = resources.getColor(R.color.appcolor)
        // The span covers the first (progressPercent + "%").length characters, for example 3 for
        // "42%", so only the percentage takes appcolor.
        styled.setSpan(
            ForegroundColorSpan(color), 0,
            (progressPercent.toString() + "%").length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvProgressValue.text = styled

        return view
    }

    /**
     * Compares the date strings produced by JoinedQuestion.date() as calendar dates rather than as
     * text, so the month name does not decide the order.
     */
    inner class DateAscComparator : Comparator<String> {
        /**
         * One formatter is held per comparator instance and reused for every comparison within a
         * sort.
         */
        internal var sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        override fun compare(lhs: String, rhs: String): Int {
            // Both strings are parsed with the "MMMM dd, yyyy" pattern in Locale.US. A
            // date string that does not match throws ParseException, which escapes the sort and
            // onCreateView.
            return sdf.parse(lhs).compareTo(sdf.parse(rhs))
        }
    }

    inner class DateDescComparator : Comparator<String> {
        internal var sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        override fun compare(lhs: String, rhs: String): Int {
            // Parsing rhs before lhs reverses the ascending order, putting later dates first; the
            // same parse rule and exception as DateAscComparator apply.
            return sdf.parse(rhs).compareTo(sdf.parse(lhs))
        }
    }
}
