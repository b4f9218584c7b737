package io.ktor.utils.io

// ktor's ByteReadChannel, as the type the content-decoding pieces pass around.
interface r0_2 : ByteReadChannel
