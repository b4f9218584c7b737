// The view model under the name the screens' Kotlin uses (Java callers name SearchViewModel).
package app.search

typealias ListScrollState = SearchViewModel
