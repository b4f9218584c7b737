// A route that RouteRegistrar binds a handler to (type only).
package app.network.stream;

public interface Route {
}
