/*
 * Builds animators that fade a GradientDrawable's fill between two color resources, interpolating
 * in ARGB space.
 */
package norvavel.tion.ru.utils;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class UtilsAnimator
{
	/**
	 * The view's background must be a GradientDrawable, or the cast throws ClassCastException.
	 */
	public static Animator getDrawableBckgrndColorChangeAnimator (View view, boolean reverseAnimation, int colorStart, int colorFinish)
	{
		return getDrawableBckgrndColorChangeAnimator((GradientDrawable) view.getBackground(), view.getContext(), reverseAnimation, colorStart, colorFinish);
	}

	/**
	 * colorStart and colorFinish are resource ids resolved via ContextCompat; reverseAnimation
	 * swaps them to fade from finish to start. The animator is returned unstarted, and each frame
	 * sets the drawable's color.
	 */
	public static Animator getDrawableBckgrndColorChangeAnimator (GradientDrawable changedDrawable, Context context, boolean reverseAnimation, int colorStart, int colorFinish)
	{
		ValueAnimator colorAnimation;
		colorAnimation = ValueAnimator.ofObject(
				  new ArgbEvaluator(),
				  reverseAnimation ? ContextCompat.getColor(context, colorFinish) : ContextCompat.getColor(context, colorStart),
				  reverseAnimation ? ContextCompat.getColor(context, colorStart) : ContextCompat.getColor(context, colorFinish)
		);
		colorAnimation.addUpdateListener(animator -> changedDrawable.setColor((int) animator.getAnimatedValue()));

		return colorAnimation;
	}
}
