/*
 * Stand-in for the in-house `ab` library class ab.utils.Percentage, written from its callers in
 * this app.
 */
package ab.utils;

/**
 * Converts between a percentage (0..100) and a value on the scale [min, max].
 * Note the constructor order: max first, then min.
 */
public class Percentage {

    private final double max;
    private final double min;

    public Percentage(double max, double min) {
        this.max = max;
        this.min = min;
    }

    /**
     * @return min + (max - min) * percent / 100
     */
    public double getValue(int percent) {
        return min + (max - min) * percent / 100d;
    }

    /**
     * @return (value - min) * 100 / (max - min); 0 when the scale is empty
     */
    public double getPercentage(double value) {
        double range = max - min;
        if (range == 0) {
            return 0d;
        }
        return (value - min) * 100d / range;
    }
}
