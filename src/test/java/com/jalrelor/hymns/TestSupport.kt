package com.jalrelor.hymns

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalrelor.hymns.screens.dashboard.view.DashboardActivity
import com.jalrelor.hymns.screens.songdetails.view.SongActivity
import com.jalrelor.hymns.screens.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper until the condition holds: Room and the view models work on their own threads. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idleFor also moves the paused main looper's clock on by 50 ms, so delayed posts come due
        // as the loop runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // The timeout is checked after the condition, so a condition met on the last poll still
        // passes.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        // The short sleep gives Room's and the coroutines' threads real time to post their
        // results.
        Thread.sleep(20)
    }
}

/** Starts the manifest's launcher activity and follows it to the activity it opens, as Android would. */
fun launchApp(): ActivityController<DashboardActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // This takes the manifest's launcher intent, so the test starts whichever activity is marked
    // as launcher, and it fails here if none is.
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
    // the splash's delays run on coroutines' own timer thread, in real time
    waitUntil { shadowOf(splash.get()).peekNextStartedActivity() != null }
    // Only these two flags are compared. Other flags on the intent don't matter.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
        shadowOf(splash.get()).peekNextStartedActivity().flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    val dashboard = openStarted(splash.get(), DashboardActivity::class.java)
    // The splash is torn down, as clearing the task would finish it.
    splash.pause().stop().destroy()
    return dashboard
}

/** Room refuses queries on the main thread, which is the test's thread: run them off it. */
fun <T> offMain(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/**
 * Depth-first, with each group listed before its children.
 */
fun allViews(view: View): List<View> =
    if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else listOf(view)

/** The texts of each row a list shows, e.g. "5" in the grid or "5 title" in the list. */
fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { i ->
    allViews(list.getChildAt(i)).filterIsInstance<TextView>().joinToString(" ") { it.text }
}

/** The list of the page fragment of that type, once its view exists. */
inline fun <reified F : Fragment> FragmentActivity.pageList(): RecyclerView {
    var list: RecyclerView? = null
    waitUntil {
        list = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view?.findViewById(R.id.numberRv)
        list != null
    }
    return list!!
}

/** Taps the row showing that text, as a user taps a number or a row. */
fun tapRow(list: RecyclerView, text: String) {
    // Only rows that are currently laid out are searched, so the text has to be on screen.
    val row = list.getChildAt(rows(list).indexOf(text))
    (allViews(row).firstOrNull { it.hasOnClickListeners() } ?: row).performClick()
}

/** The intent the activity started last, opened as Android would open it. */
fun <A : Activity> openStarted(from: Activity, type: Class<A>): ActivityController<A> {
    // Unlike the peek in launchApp, this takes the intent off the started list.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup()
}

/** The song screen as a tap on a dashboard (from "dashboard") or favourites (from "Favourites") row opens it. */
fun openSong(number: Int, from: String, type: String): ActivityController<SongActivity> {
    val intent = Intent(ApplicationProvider.getApplicationContext(), SongActivity::class.java)
        .putExtra("numberData", number).putExtra("intentFrom", from).putExtra("songType", type)
    return Robolectric.buildActivity(SongActivity::class.java, intent).setup()
}

/**
 * Only views on screen count, and the whole text has to match.
 */
fun Activity.showsText(text: String) = allViews(window.decorView).any { it is TextView && it.isShown && it.text.toString() == text }

/** Waits for the song screen to show that song, e.g. "Hymn 3". */
fun SongActivity.showsSong(label: String) = waitUntil { findViewById<TextView>(R.id.hymnDetailTv).text.toString() == label }

/**
 * This compares the resource id Robolectric records for the drawable, not its pixels.
 */
fun SongActivity.bookmarkIcon() = shadowOf(findViewById<ImageView>(R.id.bookmarkIv).drawable).createdFromResId
