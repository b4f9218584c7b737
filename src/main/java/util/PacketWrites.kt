package util

import packet.PacketBuilder

// Big-endian writes into a packet (ktor-io's writeShort and writeFully).
fun PacketBuilder.writeShort(value: Short) {
    writeByte((value.toInt() shr 8).toByte())
    writeByte(value.toByte())
}

fun PacketBuilder.writeFully(bytes: ByteArray, offset: Int, length: Int) {
    for (i in offset until offset + length) writeByte(bytes[i])
}
