package app.practice

import android.view.View
import android.widget.AdapterView
import app.core.model.Question
import com.alrarex.cfalevel1.Practice.ViewAllActivity

/**
 * Tapping a row stores the chosen question, saves the elapsed time, stops the timer and closes
 * the list screen.
 */
class ViewAllItemClickListener(private val activity: ViewAllActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
        val question = adapterView.getItemAtPosition(i) as Question
        // Section header rows hold no question (id 0), so tapping one does nothing.
        if (question.questionId == 0) return
        activity.prefs.questionId = question.questionId

        // Only the value "ExamActivity" is replaced; any other last screen is kept.
        if(activity.prefs.lastScreen == "ExamActivity") {
            activity.prefs.lastScreen = "ViewAll"
        }

        // Saved before the timer is cancelled so the elapsed time survives the screen closing.
        activity.prefs.timerSeconds = activity.elapsedSeconds

        activity.timer.cancel()

        activity.finish()
    }
}
