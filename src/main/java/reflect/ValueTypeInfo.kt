// A value's type as ktor carries it (ktor-utils' TypeInfo).
package reflect

typealias ValueTypeInfo = io.ktor.util.reflect.TypeInfo
