/*
 * Checks that CustomerGiftView shows a gift image and a user name, runs a scale-in and scale-out
 * animation that restarts on a new startAnim, and hides itself when detached. Glide is torn down
 * after the test so its state does not carry into other tests.
 */
package com.baijiayun.videoplayer.ui.widget

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.baijiayun.videoplayer.ui.R
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomerGiftViewTest {
    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun showsGiftAndNameScalesInAndOutAndHidesWhenDetached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gift = CustomerGiftView(activity)
        activity.setContentView(gift, ViewGroup.LayoutParams(200, 200))
        val ivGift = gift.findViewById<ImageView>(R.id.ivGift)
        gift.setImageResource(R.drawable.bjy_pb_pip_ic_close)
        assertNotNull(ivGift.drawable)
        gift.loadImage("file:///nowhere/gift.png")
        // The Glide target tag shows that a request was attached to the gift view, whatever the
        // load's outcome.
        assertNotNull(ivGift.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
        gift.setUserName("Ann")
        val drawn = mutableListOf<String>()
        // The user name is drawn as canvas text by the view itself, exactly once.
        gift.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        })
        assertEquals(listOf("Ann"), drawn)

        ShadowChoreographer.setPaused(true) // frames follow the clock, one per step
        // Steps of 50 ms give one frame each, so 400 ms is eight frames.
        val advance = { ms: Int -> repeat(ms / 50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        gift.startAnim()
        advance(400)
        assertEquals(1f, gift.scaleX)
        assertTrue(gift.findViewById<View>(R.id.ivLight).rotation > 0f)
        advance(1100)
        gift.startAnim() // the first run would scale out at 2 s
        advance(1000)
        assertEquals(1f, gift.scaleX)
        advance(1600)
        // Counted from the restart, the view is still at full scale after 1000 ms and scaled out
        // by 2600 ms.
        assertEquals(0f, gift.scaleX)

        activity.setContentView(View(activity))
        // Detaching the view by replacing the content hides it.
        assertEquals(View.GONE, gift.visibility)
    }
}
