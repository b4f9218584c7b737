package tlsext

import io.ktor.network.tls.extensions.SupportedNamedCurves
import io.ktor.network.tls.extensions.SupportedPointFormats
import io.ktor.network.tls.extensions.SupportedSignatureAlgorithms

// What a TLS client offers in its hello extensions (ktor-network-tls's supported lists).
object SignatureAlgorithms {
    val supported get() = SupportedSignatureAlgorithms
}

object NamedCurves {
    val supported get() = SupportedNamedCurves
}

object PointFormats {
    val supported get() = SupportedPointFormats
}
