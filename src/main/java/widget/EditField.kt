package widget

// Android's text views, under the names the shrinker gave them.
typealias EditField = android.widget.EditText

typealias TextLabel = android.widget.TextView
