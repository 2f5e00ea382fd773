/*
 * Runs bursts of picture particles over the activity's content. A fixed pool of particles is built
 * up front. oneShot takes some from the pool, gives each random motion from the configured ranges,
 * and shows them in a ParticleField added to the content view. A ValueAnimator drives elapsed time
 * through each particle's update and returns finished ones to the pool. The range setters and
 * modifiers should be set before oneShot, since it reads them at launch.
 */
package com.zallalix.forum.wedgit.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import x6.ParticleModifier;

/**
 * A burst of particles (pictures) flying out of a view over the activity's content: each gets a
 * speed and direction, an acceleration and a rotation speed picked in the set ranges, lives
 * timeToLive ms and is changed as it ages by the modifiers (scale, fade out).
 */
public class ParticleSystem {

    /**
     * The content view, so particle positions are taken relative to it and the field covers the
     * activity's content.
     */
    private final ViewGroup parent;
    private final long timeToLive;
    /**
     * Particles move pool → active → pool, so across overlapping bursts no more than maxParticles
     * are in flight.
     */
    private final ArrayList<Particle> pool = new ArrayList<>();
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private final Random random = new Random();
    private float speedMin, speedMax, accelerationMin, accelerationMax, rotationSpeedMin, rotationSpeedMax;
    private int speedAngleMin, speedAngleMax, accelerationAngleMin, accelerationAngleMax;

    public ParticleSystem(Activity activity, int maxParticles, int[] drawableIds, long timeToLive) {
        this.parent = activity.findViewById(android.R.id.content);
        this.timeToLive = timeToLive;
        // Pictures are cycled: with 5 particles and 2 ids, particles use ids 0, 1, 0, 1, 0.
        // drawableIds must not be empty when maxParticles > 0, since the index is taken modulo its
        // length.
        for (int i = 0; i < maxParticles; i++) {
            pool.add(new Particle(toBitmap(ContextCompat.getDrawable(activity, drawableIds[i % drawableIds.length]))));
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // At least 1×1, because a drawable without an intrinsic size reports -1 and a bitmap needs
        // positive sides.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
                Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Speed in px per ms, direction in degrees (0 to the right, 90 down). */
    public ParticleSystem setSpeedRange(float min, float max, int minAngle, int maxAngle) {
        speedMin = min;
        speedMax = max;
        speedAngleMin = minAngle;
        speedAngleMax = maxAngle;
        return this;
    }

    public ParticleSystem setAccelerationRange(float min, float max, int minAngle, int maxAngle) {
        accelerationMin = min;
        accelerationMax = max;
        accelerationAngleMin = minAngle;
        accelerationAngleMax = maxAngle;
        return this;
    }

    /** Degrees per second. */
    public ParticleSystem setRotationSpeedRange(float min, float max) {
        rotationSpeedMin = min;
        rotationSpeedMax = max;
        return this;
    }

    /** The particles fade out over the last milliseconds of their life. */
    public ParticleSystem setFadeOut(final long milliseconds, final Interpolator interpolator) {
        modifiers.add(new ParticleModifier() {
            @Override
            public void apply(Particle particle, long time) {
                // For example, timeToLive 1000 and 300 ms give a fade from 700 on. At 850 with a
                // linear interpolator, progress is 0.5 and alpha 127; before 700, alpha is left as
                // it is.
                long fadeStart = timeToLive - milliseconds;
                if (time >= fadeStart) {
                    float progress = interpolator.getInterpolation((float) (time - fadeStart) / milliseconds);
                    particle.alpha = (int) (255 * (1 - Math.min(1f, progress)));
                }
            }
        });
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    private float pick(float min, float max) {
        // Uniform in [min, max); equal bounds give that value, and unset ranges give 0.
        return min + random.nextFloat() * (max - min);
    }

    /**
     * Sends count particles (as many as are not flying already) out of the middle of the emitter;
     * they are gone after timeToLive.
     */
    public void oneShot(View emitter, int count, Interpolator interpolator) {
        int[] parentLocation = new int[2];
        int[] location = new int[2];
        parent.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(location);
        // Window positions are subtracted to get the emitter's center in the content view's
        // coordinates.
        float x = location[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float y = location[1] - parentLocation[1] + emitter.getHeight() / 2f;
        final ArrayList<Particle> active = new ArrayList<>();
        // Stops early once the pool is empty, so a burst may have fewer than count particles.
        for (int i = 0; i < count && !pool.isEmpty(); i++) {
            Particle particle = pool.remove(0);
            particle.reset();
            particle.initialize(0, modifiers);
            particle.start(timeToLive, x, y);
            // For example, an angle of 90 and a speed of 0.2 give about 0 px/ms across and 0.2
            // px/ms downward.
            double speedAngle = Math.toRadians(pick(speedAngleMin, speedAngleMax));
            float speed = pick(speedMin, speedMax);
            particle.initialSpeedX = (float) (speed * Math.cos(speedAngle));
            particle.initialSpeedY = (float) (speed * Math.sin(speedAngle));
            double accelerationAngle = Math.toRadians(pick(accelerationAngleMin, accelerationAngleMax));
            float acceleration = pick(accelerationMin, accelerationMax);
            particle.accelerationX = (float) (acceleration * Math.cos(accelerationAngle));
            particle.accelerationY = (float) (acceleration * Math.sin(accelerationAngle));
            // Each particle gets its own random value, so particles in one burst differ.
            particle.rotationSpeed = pick(rotationSpeedMin, rotationSpeedMax);
            active.add(particle);
        }
        // Each burst gets its own field view, removed again when its animation ends.
        final ParticleField field = new ParticleField(parent.getContext());
        field.setParticles(active);
        parent.addView(field);
        // The animated value is the elapsed time in ms from 0 to timeToLive. A non-linear
        // interpolator reshapes that time for every particle at once.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(interpolator != null ? interpolator : new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long time = (Integer) animation.getAnimatedValue();
                synchronized (active) {
                    // Walking backwards lets finished particles be removed without skipping the
                    // next one.
                    for (int i = active.size() - 1; i >= 0; i--) {
                        if (!active.get(i).update(time)) {
                            // A particle whose update returns false goes back to the pool and can
                            // join a later burst.
                            pool.add(active.remove(i));
                        }
                    }
                }
                // Redraws the field with the updated particles.
                field.postInvalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(field);
                // Whatever is still active when time runs out goes back to the pool.
                pool.addAll(active);
                active.clear();
            }
        });
        animator.start();
    }
}
