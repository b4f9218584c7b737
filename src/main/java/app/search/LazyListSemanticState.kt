package app.search

// A lazy list's semantics state, whose scroll-to-index goes to its list state.
class LazyListSemanticState(val state: LazyListState)
