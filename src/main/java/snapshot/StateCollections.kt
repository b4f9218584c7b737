// Collections whose toString prints themselves as "(this)" (androidx.collection's ScatterSet and ObjectList).
package snapshot

typealias StateCollection = androidx.collection.ScatterSet<*>

typealias StateSequence = androidx.collection.ObjectList<*>
