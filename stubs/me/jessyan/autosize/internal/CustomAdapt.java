package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's custom adaptation (see me.jessyan.autosize.AutoSize): the activity
 * gives the size in dp that its screen width (or height) stands for; 0 takes the design size.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
