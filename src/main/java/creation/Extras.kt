// lifecycle's CreationExtras, under the name the shrinker gave it.
package creation

typealias Extras = androidx.lifecycle.viewmodel.CreationExtras
