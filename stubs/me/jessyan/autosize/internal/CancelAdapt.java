package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's marker (see me.jessyan.autosize.AutoSize): the activity keeps the system density. */
public interface CancelAdapt {
}
