// coil's EventListener, under the name the shrinker gave it.
package core

typealias EventListenerBase = coil.EventListener
