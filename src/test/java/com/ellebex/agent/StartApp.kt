package com.ellebex.agent

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellebex.agent.ui.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host: Robolectric creates AgentApplication from the manifest, then this
 * launches MainActivity, prints the texts the screen shows and writes target/main-screen.png.
 * Not a test (its name matches no test pattern); run it with `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        // setup() brings the activity to resumed. The loop below then drains the main looper 20
        // times, 10 ms apart, about 200 ms in all.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The screen's first load reads the database off the main thread.
        repeat(20) { Thread.sleep(10); shadowOf(getMainLooper()).idle() }
        val root = activity.window.decorView
        // 1080 × 2340 matches the qualifiers at xxhdpi: 360dp × 3 and 780dp × 3.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
        println("${activity.javaClass.simpleName} of ${activity.application.javaClass.simpleName} shows:")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode makes draw fill the bitmap with real pixels.
        root.draw(Canvas(bitmap))
        val png = File("target/main-screen.png")
        // PNG is lossless, so the quality value 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }

    /** Each visible text, an empty input by its hint in brackets. */
    private fun printTexts(view: View) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            // An empty text with no hint gives "", which is not printed.
            val text = view.text.ifEmpty { view.hint?.let { "[$it]" } ?: "" }
            if (text.isNotEmpty()) println("  $text")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
