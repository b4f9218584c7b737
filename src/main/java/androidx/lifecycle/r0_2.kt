package androidx.lifecycle

// lifecycle's ViewModelProvider.Factory, under the name the shrinker gave it.
typealias r0_2 = ViewModelProvider.Factory
