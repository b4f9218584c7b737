// okio's Timeout, as the type sinks hand out.
package i6

interface h0_2
