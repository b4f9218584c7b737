package io.ktor.utils.io

// A ktor ByteReadChannel under the shrinker's names: w tells whether it is closed for reading.
@OptIn(InternalAPI::class)
class m0_2(channel: ByteReadChannel) : r0_2, ByteReadChannel by channel {
    fun w(): Boolean = isClosedForRead
}
