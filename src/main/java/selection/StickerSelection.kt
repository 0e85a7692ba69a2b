package selection

/**
 * The stickers of a pack in their new order, as the sticker list hands them on after a move.
 */
class StickerSelection(val items: List<*>)
