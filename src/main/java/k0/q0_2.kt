// material3's ColorScheme under the name the shrinker gave it.
package k0

typealias q0_2 = androidx.compose.material3.ColorScheme
