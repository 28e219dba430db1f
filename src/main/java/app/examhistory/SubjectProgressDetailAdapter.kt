/*
 * Lists a subject's exam summaries as result rows. Every row is labeled with the one category
 * string given to the constructor, not with a value from the summary. getView reuses recycled rows
 * through a ViewHolder stored in the view's tag. It then writes the category, a correct-count line
 * and the percentage, tints the count and the percentage by score band, and makes the row's
 * divider transparent.
 */
package app.examhistory

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.model.ExamSummary
import com.alrarex.cfalevel1.R

/**
 * category is shared by all rows. A new value shows up only in rows bound after it is assigned.
 */
class SubjectProgressDetailAdapter(var activity: Activity, var subjectDates: ArrayList<ExamSummary>, var category: String)
    : BaseAdapter() {
    private class ViewHolder(view: View) {
        val categoryText: TextView = view.findViewById(R.id.tvCategory)
        val resultText: TextView = view.findViewById(R.id.tvResult)
        val statusText: TextView = view.findViewById(R.id.tvStatus)
        val dividerLine: View = view.findViewById(R.id.line)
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
            cView = inflater.inflate(R.layout.row_examresult, null)
            viewHolder = ViewHolder(cView)
            cView.tag = viewHolder
        } else {
            cView = convertView
            // The tag cast assumes that every recycled view was inflated by this adapter, which
            // always sets a ViewHolder as the tag.
            viewHolder = convertView.tag as ViewHolder
        }

        val dates = subjectDates[position]
        viewHolder.categoryText.text = category
        // The count text is built from correctCount and totalAnswers, e.g. 8 and 12 give "8 of 12
        // correct".
        val result = "%d of %d correct".format(dates.correctCount, dates.totalAnswers)
        viewHolder.resultText.text = result
        // correctPercentage is shown as the percent, so 64 displays as "64%" in orange.
        val percent = dates.correctPercentage
        val percentage = "$percent%"
        viewHolder.statusText.text = percentage
        // The thresholds are inclusive at the top, so 50 is red, 51 is orange and 76 is green.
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
        viewHolder.resultText.setTextColor(ContextCompat.getColor(activity, color))
        viewHolder.statusText.setTextColor(ContextCompat.getColor(activity, color))
        // The divider is cleared to transparent on every bind. It keeps its space in the row but
        // hides whatever color the layout gave it.
        viewHolder.dividerLine.setBackgroundColor(Color.TRANSPARENT)
        return cView
    }

}
