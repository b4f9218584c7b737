package requests

import sizing.Size

// coil's Options, with the size a request is loaded at.
class RequestOptions(val size: Size)
