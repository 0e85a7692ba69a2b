package app.updates

/**
 * Colour picker state: minUpdating and maxUpdating are set while the lower or the upper end of the
 * picked range is being changed.
 */
class ColorPickerView {
    @JvmField
    var minUpdating: Boolean = false

    @JvmField
    var maxUpdating: Boolean = false
}
