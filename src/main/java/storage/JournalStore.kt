package storage

// A disk cache's journal (coil's DiskLruCache): whether writing it has failed.
class JournalStore {
    var hasErrors = false
}
