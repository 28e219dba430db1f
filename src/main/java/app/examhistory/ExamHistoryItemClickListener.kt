/*
 * Handles taps on exam history rows by opening the subject progress detail screen for the tapped
 * category. The tapped record comes from the list's adapter and is cast to CategoryExamHistory.
 * Its correct, attempted and remaining counts are copied into the intent. Its numeric categoryId
 * is turned into two string extras under the keys "Category" and "catCorrAns". The fragment passed
 * in as host supplies the Context and starts the new activity.
 */
package app.examhistory

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import app.core.model.CategoryExamHistory
import com.alrarex.cfalevel1.ExamHistory.SubjectProgressDetailActivity

class ExamHistoryItemClickListener(val host: ExamHistoryFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // getItemAtPosition returns what the attached adapter's getItem gives for this position.
        // If the list holds any other item type, this cast throws a ClassCastException.
        val catData = parent.getItemAtPosition(position) as CategoryExamHistory

        // host.activity is used only as the Context for this explicit intent to
        // SubjectProgressDetailActivity.
        val intent = Intent(host.activity, SubjectProgressDetailActivity::class.java)
        // The three counts go under fixed keys, and the receiving screen must read them with the
        // same names.
        intent.putExtra("correctQue", catData.correct)
        intent.putExtra("attemptQue", catData.attempted)
        intent.putExtra("remainingQue", catData.remaining)
        val cat = catData.categoryId
        // Each id from 1 to 24 maps to "CategoryN" and "CatNCorrAns" with the same N, so
        // categoryId 7 yields "Category7" and "Cat7CorrAns". An id outside 1 to 24 matches no
        // branch, and the intent then carries only the three counts. A new category needs its own
        // branch here.
        when (cat) {
            1 -> {
                intent.putExtra("Category", "Category1")
                intent.putExtra("catCorrAns", "Cat1CorrAns")
            }
            2 -> {
                intent.putExtra("Category", "Category2")
                intent.putExtra("catCorrAns", "Cat2CorrAns")
            }
            3 -> {
                intent.putExtra("Category", "Category3")
                intent.putExtra("catCorrAns", "Cat3CorrAns")
            }
            4 -> {
                intent.putExtra("Category", "Category4")
                intent.putExtra("catCorrAns", "Cat4CorrAns")
            }
            5 -> {
                intent.putExtra("Category", "Category5")
                intent.putExtra("catCorrAns", "Cat5CorrAns")
            }
            6 -> {
                intent.putExtra("Category", "Category6")
                intent.putExtra("catCorrAns", "Cat6CorrAns")
            }
            7 -> {
                intent.putExtra("Category", "Category7")
                intent.putExtra("catCorrAns", "Cat7CorrAns")
            }
            8 -> {
                intent.putExtra("Category", "Category8")
                intent.putExtra("catCorrAns", "Cat8CorrAns")
            }
            9 -> {
                intent.putExtra("Category", "Category9")
                intent.putExtra("catCorrAns", "Cat9CorrAns")
            }
            10 -> {
                intent.putExtra("Category", "Category10")
                intent.putExtra("catCorrAns", "Cat10CorrAns")
            }
            11 -> {
                intent.putExtra("Category", "Category11")
                intent.putExtra("catCorrAns", "Cat11CorrAns")
            }
            12 -> {
                intent.putExtra("Category", "Category12")
                intent.putExtra("catCorrAns", "Cat12CorrAns")
            }
            13 -> {
                intent.putExtra("Category", "Category13")
                intent.putExtra("catCorrAns", "Cat13CorrAns")
            }
            14 -> {
                intent.putExtra("Category", "Category14")
                intent.putExtra("catCorrAns", "Cat14CorrAns")
            }
            15 -> {
                intent.putExtra("Category", "Category15")
                intent.putExtra("catCorrAns", "Cat15CorrAns")
            }
            16 -> {
                intent.putExtra("Category", "Category16")
                intent.putExtra("catCorrAns", "Cat16CorrAns")
            }
            17 -> {
                intent.putExtra("Category", "Category17")
                intent.putExtra("catCorrAns", "Cat17CorrAns")
            }
            18 -> {
                intent.putExtra("Category", "Category18")
                intent.putExtra("catCorrAns", "Cat18CorrAns")
            }
            19 -> {
                intent.putExtra("Category", "Category19")
                intent.putExtra("catCorrAns", "Cat19CorrAns")
            }
            20 -> {
                intent.putExtra("Category", "Category20")
                intent.putExtra("catCorrAns", "Cat20CorrAns")
            }
            21 -> {
                intent.putExtra("Category", "Category21")
                intent.putExtra("catCorrAns", "Cat21CorrAns")
            }
            22 -> {
                intent.putExtra("Category", "Category22")
                intent.putExtra("catCorrAns", "Cat22CorrAns")
            }
            23 -> {
                intent.putExtra("Category", "Category23")
                intent.putExtra("catCorrAns", "Cat23CorrAns")
            }
            24 -> {
                intent.putExtra("Category", "Category24")
                intent.putExtra("catCorrAns", "Cat24CorrAns")
            }
        }
        // The activity is started through the fragment, after the when block has added whatever
        // category extras apply.
        host.startActivity(intent)
    }
}
