package util

import android.content.Context
import navigation.HostController

// Makes a navigation controller's state for a context, as the controller saver's restore starts from.
fun createNavController(context: Context) = HostController(context)
