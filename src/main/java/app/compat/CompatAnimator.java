package app.compat;

import android.animation.Animator;

/**
 * An animator handed to PlatformBridge.notifyAnimationStart; the library's caller extends it.
 */
public abstract class CompatAnimator extends Animator {
}
