/*
 * Single-method contract taking a router, a route and a handler callback.
 */
package app.network.stream;

import app.function.ItemCallback;
import app.network.Router;

public interface RouteRegistrar {

    void register(Router router, Route route, ItemCallback handler);
}
