// A router that RouteRegistrar binds handlers on (type only).
package app.network;

public interface Router {
}
