/*
 * Opens the per-date progress screen for a tapped exam summary. The summary is first stored
 * through SubjectProgressDetailActivity.setExam, and its date is then read back through getExam,
 * so those two calls must stay in that order. The category label is copied from a text view on the
 * hosting activity's screen.
 */
package app.examhistory

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.core.ViewIds
import app.core.model.ExamSummary
import com.alrarex.cfalevel1.ExamHistory.SubjectDateProgressActivity
import com.alrarex.cfalevel1.ExamHistory.SubjectProgressDetailActivity

class SubjectProgressItemClickListener(val activity: SubjectProgressDetailActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val examData = parent.getItemAtPosition(position) as ExamSummary
        SubjectProgressDetailActivity.setExam(examData)

        val intent = Intent(activity, SubjectDateProgressActivity::class.java)
        intent.putExtra("Date", SubjectProgressDetailActivity.getExam().date)
        val tvCategory = activity.findViewById<TextView>(ViewIds.tvSubjectCategory)
        // The label comes from whatever the text view shows at tap time, so it must be filled
        // before rows can be tapped.
        intent.putExtra("Category",tvCategory.text.toString())
        activity.startActivity(intent)
    }
}
