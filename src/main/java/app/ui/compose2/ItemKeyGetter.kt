/*
 * Reads the item at the given index and always returns null, so every item gets the same content
 * type.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda

/**
 * 列表项内容类型回调。读取对应位置的列表项,不区分内容类型。 */
class ItemKeyGetter(
    private val items: ArrayList<*>,
    private val type: Int
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        when (type) {
            else -> {
                items.get(index)
            }
        }
        return null
    }
}
