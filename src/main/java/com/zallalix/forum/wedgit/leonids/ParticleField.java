/*
 * View that draws a shared list of particles on each frame, in list order, so later particles
 * paint over earlier ones.
 */
package com.zallalix.forum.wedgit.leonids;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

// 粒子系统
class ParticleField extends View {
    public ArrayList<Particle> particles;
    public void setParticles(ArrayList<Particle> particles) {
        this.particles = particles;
    }

    public ParticleField(Context context) {
        super(context);
    }

    /**
     * defStyle is not passed on here.
     */
    public ParticleField(Context context, int defStyle) {
        super(context);
    }

    public ParticleField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Holds the list's lock while drawing, so code that changes the list under the same lock
        // cannot do so mid-draw. setParticles must be called before the first draw, because the
        // field starts null.
        synchronized (particles) {
            for (int i = 0; i < particles.size(); i++) {
                particles.get(i).draw(canvas);
            }
        }
    }
}
