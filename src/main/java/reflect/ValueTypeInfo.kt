package reflect

// A value's type as ktor carries it (ktor-utils' TypeInfo).
typealias ValueTypeInfo = io.ktor.util.reflect.TypeInfo
