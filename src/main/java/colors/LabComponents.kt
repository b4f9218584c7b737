package colors

// A colour as four animated components in Oklab: lightness, a and b axes, alpha.
class LabComponents(val lightness: Float, val axisA: Float, val axisB: Float, val alpha: Float)
