/*
 * Converts between a fling's start speed and the distance it travels on a spline deceleration
 * curve, scaled by screen density and platform scroll friction. getSplineFlingVelocity inverts
 * getSplineFlingDistance, and both rely on the constructor having set the coefficient.
 */
package app.fling;

import android.content.Context;
import android.view.ViewConfiguration;

// Converts between fling velocity and fling distance using a spline deceleration model
public class FlingHelper {
    public static float splineExponent = (float) (Math.log(0.78) / Math.log(0.9));
    public static float scrollFriction = ViewConfiguration.getScrollFriction();
    public static float physicalCoefficient;
    private static final float INFLEXION = 0.35f;

    public FlingHelper(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        // Static and set only here, so each new instance overwrites it for all; before any
        // construction it is zero.
        physicalCoefficient = ppi
                * 386.0878f // gravity in inches/s^2
                * 0.84f;
    }

    public final double getSplineDeceleration(int velocity) {
        // Zero velocity gives log(0), negative infinity, so getSplineFlingDistance then returns
        // zero.
        return Math.log(INFLEXION * Math.abs(velocity) / (scrollFriction * physicalCoefficient));
    }

    public final double getSplineFlingDuration(double velocity) {
        final double decelMinusOne = splineExponent - 1.0;
        return Math.log(velocity / (scrollFriction * physicalCoefficient)) * decelMinusOne / splineExponent;
    }

    public double getSplineFlingDistance(int velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = splineExponent - 1.0;
        return scrollFriction * physicalCoefficient * Math.exp(splineExponent / decelMinusOne * l);
    }

    public int getSplineFlingVelocity(double distance) {
        return Math.abs((int) (Math.exp(getSplineFlingDuration(distance)) * scrollFriction * physicalCoefficient / INFLEXION));
    }
}
