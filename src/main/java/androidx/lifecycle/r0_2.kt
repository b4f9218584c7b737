// lifecycle's ViewModelProvider.Factory, under the name the shrinker gave it.
package androidx.lifecycle

typealias r0_2 = ViewModelProvider.Factory
