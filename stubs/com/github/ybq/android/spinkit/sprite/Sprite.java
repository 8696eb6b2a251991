// Stand-in for Android-SpinKit's Sprite (com.github.ybq:Android-SpinKit is on no reachable registry); members called from unnamed/ only.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable implements Animatable {
}
