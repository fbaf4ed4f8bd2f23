package com.alronix.camera.chat

import com.alronix.camera.GLApplication
import io.noties.markwon.Markwon

/**
 * The Markwon the chat renders its answers with.
 */
class MdUtils {
    companion object {
        @JvmStatic
        fun getMarkwon(): Markwon = MarkwonUtils.getMarkwon(GLApplication.getContext())
    }
}
