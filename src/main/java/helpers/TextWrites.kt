package helpers

import packet.PacketBuilder
import util.writeFully

// Writes text into a packet as UTF-8 (ktor-io's writeText).
fun PacketBuilder.writeText(text: String) = text.encodeToByteArray().let { writeFully(it, 0, it.size) }
