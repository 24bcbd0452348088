package app.settings

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ellebex.agent.ui.MainActivity

/**
 * Pads the main screen's toolbar, scroll view, navigation view and container by the
 * window insets plus the base paddings they were created with.
 */
class MainInsetsListener(
    private val activity: MainActivity,
    private val leftPad: Int,
    private val topPad: Int,
    private val rightPad: Int,
    private val bottomPad: Int,
    private val navTopPad: Int,
    private val navBottomPad: Int,
    private val heightPad: Int
) : OnApplyWindowInsetsListener {
    /**
     * Adds the inset to the base padding each time, instead of to the current padding, so repeated
     * inset dispatches do not stack.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 647: system bars (with system overlays) and the display cutout
        val systemBarInsetsCompat = insets.getInsets(647)
        val left = systemBarInsetsCompat.left
        val bottom = systemBarInsetsCompat.bottom
        val right = systemBarInsetsCompat.right
        val top = systemBarInsetsCompat.top

        // Pad the toolbar and grow its height by the top inset.
        val toolbar = activity.binding.toolbar
        // The bottom padding is kept as it is, since only the top and sides border the system
        // bars.
        toolbar.setPadding(left + leftPad, top + topPad, right + rightPad,
            toolbar.paddingBottom)
        val toolbarLP = toolbar.layoutParams as ViewGroup.LayoutParams
        // The height grows with the top inset so the toolbar content stays the same size below the
        // status bar. For example, a top inset of 24 px and heightPad of 56 px give 80 px.
        toolbarLP.height = top + heightPad
        toolbar.layoutParams = toolbarLP

        val sv = activity.binding.scrollView

        // Only the bottom gets the inset here, because the toolbar above already takes the top
        // inset.
        sv.setPadding(left, sv.paddingTop, right, bottom + bottomPad)

        val navView = activity.binding.navigationView
        navView.setPadding(
            navView.paddingLeft,
            top + navTopPad,
            navView.paddingRight,
            navView.paddingBottom
        )

        val containerLayout = activity.binding.containerLayout
        containerLayout.setPadding(
            containerLayout.paddingLeft,
            containerLayout.paddingTop,
            containerLayout.paddingRight,
            bottom + navBottomPad
        )

        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
