package encoding

// The byte sets and percent escape of URL query encoding (ktor-http's Codecs).
object UrlCodec {
    val urlAlphabet: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    /** RFC 3986 general and sub delimiters and unreserved marks, kept as they are in a query component. */
    val extraSymbols: Set<Byte> = ":/?#[]@!$&'()*,;=-._~+".map { it.code.toByte() }.toSet()

    fun percentEncode(byte: Byte): String = "%" + "%02X".format(byte.toInt() and 0xff)
}
