package app.overscroll

import kotlinx.coroutines.channels.Channel

// A magnifier node: each signal on redrawSignals redraws the shown magnifier after the next frame.
class MagnifierNode {
    var redrawSignals: Channel<Unit>? = null
    var magnifier: ShownMagnifier? = null
}
