package i6

// okio's Timeout, as the type sinks hand out.
interface h0_2
