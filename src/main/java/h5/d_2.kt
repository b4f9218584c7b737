package h5

import kotlinx.coroutines.channels.Channel

// kotlinx's conflated signal channel, with l() its receive (under the short name the shrinker gave it).
class d_2 : Channel<Unit> by Channel(Channel.CONFLATED) {
    suspend fun l() = receive()
}
