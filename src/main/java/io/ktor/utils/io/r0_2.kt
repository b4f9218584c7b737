// ktor's ByteReadChannel, as the type the content-decoding pieces pass around.
package io.ktor.utils.io

interface r0_2 : ByteReadChannel
