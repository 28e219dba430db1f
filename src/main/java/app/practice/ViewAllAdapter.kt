/*
 * Shows a list of questions in which some entries are section headers, told apart only by question
 * text equal to the history, current or to-go strings. Each row layout holds both a section part
 * and an item part, and getView shows one and hides the other. Item rows also show a flag icon
 * when flagged is 1.
 */
package app.practice

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.model.Question
import com.alrarex.cfalevel1.R

class ViewAllAdapter(private val activity: Activity, private val items: ArrayList<Question>) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(i: Int): Any? {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {

        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            val vi = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated only for a new row; recycled rows take their holder from the tag below.
            view = vi.inflate(R.layout.row_listviewall, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val item = items[i]

        // Section headers (history / current / to go) show the section row, all else the item row
        if (item.questionText != activity.resources.getString(R.string.history) && item.questionText != activity.resources.getString(R.string.current)
                && item.questionText != activity.resources.getString(R.string.togo)) {
            // Both parts are set on every call because a recycled row may have been a header
            // before; the else branch does the same the other way round.
            holder.sectionLayout!!.visibility = View.GONE
            holder.itemLayout!!.visibility = View.VISIBLE
            holder.itemText!!.text = item.questionText

            // INVISIBLE keeps the flag's space, so item text stays aligned whether or not
            // flagged is 1.
            if (item.flagged == 1) {
                holder.flagIcon!!.visibility = View.VISIBLE
            } else {
                holder.flagIcon!!.visibility = View.INVISIBLE
            }
        } else {
            holder.itemLayout!!.visibility = View.GONE
            holder.sectionLayout!!.visibility = View.VISIBLE
            holder.sectionText!!.text = item.questionText
        }

        return view
    }

    /**
     * Looks up both parts once per inflated row; a missing id leaves its field null, and the !! in
     * getView then throws.
     */
    private class ViewHolder(v: View?) {
        val sectionLayout: RelativeLayout? = v?.findViewById(R.id.relsection)
        val sectionText: TextView? = v?.findViewById(R.id.tv_section)

        val itemLayout: LinearLayout? = v?.findViewById(R.id.linearitem)
        val itemText: TextView? = v?.findViewById(R.id.tv_item)
        val flagIcon: ImageView? = v?.findViewById(R.id.iv_FLag)

    }
}
