/*
 * Checks that ParentGetter.INSTANCE returns a view's parent, and returns null for a view that has
 * no parent.
 */
package app.ui

import android.widget.FrameLayout
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParentGetterTest {
    @Test
    fun givesAViewsParentAndNullAtTheRoot() {
        val root = FrameLayout(RuntimeEnvironment.getApplication())
        val child = FrameLayout(root.context).also { root.addView(it) }
        assertSame(root, ParentGetter.INSTANCE(child))
        assertNull(ParentGetter.INSTANCE(root))
    }
}
