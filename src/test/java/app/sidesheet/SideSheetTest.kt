package app.sidesheet

import android.animation.ValueAnimator
import android.os.Parcel
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.google.android.material.sidesheet.SideSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SideSheetTest {
    /**
     * Every strategy figure below follows from these three values: 300, 1000 and 16.
     */
    private fun behavior(edge: Int) = SideSheetBehavior(edge).apply { t = 300; u = 1000; w = 16 }

    private fun view(left: Int, right: Int) =
        View(RuntimeEnvironment.getApplication()).apply { layout(left, 0, right, 100) }

    @Test
    fun leftSheetOffsetsHideAndMargins() {
        val strategy = behavior(0).i
        // For the left sheet, −316 = −(300 + 16).
        assertEquals(16, strategy.B())
        assertEquals(-316, strategy.E())
        assertEquals(1f, strategy.f(16), 0f)
        assertEquals(0f, strategy.f(-316), 0f)
        // −150 lies halfway: (−150 + 316) / (16 + 316) = 166 / 332 = 0.5.
        assertEquals(0.5f, strategy.f(-150), 0f)
        // new left = left + 0.1 * velocity, hidden when it lies more than 0.5 from 0
        assertTrue(strategy.j0(view(-100, 200), -5000f))
        // −100 + 0.1 × −5000 = −600 hides, but here −100 + 0.1 × 1000 = 0 does not.
        assertFalse(strategy.j0(view(-100, 200), 1000f))
        val params = MarginLayoutParams(300, 100).apply { leftMargin = 7; rightMargin = 9 }
        assertEquals(7, strategy.y(params))
        assertEquals(7, strategy.e(params))
        strategy.m0(params, 40)
        // 1001 is past 1000, so the margin set by m0 stays at 40.
        strategy.n0(params, 1001, 50)
        assertEquals(40, params.leftMargin)
        // At 900 the left margin becomes 50, and the right margin is never touched.
        strategy.n0(params, 900, 50)
        assertEquals(50, params.leftMargin)
        assertEquals(9, params.rightMargin)
    }

    @Test
    fun rightSheetOffsetsHideAndMargins() {
        val strategy = behavior(1).i
        // For the right sheet, 684 = 1000 − 300 − 16.
        assertEquals(684, strategy.B())
        assertEquals(1000, strategy.E())
        assertEquals(1f, strategy.f(684), 0f)
        assertEquals(0f, strategy.f(1000), 0f)
        // 842 lies halfway: (1000 − 842) / (1000 − 684) = 158 / 316 = 0.5.
        assertEquals(0.5f, strategy.f(842), 0f)
        // new right = right + 0.1 * velocity
        assertTrue(strategy.j0(view(700, 1000), 1000f))
        assertFalse(strategy.j0(view(-300, 0), 0f))
        val params = MarginLayoutParams(300, 100).apply { leftMargin = 7; rightMargin = 9 }
        assertEquals(9, strategy.y(params))
        assertEquals(9, strategy.e(params))
        strategy.m0(params, 40)
        strategy.n0(params, 1001, 50)
        assertEquals(40, params.rightMargin)
        strategy.n0(params, 900, 50)
        // The right sheet ends at 100 here, not at the 50 passed in.
        assertEquals(100, params.rightMargin)
        assertEquals(7, params.leftMargin)
    }

    @Test
    fun savedStateRoundTripsThroughParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(SideSheetSavedState(behavior(1).apply { p = 5 }), 0)
        // Writing leaves the position at the end, so reading has to start again from 0.
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable(javaClass.classLoader, SideSheetSavedState::class.java)!!
        assertEquals(5, restored.state)
        parcel.recycle()
    }

    @Test
    fun marginAnimationAndStateClick() {
        val behavior = behavior(0)
        val params = MarginLayoutParams(300, 100).apply { leftMargin = 200 }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // A null interpolator makes ValueAnimator linear, so fraction 0.25 gives 200 − 0.25 × 200
        // = 150.
        animator.interpolator = null
        animator.addUpdateListener(MarginAnimationListener(behavior, params, 200, view(0, 300)))
        animator.setCurrentFraction(0.25f)
        assertEquals(150, params.leftMargin)
        animator.setCurrentFraction(1f)
        assertEquals(0, params.leftMargin)

        assertTrue(StateChangeClickListener(behavior, 3).h(view(0, 300)))
        assertEquals(3, behavior.p)
    }
}
