/*
 * Runs the app's main screen: a navigation drawer whose items swap fragments in the mainContent
 * container and restyle a shared header made of a logo, a title text, a filter text, an upgrade
 * banner and the app bar. onCreate wires the toolbar, the drawer toggle, the header click
 * listeners and the slide animations, may start a billing connection, and adds the dashboard as
 * the first fragment. Each drawer selection sets the header views for its screen and replaces the
 * fragment through replaceFragment, which puts every change on the back stack that onBackPressed
 * pops. onResume re-applies the header from the checked drawer item and the purchase flag, and
 * openFilterDialog builds a four-button sort-order dialog from the stored order.
 */
package com.alrarex.cfalevel1

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView

import app.core.DrawerUpgradeAnimListener
import app.core.ViewIds
import app.core.storage.AppPreferences
import app.alarm.ReminderSettingsFragment
import app.dashboard.DashboardFragment
import app.dashboard.QotdHistoryFragment
import app.examhistory.ExamHistoryFragment
import app.practice.BuildExamFragment
import app.purchase.PurchaseHelper
import app.purchase.UpgradeFragment

import unnamed.DrawerClickListener
import unnamed.KeepButtonClickListener

/**
 * The activity is its own NavigationView listener, so every drawer tap lands in
 * onNavigationItemSelected.
 */
class DrawerActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {

/**
 * Set in onCreate and then used by onConfigurationChanged, onOptionsItemSelected and onPostCreate,
 * which all run after onCreate, so the lateinit is set by the time they read it.
 */
lateinit var toggle: ActionBarDrawerToggle
/**
 * Both animations are loaded once in onCreate; animSlideDown is played on the upgrade banner
 * whenever it is shown, and animSlideUp gets a DrawerUpgradeAnimListener built with this activity.
 */
lateinit var animSlideDown: Animation
lateinit var animSlideUp: Animation

/**
 * Supplies the purchase flag, the purchases-checked key and the stored sort order that several
 * methods here read.
 */
lateinit var pref: AppPreferences

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fullscreen flag is set on the window before the layout is inflated.
    this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    setContentView(R.layout.drawer_layout)
    // pref must be created before the purchase check below and before any later method reads it.
    pref = AppPreferences(this)
    val toolbar: Toolbar = findViewById(R.id.toolbar_main)
    setSupportActionBar(toolbar)
    // The drawer and navigation views are looked up again by id in several methods rather than
    // kept in fields.
    val navigationView = findViewById<View>(ViewIds.nav_view) as NavigationView
    navigationView.setNavigationItemSelectedListener(this)
    toggle = ActionBarDrawerToggle(
            this,
            findViewById<View>(ViewIds.drawer) as DrawerLayout,
            toolbar,
            R.string.drawer_open,
            R.string.drawer_close
    )
    (findViewById<View>(ViewIds.drawer) as DrawerLayout).addDrawerListener(toggle)

    // The action bar is looked up with a safe call, because supportActionBar may return null.
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    supportActionBar?.setHomeButtonEnabled(false)
    // Turn off the drawer indicator
    toggle.isDrawerIndicatorEnabled = false

    // The billing connection starts only while the purchases-checked flag is false or absent;
    // because the default is false, a first launch with no stored flag always connects.
    if (!pref.sharedPreferences.getBoolean(
                    pref.purchasesCheckedKey,
                    false
            )
    ) {
        PurchaseHelper(this, "drawer").connectToBillingService()
    }

    // Create new fragment and transaction
    val newFragment: Fragment = DashboardFragment()
    // The dashboard is added, not replaced, and not put on the back stack, so it is the base
    // screen: Back pops screens down to it and then does nothing more.
    val transaction = supportFragmentManager.beginTransaction()
    transaction.add(R.id.mainContent, newFragment, "Dashboard")
    transaction.commit()


    // Each clickable header view gets its own DrawerClickListener holding this activity and a
    // distinct index from 0 to 3.
    findViewById<View>(ViewIds.imbtn_toggle).setOnClickListener(
            DrawerClickListener(
                    0,
                    this
            )
    )

    animSlideDown = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.slide_down
    )
    animSlideUp = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.slide_up
    )
    findViewById<View>(ViewIds.icn_close).setOnClickListener(
            DrawerClickListener(
                    1,
                    this
            )
    )
    findViewById<View>(ViewIds.tvUpgrade).setOnClickListener(
            DrawerClickListener(
                    2,
                    this
            )
    )
    // The listener is attached only after both animations are loaded; nothing in this class starts
    // animSlideUp.
    animSlideUp.setAnimationListener(DrawerUpgradeAnimListener(this))
    findViewById<View>(ViewIds.tv_filter).setOnClickListener(
            DrawerClickListener(
                    3,
                    this
            )
    )
}

override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // The toggle receives the new configuration so it can update along with the activity.
    toggle.onConfigurationChanged(newConfig)
}

override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    // Pass the event to ActionBarDrawerToggle, if it returns
    // true, then it has handled the app icon touch event
    return if (toggle.onOptionsItemSelected(item!!)) {
        true
    } else super.onOptionsItemSelected(item)
}

override fun onNavigationItemSelected(item: MenuItem): Boolean {
    val navigationView = findViewById<View>(ViewIds.nav_view) as NavigationView
    // The checked item set here is what onResume later reads through checkedItem, including for
    // Rate and Support, which change no fragment.
    navigationView.menu.findItem(item.itemId).isChecked = true
    val ft: Fragment
    when (item.itemId) {
        // Home always shows the logo and hides the title and filter text; the rest depends on the
        // purchase flag.
        R.id.home -> {
            findViewById<TextView>(ViewIds.tv_setting).visibility =
                    View.GONE
            findViewById<TextView>(ViewIds.tv_filter).visibility =
                    View.GONE
            findViewById<ImageView>(ViewIds.iv_logo).visibility =
                    View.VISIBLE
            // With a purchase the app bar gets the plain colour and the banner is disabled and
            // hidden; without one the banner is shown and slides down, its close button and
            // upgrade text are enabled, and the drawer button and filter text are disabled.
            if (pref.isPurchased()) {
                findViewById<AppBarLayout>(ViewIds.appBar)
                        .setBackgroundColor(
                                ContextCompat.getColor(
                                        applicationContext,
                                        R.color.bgcolor
                                )
                        )
                findViewById<ImageButton>(ViewIds.icn_close).isEnabled = false
                findViewById<RelativeLayout>(ViewIds.relupgrade).isEnabled =
                        false
                findViewById<RelativeLayout>(ViewIds.relupgrade).visibility =
                        View.GONE
            } else {
                findViewById<AppBarLayout>(ViewIds.appBar)
                        .setBackgroundColor(
                                ContextCompat.getColor(
                                        applicationContext,
                                        R.color.appcolor
                                )
                        )
                findViewById<ImageButton>(ViewIds.icn_close).isEnabled = true
                findViewById<RelativeLayout>(ViewIds.relupgrade).visibility =
                        View.VISIBLE
                findViewById<ImageButton>(ViewIds.imbtn_toggle).isEnabled =
                        false
                findViewById<TextView>(ViewIds.tv_filter).isEnabled =
                        false
                findViewById<TextView>(ViewIds.tvUpgrade).isEnabled = true
                findViewById<RelativeLayout>(ViewIds.relupgrade)
                        .startAnimation(animSlideDown)
            }
            // A new fragment instance is created on each selection, so returning to Home builds a
            // fresh dashboard instead of reusing the one from onCreate.
            ft = DashboardFragment()

            replaceFragment(ft, true, R.id.mainContent)
            // An empty title leaves the toolbar label blank; the Start Exam branch does not set
            // the title.
            title = ""
        }
        R.id.qotd_history -> {
            findViewById<ImageView>(ViewIds.iv_logo).visibility =
                    View.VISIBLE
            findViewById<TextView>(ViewIds.tv_setting).visibility =
                    View.GONE
            findViewById<ImageButton>(ViewIds.icn_close).isEnabled = false
            // Question history is the only screen in this method that makes the filter text
            // visible.
            findViewById<TextView>(ViewIds.tv_filter).visibility =
                    View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.relupgrade).visibility =
                    View.GONE
            findViewById<RelativeLayout>(ViewIds.relupgrade).isEnabled =
                    false
            findViewById<AppBarLayout>(ViewIds.appBar)
                    .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.bgcolor))
            ft = QotdHistoryFragment()
            replaceFragment(ft, true, R.id.mainContent)
            title = ""
        }
        R.id.exam_history -> {
            findViewById<ImageView>(ViewIds.iv_logo).visibility =
                    View.VISIBLE
            findViewById<TextView>(ViewIds.tv_setting).visibility =
                    View.GONE
            findViewById<ImageButton>(ViewIds.icn_close).isEnabled = false
            findViewById<TextView>(ViewIds.tv_filter).visibility =
                    View.GONE
            findViewById<RelativeLayout>(ViewIds.relupgrade).visibility =
                    View.GONE
            findViewById<RelativeLayout>(ViewIds.relupgrade).isEnabled =
                    false
            findViewById<AppBarLayout>(ViewIds.appBar)
                    .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.bgcolor))
            ft = ExamHistoryFragment()
            replaceFragment(ft, true, R.id.mainContent)
            title = ""
        }
        R.id.startexam -> {
            findViewById<AppBarLayout>(ViewIds.appBar)
                    .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.bgcolor))
            findViewById<ImageButton>(ViewIds.icn_close).isEnabled = false
            findViewById<RelativeLayout>(ViewIds.relupgrade).isEnabled = false
            findViewById<TextView>(ViewIds.tv_filter).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.relupgrade).visibility =
                    View.GONE
            // Without a purchase, Start Exam shows UpgradeFragment under an upgrade title in place
            // of the logo; with a purchase it opens BuildExamFragment under the logo.
            if (pref.isPurchased()) {
                findViewById<TextView>(ViewIds.tv_setting).visibility =
                        View.GONE
                findViewById<ImageView>(ViewIds.iv_logo).visibility =
                        View.VISIBLE
                ft = BuildExamFragment()
            } else {
                findViewById<TextView>(ViewIds.tv_setting).visibility =
                        View.VISIBLE
                findViewById<ImageView>(ViewIds.iv_logo).visibility =
                        View.GONE
                findViewById<TextView>(ViewIds.tv_setting).text =
                        resources.getString(R.string.upgrade_title)
                // TextView.textSize is in scaled pixels: 16 here, 18 on the settings screen.
                findViewById<TextView>(ViewIds.tv_setting).textSize =
                        16f
                ft = UpgradeFragment()
            }
            replaceFragment(ft, true, R.id.mainContent)
        }
        R.id.rateapp -> {
            // The store link names this app's own package; when no app can handle it,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            val uri =
                    Uri.parse("market://details?id=" + packageName)
            val goToMarket =
                    Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                        this,
                        "Couldn't launch the market",
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
        R.id.setting -> {
            findViewById<ImageView>(ViewIds.iv_logo).visibility = View.GONE
            findViewById<TextView>(ViewIds.tv_setting).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tv_setting).text =
                    resources.getString(R.string.setting_title)
            findViewById<TextView>(ViewIds.tv_setting).textSize =
                    18f
            findViewById<ImageButton>(ViewIds.icn_close).isEnabled = false
            findViewById<TextView>(ViewIds.tv_filter).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.relupgrade).visibility =
                    View.GONE
            findViewById<RelativeLayout>(ViewIds.relupgrade).isEnabled =
                    false
            findViewById<AppBarLayout>(ViewIds.appBar)
                    .setBackgroundColor(
                            ContextCompat.getColor(
                                    applicationContext,
                                    R.color.bgcolor
                            )
                    )
            ft = ReminderSettingsFragment()
            replaceFragment(ft, true, R.id.mainContent)
            title = ""
        }
        R.id.support -> {
            // The body opens with blank lines and a divider so the user writes above it, with
            // device and app details appended below.
            var emailbody =
                    "\n\n_________________________________\n Please write feedback above line."
            emailbody += "\n\nDevice: Android"
            emailbody += "\nDevice version: " + Build.VERSION.SDK_INT
            val manager =
                    packageManager
            var info: PackageInfo? = null
            try {
                // Flags 0 asks only for basic package info, which is enough for versionName.
                info = manager.getPackageInfo(
                        packageName, 0
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val version = info!!.versionName
            emailbody += "\nApp Version: " + info.versionName
            val intent =
                    Intent(Intent.ACTION_SENDTO) // it's not ACTION_SEND
            val s = arrayOf("info@support.example")
            intent.data = Uri.parse("mailto:")
            intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    s
            )
            intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    applicationContext.getString(R.string.view_app_name)
            )
            intent.putExtra(Intent.EXTRA_TEXT, emailbody)
            // As with the market intent above, a missing mail app only shows a message.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Couldn't launch the mail app", Toast.LENGTH_SHORT).show()
            }
        }
    }
    // Every branch, including those that launch other apps, ends by closing the drawer and
    // returning true so the tapped item stays shown as selected.
    val drawer = findViewById<View>(ViewIds.drawer) as DrawerLayout
    drawer.closeDrawer(Gravity.START)
    return true
}


fun openFilterDialog() {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Being cancelable lets Back dismiss the dialog without any button listener running.
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_filter)
    val btn1 = dialog.findViewById<View>(R.id.btn1) as Button
    val btn2 = dialog.findViewById<View>(R.id.btn2) as Button
    val btn3 = dialog.findViewById<View>(R.id.btn3) as Button
    val btn4 = dialog.findViewById<View>(R.id.btn4) as Button
    // btn4 always shows the stored Keep order, and btn1 to btn3 show the other three orders
    // without the prefix; for example, Keep Correct Answer gives btn1 to btn3 Date Ascending, Date
    // Descending and Incorrect Answer. Any other stored value leaves the text and tags from
    // dialog_filter.
    val filter = pref.getSortOrder()
    if (filter == "Keep Date Ascending") {
        btn4.text = "Keep Date Ascending"
        btn1.text = "Date Descending"
        btn2.text = "Correct Answer"
        btn3.text = "Incorrect Answer"
        // In every branch each button's tag is set equal to its text.
        btn4.tag = "Keep Date Ascending"
        btn1.tag = "Date Descending"
        btn2.tag = "Correct Answer"
        btn3.tag = "Incorrect Answer"
    } else if (filter == "Keep Date Descending") {
        btn4.text = "Keep Date Descending"
        btn1.text = "Date Ascending"
        btn2.text = "Correct Answer"
        btn3.text = "Incorrect Answer"
        btn4.tag = "Keep Date Descending"
        btn1.tag = "Date Ascending"
        btn2.tag = "Correct Answer"
        btn3.tag = "Incorrect Answer"
    } else if (filter == "Keep Correct Answer") {
        btn4.text = "Keep Correct Answer"
        btn1.text = "Date Ascending"
        btn2.text = "Date Descending"
        btn3.text = "Incorrect Answer"
        btn4.tag = "Keep Correct Answer"
        btn1.tag = "Date Ascending"
        btn2.tag = "Date Descending"
        btn3.tag = "Incorrect Answer"
    } else if (filter == "Keep Incorrect Answer") {
        btn4.text = "Keep Incorrect Answer"
        btn1.text = "Date Ascending"
        btn2.text = "Date Descending"
        btn3.text = "Correct Answer"
        btn4.tag = "Keep Incorrect Answer"
        btn1.tag = "Date Ascending"
        btn2.tag = "Date Descending"
        btn3.tag = "Correct Answer"
    }
    // Each KeepButtonClickListener gets a distinct index from 0 to 3, this activity, the dialog
    // and its own button.
    btn1.setOnClickListener(KeepButtonClickListener(0, this, dialog, btn1))
    btn2.setOnClickListener(KeepButtonClickListener(1, this, dialog, btn2))
    btn3.setOnClickListener(KeepButtonClickListener(2, this, dialog, btn3))
    btn4.setOnClickListener(KeepButtonClickListener(3, this, dialog, btn4))
    dialog.show()
}

/**
 * super is not called, so Back closes an open drawer, else undoes the last screen change, and never
 * finishes this activity.
 */
override fun onBackPressed() {
    if ((findViewById<View>(ViewIds.drawer) as DrawerLayout).isDrawerOpen(Gravity.START)) {
        (findViewById<View>(ViewIds.drawer) as DrawerLayout).closeDrawer(
                Gravity.START
        )
    } else if (supportFragmentManager.backStackEntryCount > 0) {
        // Each pop undoes one replaceFragment call; the dashboard added in onCreate is not on the
        // stack, so it is never popped.
        supportFragmentManager.popBackStack()
    }
}

override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    // Sync the toggle state after onRestoreInstanceState has occurred.
    toggle.syncState()
}

override fun onKeyDown(keyCode: Int, key_event: KeyEvent): Boolean {
    // The back key is passed to the superclass and always reported handled; any other key skips
    // the superclass and returns false, so it is reported unhandled.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        super.onKeyDown(keyCode, key_event)
        return true
    }
    return false
}

override fun onResume() {
    super.onResume()
    val view = findViewById<View>(ViewIds.nav_view) as NavigationView
    val checkedItem: MenuItem? = view.checkedItem
    // The checked item is matched by its string form against "Home", not by id; a null checkedItem
    // becomes "null" through Kotlin's toString and takes the default path below.
    if (checkedItem.toString() == "Home") {
        // Only Home without a purchase keeps the banner: these settings repeat the unpurchased
        // Home branch of onNavigationItemSelected, also enable relupgrade, and return early so the
        // reset below does not undo them.
        if (!pref.isPurchased()) {
            findViewById<ImageButton>(ViewIds.icn_close).isEnabled =
                    true
            findViewById<RelativeLayout>(ViewIds.relupgrade).isEnabled =
                    true
            findViewById<RelativeLayout>(ViewIds.relupgrade).visibility =
                    View.VISIBLE
            findViewById<ImageButton>(ViewIds.imbtn_toggle).isEnabled =
                    false
            findViewById<TextView>(ViewIds.tv_filter).isEnabled =
                    false
            findViewById<TextView>(ViewIds.tvUpgrade).isEnabled =
                    true
            findViewById<AppBarLayout>(ViewIds.appBar)
                    .setBackgroundColor(
                            ContextCompat.getColor(
                                    applicationContext,
                                    R.color.appcolor
                            )
                    )
            findViewById<RelativeLayout>(ViewIds.relupgrade)
                    .startAnimation(animSlideDown)
            return
        }
    }
    // Every other case, including Home after a purchase, no checked item, or Rate and Support left
    // checked, disables and hides the banner and its close button and restores the plain app bar
    // colour.
    findViewById<ImageButton>(ViewIds.icn_close).isEnabled = false
    findViewById<RelativeLayout>(ViewIds.relupgrade).visibility =
            View.GONE
    findViewById<RelativeLayout>(ViewIds.relupgrade).isEnabled = false
    findViewById<AppBarLayout>(ViewIds.appBar)
            .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.bgcolor))
}

// The transaction is always added to the back stack
fun AppCompatActivity.replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        container: Int
) {
    val fragmentTransaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
    // replace removes the fragments currently in the container, including the initial dashboard,
    // and Back restores them in reverse order.
    fragmentTransaction.replace(container, fragment)
    // Every replacement done here can be undone with Back. The addToBackStack argument does not
    // change this.
    fragmentTransaction.addToBackStack(null)
    // commit schedules the transaction to run later instead of running it at once.
    fragmentTransaction.commit()
}
}
