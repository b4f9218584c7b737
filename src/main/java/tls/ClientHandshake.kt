package tls

import io.ktor.network.tls.TLSConfig
import io.ktor.network.tls.extensions.HashAlgorithm
import io.ktor.network.tls.extensions.SignatureAlgorithm

// A TLS client handshake's hello inputs (ktor-network-tls): its settings, random, suites and algorithm codes.
class ClientHandshake(val settings: TLSConfig, val clientRandom: ByteArray)

object AlgorithmCodes {
    fun hashByte(hash: HashAlgorithm) = hash.code

    fun signatureByte(signature: SignatureAlgorithm) = signature.code
}
