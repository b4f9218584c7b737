package core

// coil's EventListener, under the name the shrinker gave it.
typealias EventListenerBase = coil.EventListener
