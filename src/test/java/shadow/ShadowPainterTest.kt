package shadow

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShadowPainterTest {
    @Test
    fun shadowColorsFadeTheBaseColor() {
        val painter = ShadowPainter()
        // Before a base color is set, the start color is black at alpha 0x44.
        assertEquals(0x44000000, painter.startColor)
        painter.applyBaseColor(0xFF336699.toInt())
        // Each color keeps the base RGB and replaces its 0xFF alpha with 0x44, 0x14 and 0x00.
        assertEquals(listOf(0x44336699, 0x14336699, 0x00336699), listOf(painter.startColor, painter.middleColor, painter.endColor))
        assertEquals(0x44336699, painter.startPaint.color)
    }
}
