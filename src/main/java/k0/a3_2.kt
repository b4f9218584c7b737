package k0

// material3's TextFieldColors under the name the shrinker gave it.
typealias a3_2 = androidx.compose.material3.TextFieldColors
