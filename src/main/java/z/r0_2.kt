package z

// A lazy list's semantics state, whose scroll-to-index goes to its list state c (a merged library class, under its short name).
class r0_2(val c: y.g0_2)
