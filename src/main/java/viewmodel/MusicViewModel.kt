// The view model under the name StateSectionContent uses.
package viewmodel

typealias MusicViewModel = app.search.SearchViewModel
