// A disk cache's journal (coil's DiskLruCache): whether writing it has failed.
package storage

class JournalStore {
    var hasErrors = false
}
