package c6

import http2.Http2Session
import okio.BufferedSink
import java.util.concurrent.ScheduledExecutorService

// The HTTP/2 connection under the name c6 uses for it.
class p_2(name: String, sink: BufferedSink, executor: ScheduledExecutorService) : Http2Session(name, sink, executor)
