/*
 * Builds one screen chosen by system properties, with a local backend loaded from the data file.
 * It lets three seconds pass, may tap one view, then saves a PNG of the window and prints its
 * visible texts, those of open dialogs and the next screen. The backend's base URL is set before
 * the activity is built because the screen sends requests as it starts.
 */
package com.zaldavia.xlhs

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import stub.BackendStub
import java.io.FileOutputStream
import java.time.Duration

/** The start, not a test: runs a screen against the backend stand-in, as the README tells. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val backend = BackendStub("stubs/backend/data.json")
        System.setProperty("xlhs.baseUrl", backend.baseUrl())
        ShadowBuild.setBrand(System.getProperty("brand", "Xiaomi"))
        val screen = System.getProperty("screen", "SplashActivity")
        val click = System.getProperty("click")
        val app = RuntimeEnvironment.getApplication()
        // A short name such as MainActivity matches the first manifest activity whose class name
        // ends in .MainActivity; if nothing matches, the value is used as a full class name.
        val name = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities
            .map { it.name }.firstOrNull { it.endsWith(".$screen") } ?: screen
        val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java)).setup().get()
        run()
        if (click != null) {
            // click is a view id name, such as btn_loan_again, that is looked up in the app's
            // resources.
            activity.findViewById<View>(app.resources.getIdentifier(click, "id", app.packageName)).performClick()
            run()
        }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // With screen=MainActivity and click=tv_tab_mine, the file is
        // target/MainActivity-tv_tab_mine.png.
        val file = "target/$screen${if (click == null) "" else "-$click"}.png"
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
        print("screen", decor)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { print("dialog", it.window.decorView) }
        println("next screen: " + (shadowOf(activity).nextStartedActivity?.component?.className ?: "none"))
        backend.stop()
    }

    /** Lets three seconds pass on the app's clock, with time for the backend's replies to land. */
    private fun run() = repeat(30) {
        // Only about 0.9 s of real time passes, because the looper clock is advanced instead of
        // waited on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    private fun print(label: String, view: View) {
        // Only shown, non-empty TextViews are printed, which includes buttons and edit fields,
        // since they are TextView subclasses.
        if (view is TextView && view.isShown && view.length() > 0) println("$label: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(label, view.getChildAt(i))
    }
}
