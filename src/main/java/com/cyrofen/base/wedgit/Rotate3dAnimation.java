package com.cyrofen.base.wedgit;

public class Rotate3dAnimation extends android.view.animation.Animation {
}
