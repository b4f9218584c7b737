package o5

import kotlinx.coroutines.sync.Semaphore

// kotlinx.coroutines' Semaphore, under the name the shrinker gave it.
interface f_2 : Semaphore
