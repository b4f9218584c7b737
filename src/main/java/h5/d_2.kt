// kotlinx's conflated signal channel, with l() its receive (under the short name the shrinker gave it).
package h5

import kotlinx.coroutines.channels.Channel

class d_2 : Channel<Unit> by Channel(Channel.CONFLATED) {
    suspend fun l() = receive()
}
