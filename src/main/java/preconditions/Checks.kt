package preconditions

import androidx.core.util.Preconditions

// androidx.core's Preconditions, under the name the shrinker gave it.
object Checks {
    /** value, or a NullPointerException with message when it is null. */
    @JvmStatic
    fun <T> notNull(value: T?, message: String): T = Preconditions.checkNotNull(value, message)
}
