/*
 * Exposes a view parent's parent lookup as a Kotlin function reference, so the shared INSTANCE can
 * serve wherever a (ViewParent) -> Any? function is expected.
 */
package app.ui

import android.view.ViewParent
import kotlin.jvm.internal.FunctionReferenceImpl

class ParentGetter(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (ViewParent) -> Any? {

    override fun invoke(view: ViewParent): ViewParent? {
        return view.parent as ViewParent?
    }

    companion object {
        @JvmField
        val INSTANCE = ParentGetter(1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0)
    }

}
