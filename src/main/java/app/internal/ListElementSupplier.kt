/*
 * Returns the list's third element as an Int when kind is 0, and the whole list for any other
 * kind.
 */
package app.internal

import kotlin.jvm.internal.Lambda

class ListElementSupplier(
    val kind: Int,
    val items: List<*>,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> items[2] as Int
            else -> items
        }
    }
}
