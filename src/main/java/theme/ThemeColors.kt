package theme

// material3's colour scheme as the Java screen code reads it: the colours as packed longs in fields.
class ThemeColors(@JvmField val surface: Long)
