// coil's DataSource, under the name the shrinker gave it.
package source

typealias DataSource = coil.decode.DataSource
