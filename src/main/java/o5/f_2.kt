// kotlinx.coroutines' Semaphore, under the name the shrinker gave it.
package o5

import kotlinx.coroutines.sync.Semaphore

interface f_2 : Semaphore
