package app.network;

/** A router that RouteRegistrar binds handlers on (type only). */
public interface Router {
}
