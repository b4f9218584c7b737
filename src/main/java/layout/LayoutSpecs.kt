package layout

// Padding and window insets as the inspector names them (foundation-layout).
typealias PaddingSpec = androidx.compose.foundation.layout.PaddingValues

typealias InsetsSpec = androidx.compose.foundation.layout.WindowInsets
