package o5

import kotlinx.coroutines.sync.Semaphore

// A kotlinx.coroutines Semaphore with the given number of permits.
class i_2(permits: Int) : f_2, Semaphore by Semaphore(permits)
