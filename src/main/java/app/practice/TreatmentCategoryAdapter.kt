/*
 * Shows treatment categories as rows, each with a name and a check mark that is visible only when
 * the category's selected value is 1. Recycled rows keep their ViewHolder in the view's tag.
 */
package app.practice

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.core.model.TreatmentCategory
import com.alrarex.cfalevel1.R

/**
 * treatments is read on every call, so a caller may swap or edit the list and the next redraw uses
 * it.
 */
class TreatmentCategoryAdapter(private val activity: Activity, internal var treatments: ArrayList<TreatmentCategory>) : BaseAdapter() {

    override fun getCount(): Int {
        return treatments.size
    }

    override fun getItem(i: Int): Any? {
        return treatments[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {

        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            val vi = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = vi.inflate(R.layout.row_buildexam_listcat, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val treatmentCategory = treatments[i]

        holder.nameView?.text = treatmentCategory.category

        // Both branches set the visibility because a recycled row may still show the check from
        // the category it last displayed; GONE also removes the icon's space.
        if (treatmentCategory.selected == 1) {
            holder.checkIcon!!.visibility = View.VISIBLE
        } else {
            holder.checkIcon!!.visibility = View.GONE
        }
        return view
    }

    private class ViewHolder(v: View?) {
        val nameView: TextView? = v?.findViewById(R.id.tv_catname)
        val checkIcon: ImageView? = v?.findViewById(R.id.iv_catsel)
    }
}
