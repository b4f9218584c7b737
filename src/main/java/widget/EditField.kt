// Android's text views, under the names the shrinker gave them.
package widget

typealias EditField = android.widget.EditText

typealias TextLabel = android.widget.TextView
