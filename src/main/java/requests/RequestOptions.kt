// coil's Options, with the size a request is loaded at.
package requests

import sizing.Size

class RequestOptions(val size: Size)
