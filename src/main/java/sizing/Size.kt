package sizing

// coil's Size, Dimension.Pixels and Scale, under the names the shrinker gave them.
typealias Size = coil.size.Size

typealias Pixels = coil.size.Dimension.Pixels

typealias Scale = coil.size.Scale
