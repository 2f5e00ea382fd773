package com.zallalix.forum.wedgit.leonids;

public class ParticleSystem {
}
