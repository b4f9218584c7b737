package search

// A node of ktor's AsciiCharTree: the child for each character code, and the values stored at this node.
class CharNode(val children: Array<CharNode?>, val value: Any?)
