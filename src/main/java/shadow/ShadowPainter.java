package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorMath;

/**
 * Holds the paints, path and gradient colors used to draw a shadow.
 */
public final class ShadowPainter {
    /**
     * Shared by every instance; the length must stay equal to gradientPositions so each color has
     * a stop.
     */
    public static final int[] edgeColors = new int[3];
    public static final float[] gradientPositions = new float[]{0.0f, 0.5f, 1.0f};
    /**
     * Length must stay equal to cornerPositions; the first two stops are both 0, so the first two
     * colors meet at the start.
     */
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint startPaint = new Paint();

    public final Paint fillPaint;
    public final Paint shadowPaint;
    public int startColor;
    public int middleColor;
    public int endColor;

    /**
     * Creates a shadow painter.
     */
    public ShadowPainter() {
        int shadowStartColor = Color.BLACK;
        // Safe before fillPaint is assigned because this only touches startPaint, which the field
        // initializer already created.
        applyBaseColor(shadowStartColor);

        clearPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Copies fillPaint's dither flag and fill style; later changes to either paint do not
        // affect the other.
        shadowPaint = new Paint(fillPaint);
    }

    /**
     * Derives the start, middle and end shadow colors from the given base color.
     */
    public final void applyBaseColor(int shadowStartColor) {
        // Alpha is on the 0 to 255 scale, so the shadow fades from 68 through 20 down to fully
        // transparent 0, keeping the RGB of the base color.
        startColor = ColorMath.withAlpha(shadowStartColor, 68);
        middleColor = ColorMath.withAlpha(shadowStartColor, 20);
        endColor = ColorMath.withAlpha(shadowStartColor, 0);

        startPaint.setColor(startColor);


    }

}
