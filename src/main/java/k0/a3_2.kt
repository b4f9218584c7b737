// material3's TextFieldColors under the name the shrinker gave it.
package k0

typealias a3_2 = androidx.compose.material3.TextFieldColors
