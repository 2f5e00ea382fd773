/*
 * Particle modifier that sets a particle's scale from its age in milliseconds. It uses the initial
 * value before startTime, the final value after endTime, and in between a value eased by the
 * interpolator.
 */
package particle;

import android.view.animation.Interpolator;

import com.zallalix.forum.wedgit.leonids.Particle;

import x6.ParticleModifier;

/**
 * Grows or shrinks a particle from one scale to another between two moments of its life.
 */
public class ScaleModifier implements ParticleModifier {

    private final float initialValue;
    private final float finalValue;
    private final long startTime;
    private final long endTime;
    private final Interpolator interpolator;

    public ScaleModifier(float initialValue, float finalValue, long startTime, long endTime, Interpolator interpolator) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.interpolator = interpolator;
    }

    @Override
    public void apply(Particle particle, long milliseconds) {
        if (milliseconds < startTime) {
            particle.scale = initialValue;
        } else if (milliseconds > endTime) {
            particle.scale = finalValue;
        } else {
            // Casting to float keeps the fraction: with start 0, end 1000 and age 250 the input is
            // 0.25, so a linear interpolator scaling from 1 to 3 gives 1.5.
            float progress = interpolator.getInterpolation((float) (milliseconds - startTime) / (endTime - startTime));
            particle.scale = initialValue + (finalValue - initialValue) * progress;
        }
    }
}
