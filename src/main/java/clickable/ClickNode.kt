package clickable

import androidx.compose.ui.Modifier

// A clickable modifier node (foundation's AbstractClickableNode and ClickableNode).
abstract class BaseClickNode(var enabled: Boolean, var onClick: () -> Unit) : Modifier.Node()

class ClickNode(enabled: Boolean, onClick: () -> Unit) : BaseClickNode(enabled, onClick)
