/*
 * Position, motion and look of one particle. Calls go initialize, then start, then update and draw
 * on each frame. initialize supplies the modifier list that update walks, and start needs the
 * bitmap to centre the particle. update computes position and rotation from the elapsed time, and
 * it returns false when the lifetime ends. reset restores only scale and alpha.
 */
package com.zallalix.forum.wedgit.leonids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;


import java.util.List;

import x6.ParticleModifier;

/**
 * The particle itself
 */
public class Particle {
    // Our definition
    public Bitmap bitmap;           // 位图呈现粒子
    public long startTime;          // 开始时刻(毫秒)
    public long lifetime;           // 单个粒子的使用寿命(毫秒)
    // Movement
    public float x;                 // 屏幕中的X坐标
    public float y;                 // 屏幕中的y坐标
    public float initialX;          // 初始x坐标
    public float initialY;          // 初始y坐标
    public float initialSpeedX = 0; // X方向初始速度(像素/毫秒)
    public float initialSpeedY = 0; // Y方向初始速度(像素/毫秒)
    public float accelerationX;     // X方向加速度(像素/平方毫秒)
    public float accelerationY;     // Y方向加速度(像素/平方毫秒)
    // Graphic
    public float rotation;
    /**
     * Added to rotationSpeed times the seconds elapsed: a speed of 90 at 500 ms gives
     * initialRotation + 45.
     */
    public float initialRotation = 0;
    public float rotationSpeed = 0f;   // Degree per second
    public float scale = 1f;           //缩放比例
    public int alpha = 255;            // Alpha,取值从0-255
    /**
     * Reused by every draw and reset at the start of each one.
     */
    public Matrix matrix = new Matrix();
    public Paint paint = new Paint();
    // Modifiers
    public List<ParticleModifier> modifiers;
    //Center
    public int halfWidth;
    public int halfHeight;

    public Particle() {

    }

    public Particle(Bitmap b) {
        this();
        bitmap = b;
    }

    public Particle initialize(long startTime, List<ParticleModifier> modifiers) {
        this.startTime = startTime;
        this.modifiers = modifiers;
        return this;
    }

    /**
     * Centres the bitmap on the given point: a bitmap 40 pixels wide started at x 200 gets
     * initialX 180.
     */
    public void start(long lifetime, float x, float y) {
        halfWidth = bitmap.getWidth() / 2;
        halfHeight = bitmap.getHeight() / 2;

        this.initialX = x - halfWidth;
        this.initialY = y - halfHeight;
        this.x = initialX;
        this.y = initialY;
        this.lifetime = lifetime;
    }

    /**
     * Rotation and scale act around the bitmap centre before the move to x, y, so neither shifts
     * that centre.
     */
    public void draw(Canvas c) {
        matrix.reset();
        matrix.postRotate(rotation, halfWidth, halfHeight);
        matrix.postScale(scale, scale, halfWidth, halfHeight);
        matrix.postTranslate(x, y);
        paint.setAlpha(alpha);
        c.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Position, rotation and modifiers are left as they are; initialize and start set them again.
     */
    public void reset() {
        scale = 1f;
        alpha = 255;
    }

    /**
     * Moves and rotates the particle for the given time and applies the modifiers.
     * Returns false once the particle's lifetime is over.
     */
    public boolean update(long millis) {
        // Elapsed ms, used as t in start + speed × t + acceleration × t² on both axes: initialX
        // 100, speed 0.2 and acceleration 0.001 at t 100 give 100 + 20 + 10 = 130.
        long lTimeSinceStart = millis - startTime;

        // A particle exactly at its lifetime still updates; only later times end it.
        if (lTimeSinceStart > lifetime) {
            return false;
        }

        //Movement
        x = initialX + initialSpeedX * lTimeSinceStart + accelerationX * lTimeSinceStart * lTimeSinceStart;
        y = initialY + initialSpeedY * lTimeSinceStart + accelerationY * lTimeSinceStart * lTimeSinceStart;

        //Rotation
        rotation = rotationSpeed * lTimeSinceStart / 1000.0F + initialRotation;

        // Modifiers
        for (int i = 0; i < modifiers.size(); i++) {
            // Modifiers run after the motion step and receive this particle, so changes they make
            // to its fields win for this frame.
            modifiers.get(i).apply(this, lTimeSinceStart);
        }

        return true;
    }
}
