/*
 * Tests PBUtils.checkHorseLampConfig. It picks the lamp to show from the one passed in and the
 * config's own, fills the lamp's text from its type and the user fields, and returns null when
 * there is nothing to show.
 */
package com.baijiayun.videoplayer.ui.utils

import com.baijiayun.livebase.models.LPHorseLamp
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PBUtilsTest {
    private fun lamp(type: Int, value: String?) = LPHorseLamp().also { it.type = type; it.value = value }

    private fun config(lamp: LPHorseLamp? = null, name: String = "Ann", id: String? = "u42") =
        VideoPlayerConfig().apply { horseLamp = lamp; userName = name; userId = id }

    @Test
    fun theConfigLampWinsAndGetsDefaultColours() {
        val own = lamp(1, "Studio")
        // The config's lamp, when it has a value, replaces the passed one. The result gets default
        // colours, while own.color stays null.
        val result = PBUtils.checkHorseLampConfig(lamp(1, "Passed"), config(own))
        assertEquals("Studio #000000 #090300", "${result.value} ${result.color} ${result.backgroundColor}")
        assertNull(own.color)
        val passed = lamp(2, "Passed").apply { color = "#FFFFFF" }
        // A config lamp with an empty value does not replace the passed one, which keeps its own
        // colour.
        assertEquals("Ann", PBUtils.checkHorseLampConfig(passed, config(lamp(1, ""))).value)
        assertEquals("#FFFFFF", passed.color)
    }

    @Test
    fun typesTwoThreeAndFourTakeTheUser() {
        assertEquals("Ann", PBUtils.checkHorseLampConfig(lamp(2, "x"), config()).value)
        val again = config(lamp(3, "Studio"))
        // Two calls on one config give the same text, so the user name is not appended twice.
        repeat(2) { assertEquals("Studio-Ann", PBUtils.checkHorseLampConfig(lamp(3, "x"), again).value) }
        assertEquals("u42", PBUtils.checkHorseLampConfig(lamp(4, "x"), config()).value)
        // Type 4 uses the user id and falls back to the name when the id is empty.
        assertEquals("Ann", PBUtils.checkHorseLampConfig(lamp(4, "x"), config(id = "")).value)
    }

    @Test
    fun typeZeroEmptyOrNoLampIsOff() {
        assertNull(PBUtils.checkHorseLampConfig(lamp(0, "Studio"), config()))
        assertNull(PBUtils.checkHorseLampConfig(lamp(1, ""), config()))
        assertNull(PBUtils.checkHorseLampConfig(lamp(2, "Studio"), config(name = "")))
        assertNull(PBUtils.checkHorseLampConfig(null, config()))
    }
}
