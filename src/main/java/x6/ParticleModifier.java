package x6;

import com.zallalix.forum.wedgit.leonids.Particle;

/**
 * Changes a particle as it ages (its size, its alpha ...); called on every frame with the time
 * since the particle started.
 */
public interface ParticleModifier {
    void apply(Particle particle, long milliseconds);
}
