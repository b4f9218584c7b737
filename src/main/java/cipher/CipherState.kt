package cipher

import javax.crypto.Cipher

// A TLS record cipher's state (ktor-network-tls's CBC cipher): the cipher records are sent with.
class CipherState(val sendCipher: Cipher)
