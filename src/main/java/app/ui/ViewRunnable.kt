package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

// Runnables posted to a view, by kind: 0 shows the soft keyboard for the view.
class ViewRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }
}
