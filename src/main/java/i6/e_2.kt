package i6

import okio.AsyncTimeout

// okio's AsyncTimeout under the shrinker's member names: h enters, i exits (true if it timed out), j runs on time-out.
open class e_2 : AsyncTimeout(), h0_2 {
    open fun j() {
    }

    override fun timedOut() = j()

    fun h() = enter()

    fun i(): Boolean = exit()
}
