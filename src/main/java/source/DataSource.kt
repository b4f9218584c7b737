package source

// coil's DataSource, under the name the shrinker gave it.
typealias DataSource = coil.decode.DataSource
