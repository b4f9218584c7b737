package snapshot

// Collections whose toString prints themselves as "(this)" (androidx.collection's ScatterSet and ObjectList).
typealias StateCollection = androidx.collection.ScatterSet<*>

typealias StateSequence = androidx.collection.ObjectList<*>
