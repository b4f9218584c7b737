package creation

// lifecycle's CreationExtras, under the name the shrinker gave it.
typealias Extras = androidx.lifecycle.viewmodel.CreationExtras
