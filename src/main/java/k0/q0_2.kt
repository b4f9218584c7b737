package k0

// material3's ColorScheme under the name the shrinker gave it.
typealias q0_2 = androidx.compose.material3.ColorScheme
