package app.network.stream;

/** A route that RouteRegistrar binds a handler to (type only). */
public interface Route {
}
