/*
 * Binds a list of per-category exam history records to the rows of a list view, one row per
 * record, in list order. getView inflates the row layout only when no recycled view is offered. It
 * caches the row's three text views in a ViewHolder stored as the view's tag, and later calls
 * reuse that holder. Each call then writes the category, a count summary and a percentage, and
 * tints the summary and the percentage by score band.
 */
package app.examhistory

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.model.CategoryExamHistory
import com.alrarex.cfalevel1.R

class ExamHistoryAdapter(var activity: Activity, var examHistory: ArrayList<CategoryExamHistory>)
    : BaseAdapter() {

    /**
     * Built once per inflated row so that recycled rows skip the view lookups. The fields are
     * nullable because findViewById returns null when the row layout lacks an id.
     */
    private class ViewHolder(view : View) {
        val categoryText: TextView? = view.findViewById<TextView>(R.id.tv_Category)
        val resultText: TextView? = view.findViewById<TextView>(R.id.tv_Result)
        val statusText: TextView? = view.findViewById<TextView>(R.id.tv_Status)
    }
    override fun getCount(): Int {
        return examHistory.size
    }

    override fun getItem(position: Int): Any {
        return examHistory[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val cView: View
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
            cView = inflater.inflate(R.layout.row_examhistory, null)
            viewHolder = ViewHolder(cView)
            cView.tag = viewHolder
        } else {
            cView = convertView
            // The tag cast assumes that every recycled view came from this adapter's own getView,
            // which always sets the tag.
            viewHolder = convertView.tag as ViewHolder
        }

        // Every field is written on every call, because a recycled row still shows the previous
        // record's text and color.
        val history = examHistory[position]
        viewHolder.categoryText?.text = history.category
        // For example, correct 8, attempted 12 and remaining 4 give "8 of 12  Correct | 4
        // remaining".
        val result = "%d of %d  Correct | %d remaining".format(history.correct, history.attempted, history.remaining)
        viewHolder.resultText?.text = result
        val percent = history.percentage
        val percentage = "$percent%"
        viewHolder.statusText?.text = percentage
        var color : Int
        // The upper bounds are inclusive: 50 is red, 75 is orange and 76 is green. The chosen
        // value is a color resource id, resolved against the activity below.
        when {
            (percent <= 50) -> {
                color = R.color.redcolor
            }
            percent <= 75 -> {
                color = R.color.orangecolor
            }
            else -> {
                color = R.color.greencolor
            }
        }
        viewHolder.resultText!!.setTextColor(ContextCompat.getColor(activity, color))
        viewHolder.statusText!!.setTextColor(ContextCompat.getColor(activity, color))

        return cView
    }
}
