package com.cyrofen.base.entity.my;

/** A real-name check: status -1 not made yet, 0 under review, 1 passed, 2 failed; reason says why. */
public class FaceAuthResultEntity {
    public int status;
    public String reason;
}
