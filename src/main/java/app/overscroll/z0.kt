package app.overscroll

import h5.d_2

// A magnifier node: each signal on r_3 redraws the shown magnifier m after the next frame (merged library class, under its short name).
class z0 {
    var r_3: d_2? = null
    var m: m1_2? = null
}
