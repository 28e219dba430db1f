/*
 * Binds exam summaries to date rows in a list view, showing each summary's date and its correct
 * percentage. It inflates a row only when no recycled view is given and keeps the two text views
 * in a ViewHolder set as the view's tag. Later binds reuse that holder. The score is recolored on
 * every bind, so a recycled row never keeps an earlier color.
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
import app.core.model.ExamSummary
import com.alrarex.cfalevel1.R

class SubjectDateProgressAdapter(var activity: Activity, var subjectDates: ArrayList<ExamSummary>)
    : BaseAdapter() {
    /**
     * The fields are declared non-null, so if the row layout lacks either id, building the holder
     * fails at once instead of failing later during a bind.
     */
    private class ViewHolder(view: View) {
        val dateText: TextView = view.findViewById(R.id.tv_Date)
        val scoreText: TextView = view.findViewById(R.id.tv_examscore)
    }


    override fun getCount(): Int {
        return subjectDates.size
    }

    override fun getItem(position: Int): Any {
        return subjectDates[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val cView: View
        if(convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
            cView = inflater.inflate(R.layout.row_list_subprogressdetail, null)
            viewHolder = ViewHolder(cView)
            cView.tag = viewHolder
        } else {
            cView = convertView
            // This cast relies on the tag that this getView set when it first inflated the view.
            viewHolder = convertView.tag as ViewHolder
        }

        val dates = subjectDates[position]
        viewHolder.dateText.text = dates.date
        // correctPercentage is displayed as the score percentage; 80 shows "80%" in green.
        val percent = dates.correctPercentage
        val percentage = "$percent%"
        viewHolder.scoreText.text = percentage
        // The bands match the other adapters: up to 50 is red, 51 to 75 is orange, and anything
        // above 75 is green. The result is a resource id that ContextCompat resolves against the
        // activity.
        val color : Int = when {
            percent <= 50 -> {
                R.color.redcolor
            }
            percent <= 75 -> {
                R.color.orangecolor
            }
            else -> {
                R.color.greencolor
            }
        }
        viewHolder.scoreText.setTextColor(ContextCompat.getColor(activity, color))
        return cView
    }

}
