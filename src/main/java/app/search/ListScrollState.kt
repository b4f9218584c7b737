package app.search

// The view model under the name the screens' Kotlin uses (Java callers name SearchViewModel).
typealias ListScrollState = SearchViewModel
