/*
 * Orders stickers by their order value, ascending, through compareValues.
 */
package com.lorsavo.pictool.model

import java.util.Comparator

class StickerOrderComparator : Comparator<Sticker> {
    override fun compare(a: Sticker, b: Sticker): Int {
        val va = a.order
        val vb = b.order
        return compareValues(va, vb)
    }
}
