package com.example.lddc

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ui.compose.ComposableSingletons

// The app's one activity: its content is MainActivity's composable singleton (theme, surface, AppContent).
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        setContent(content = ComposableSingletons.thirdLambda as @Composable () -> Unit)
    }
}
