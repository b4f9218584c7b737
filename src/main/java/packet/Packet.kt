package packet

import java.io.ByteArrayOutputStream

// A byte packet and its builder (ktor-io's ByteReadPacket and BytePacketBuilder).
class Packet(val bytes: ByteArray) {
    fun remaining() = bytes.size.toLong()
}

class PacketBuilder {
    private val out = ByteArrayOutputStream()

    fun writeByte(value: Byte) = out.write(value.toInt())

    fun writePacket(packet: Packet) = out.write(packet.bytes)

    /** Takes what was written as a packet and starts empty again. */
    fun build() = Packet(out.toByteArray()).also { out.reset() }

    fun close() = out.reset()
}
