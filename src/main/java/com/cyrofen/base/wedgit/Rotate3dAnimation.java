/*
 * Each frame interpolates the angle, moves a Camera along Z, turns it about the chosen axis and
 * copies the result into the frame's matrix, pivoted on the given centre.
 */
package com.cyrofen.base.wedgit;

import android.app.Activity;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about an axis through (centerX, centerY) from one angle to another in 3D, optionally
 * pushing it back in depth while it turns. The axis is 0 for X, 1 for Y and 2 for Z.
 */
public class Rotate3dAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final boolean reverse;
    private final int axis;
    private final float depth;
    private Camera camera;

    public Rotate3dAnimation(Activity activity, int fromDegrees, int toDegrees, float centerX, float centerY, boolean reverse, int axis) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;
        this.axis = axis;
        // The depth is 100 dp in pixels, e.g. 300 px at density 3.
        this.depth = 100 * activity.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Created here, so applyTransformation relies on initialize having run first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolatedTime: from 0 to 90 at 0.5 gives 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        // With reverse, the depth goes from 0 to its maximum (pushed away while turning);
        // otherwise it starts at the maximum and comes back to 0.
        camera.translate(0, 0, reverse ? depth * interpolatedTime : depth * (1 - interpolatedTime));
        if (axis == 0) {
            camera.rotateX(degrees);
        } else if (axis == 1) {
            camera.rotateY(degrees);
        } else {
            camera.rotateZ(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the centre to the origin before the rotation and back after makes the turn pivot
        // on (centerX, centerY) instead of the view's corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
