package viewmodel

// The view model under the name StateSectionContent uses.
typealias MusicViewModel = app.search.SearchViewModel
