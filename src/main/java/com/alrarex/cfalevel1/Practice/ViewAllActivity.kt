package com.alrarex.cfalevel1.Practice

import android.app.Activity
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import app.core.model.Question
import app.core.storage.AppPreferences
import app.practice.ViewAllAdapter
import app.practice.ViewAllClickListener
import app.practice.ViewAllItemClickListener
import app.practice.ViewAllTimerTask
import com.alrarex.cfalevel1.R
import java.util.Timer

/**
 * Lists the exam's questions under History (before the current one), Current and To go, while the
 * exam clock keeps running; a tap goes back to the exam at that question.
 */
class ViewAllActivity : Activity() {

    lateinit var prefs: AppPreferences
    lateinit var timer: Timer
    var elapsedSeconds = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewall)
        prefs = AppPreferences(this)

        val queArr = ExamActivity.queArr
        // Gives -1 when the id is not in queArr, and subList(0, -1) then throws. currqueid must
        // therefore be one of queArr's ids.
        val index = queArr.indexOfFirst { it.questionId == intent.getIntExtra("currqueid", 0) }
        val items = ArrayList<Question>()
        for ((title, part) in listOf(R.string.history to queArr.subList(0, index),
                R.string.current to queArr.subList(index, index + 1), R.string.togo to queArr.subList(index + 1, queArr.size))) {
            // An empty part gets no header either.
            if (part.isEmpty()) continue
            // The header is a Question that holds only the title text, placed before its part.
            items.add(Question().apply { questionText = getString(title) })
            items.addAll(part)
        }
        val list = findViewById<ListView>(R.id.listViewAll)
        list.adapter = ViewAllAdapter(this, items)
        list.onItemClickListener = ViewAllItemClickListener(this)
        findViewById<ImageButton>(R.id.imbtn_back).setOnClickListener(ViewAllClickListener(this))

        // The exam clock goes on from the seconds the exam screen saved.
        elapsedSeconds = prefs.timerSeconds
        // Shows the saved time at once rather than waiting for the first tick.
        updateTimerText()
        timer = Timer()
        // The first tick comes after one second, then one every second, on the Timer's own thread.
        timer.schedule(ViewAllTimerTask(this), 1000, 1000)
    }

    override fun onBackPressed() {
        saveAndExit(this)
    }

    /** Same format as the exam screen's timer. */
    fun updateTimerText() {
        val hours = elapsedSeconds / 3600
        // Hours appear only once reached: 3725 s reads 01:02:05, while 125 s reads 02:05.
        findViewById<TextView>(R.id.tvTimer).text = if (hours == 0)
            String.format("%02d:%02d", elapsedSeconds / 60 % 60, elapsedSeconds % 60)
        else
            String.format("%02d:%02d:%02d", hours, elapsedSeconds / 60 % 60, elapsedSeconds % 60)
    }

    companion object {
        /** Goes back to the exam at the question it came from, keeping the time. */
        @JvmStatic
        fun saveAndExit(activity: ViewAllActivity) {
            activity.prefs.questionId = activity.intent.getIntExtra("currqueid", 0)
            // Only a return to the exam screen is re-marked as ViewAll. Any other previous-screen
            // value is kept.
            if (activity.prefs.lastScreen == "ExamActivity") {
                activity.prefs.lastScreen = "ViewAll"
            }
            // Saved before finishing, so the exam screen resumes from this count.
            activity.prefs.timerSeconds = activity.elapsedSeconds
            // Stops the ticks. The Timer thread would otherwise keep running after finish.
            activity.timer.cancel()
            activity.finish()
        }
    }
}
