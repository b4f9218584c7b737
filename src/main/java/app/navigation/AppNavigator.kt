package app.navigation

import androidx.navigation.NavHostController

// The app's navigator over the NavHost's controller: the screens go forward by route and back by popping.
class AppNavigator(private val controller: NavHostController) {
    fun popBack() {
        controller.popBackStack()
    }

    companion object {
        @JvmStatic
        fun navigate(navigator: AppNavigator, route: String) = navigator.controller.navigate(route)
    }
}
