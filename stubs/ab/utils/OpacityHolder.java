/*
 * Stand-in for the in-house `ab` library class ab.utils.OpacityHolder, written from its callers in
 * this app.
 */
package ab.utils;

import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

/**
 * An opacity stored as a number within [min, max] (e.g. 0..255), readable as a view alpha
 * (0..1) or as a percentage (0..100). Out-of-range values are clamped when read.
 */
public class OpacityHolder {

    private final int value;
    private final double min;
    private final double max;

    public OpacityHolder(int value, double min, double max) {
        this.value = value;
        this.min = min;
        this.max = max;
    }

    /**
     * @return (value - min) / (max - min), clamped to 0..1 (1 when the range is empty)
     */
    @FloatRange(from = 0.0, to = 1.0)
    public float getAlpha() {
        double range = max - min;
        if (range <= 0) {
            return 1f;
        }
        double alpha = (value - min) / range;
        return (float) Math.max(0d, Math.min(1d, alpha));
    }

    /**
     * @return the alpha as a rounded percentage, 0..100
     */
    @IntRange(from = 0, to = 100)
    public int getPercentage() {
        return (int) Math.round(getAlpha() * 100d);
    }

    @Override
    public String toString() {
        return "OpacityHolder{value=" + value + ", min=" + min + ", max=" + max + '}';
    }
}
