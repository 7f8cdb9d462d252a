/*
 * Shows a gift award as a frame that inflates its layout, draws the user's name centered along its
 * bottom edge and plays a timed entrance and exit. startAnim spins the light image and scales the
 * whole view in. A runnable posted for two seconds later scales the view out and stops the spin
 * when that ends. The three animator fields and the posted runnable are the shared state;
 * detaching cancels all of them and hides the view.
 */
package com.baijiayun.videoplayer.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.baijiayun.bjyutils.kt.dp
import com.bumptech.glide.Glide
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutAwardBinding

class CustomerGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var userName = ""
    private lateinit var binding: BjyPbLayoutAwardBinding
    private var scaleOutAnimatorSet: AnimatorSet? = null
    private var scaleInAnimatorSet: AnimatorSet? = null
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Center alignment makes the x passed in onDraw the midpoint of the text.
     */
    private val namePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 14F.dp
        textAlign = Paint.Align.CENTER
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.bjy_pb_layout_award, this)
        binding = BjyPbLayoutAwardBinding.bind(this)
        // A FrameLayout skips its own onDraw by default; without this the name would never be
        // drawn.
        setWillNotDraw(false)
    }

    fun setUserName(userName: String) {
        this.userName = userName
        // Triggers a redraw so the new name shows at once.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The baseline sits one descent above the bottom, so letters with descenders end at the
        // bottom edge.
        canvas.drawText(userName, width / 2F, height - namePaint.descent(), namePaint)
    }

    fun setImageResource(resId: Int) {
        binding.ivGift.setImageResource(resId)
    }

    fun loadImage(url: String) {
        Glide.with(context).load(url).into(binding.ivGift)
    }

    fun startAnim() {
        // Stops any run still in progress, including a pending scale-out, so repeated calls
        // restart the sequence instead of stacking it.
        cancelAnim()
        //旋转
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLight, "rotation", 0f, 360f).apply {
            // With REVERSE each leg lasts 2600 ms: 0 to 360 degrees, then back to 0, repeating
            // until cancelled.
            this.duration = 2600
            this.repeatCount = ObjectAnimator.INFINITE
            this.repeatMode = ObjectAnimator.REVERSE
            this.start()
        }

        //动效
        scaleInAnimatorSet = AnimatorSet()
        // Three values give evenly spaced keyframes, so the view reaches 0.8 of full size halfway
        // through the animation's progress.
        val scaleInX =
            ObjectAnimator.ofFloat(this@CustomerGiftView, "scaleX", 0.0f, 0.8f, 1.0f)
        val scaleInY =
            ObjectAnimator.ofFloat(this@CustomerGiftView, "scaleY", 0.0f, 0.8f, 1.0f)
        scaleInAnimatorSet?.apply {
            this.duration = 300
            this.interpolator = DecelerateInterpolator()
            this.playTogether(scaleInX, scaleInY)
            this.start()
        }
        // The scale-out starts 2000 ms after startAnim, so the view holds full size for about 1.7
        // s after the 300 ms entrance.
        postDelayed(animatorRunnable, 2000)
    }


    /**
     * Runs on the view's message queue; its end listener stops the spin and releases the scale-in
     * set, leaving the view scaled to zero.
     */
    private val animatorRunnable = Runnable {
        scaleOutAnimatorSet = AnimatorSet()
        val scaleOutX =
            ObjectAnimator.ofFloat(this@CustomerGiftView, "scaleX", 1.0f, 0.0f)
        val scaleOutY =
            ObjectAnimator.ofFloat(this@CustomerGiftView, "scaleY", 1.0f, 0.0f)
        scaleOutAnimatorSet?.apply {
            this.duration = 300
            this.interpolator = DecelerateInterpolator()
            this.play(scaleOutX).with(scaleOutY)
            this.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    rotationAnimator?.cancel()
                    rotationAnimator = null
                    scaleInAnimatorSet?.cancel()
                    scaleInAnimatorSet?.removeAllListeners()
                    scaleInAnimatorSet = null
                }
            })
            this.start()
        }

    }

    private fun cancelAnim() {
        scaleOutAnimatorSet?.cancel()
        scaleInAnimatorSet?.cancel()
        rotationAnimator?.cancel()
        // Removing the callback keeps an earlier scale-out from firing into the new run.
        removeCallbacks(animatorRunnable)
    }

    private fun destroyAnim() {
        scaleOutAnimatorSet?.cancel()
        scaleOutAnimatorSet?.removeAllListeners()
        scaleOutAnimatorSet = null

        scaleInAnimatorSet?.cancel()
        scaleInAnimatorSet?.removeAllListeners()
        scaleInAnimatorSet = null

        rotationAnimator?.cancel()
        rotationAnimator?.removeAllListeners()
        rotationAnimator = null
        removeCallbacks(animatorRunnable)
        // The view stays hidden after detaching until its visibility is set again.
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyAnim()
    }
}
