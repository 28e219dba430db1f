/*
 * Feeds a list of answered questions to a list view, one row per question, showing the question
 * text and a correct or incorrect label in green or red. getView reuses recycled rows, and the
 * ViewHolder kept in each row's tag holds its two text views, so they are looked up once per
 * inflated row.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.model.Question
import com.alrarex.cfalevel1.R

class ExamScoreAdapter(private val activity: Activity, private val scores: ArrayList<Question>) : BaseAdapter() {

    override fun getCount(): Int {
        Log.e("size", scores.size.toString())

        return scores.size
    }

    override fun getItem(i: Int): Any? {
        return scores[i]
    }

    /**
     * The position itself is the id, so the id follows the row's place in the list, not the
     * question.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            val vi = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = vi.inflate(R.layout.row_detaillist, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // A recycled row carries the ViewHolder set when it was inflated, so both text views
            // are rebound below rather than looked up again.
            holder = convertView.tag as ViewHolder
        }

        val score = scores[i]
        holder.questionView?.text = score.questionText

        // Only answer status 1 is shown as correct; every other value, including 0, shows as
        // incorrect in red.
        if (score.answerStatus == 1) {
            holder.statusView!!.text = activity.resources.getString(R.string.correct)
            holder.statusView!!.setTextColor(ContextCompat.getColor(activity, R.color.greencolor))
        } else {
            holder.statusView!!.text = activity.resources.getString(R.string.incorrect)
            holder.statusView!!.setTextColor(ContextCompat.getColor(activity, R.color.redcolor))
        }

        return view
    }

    /**
     * A field is null when the view or its child id is missing; getView then throws at the status
     * view's !!, while a missing question view is just skipped.
     */
    private class ViewHolder(v: View?) {
        val questionView: TextView? = v?.findViewById(R.id.tvQuestion)
        val statusView: TextView? = v?.findViewById(R.id.tvStatus)

    }
}
