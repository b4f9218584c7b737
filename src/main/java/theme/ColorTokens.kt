package theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

// material3's TopAppBarDefaults (the bar height and the bar colours) in the compiled form the Java screen code uses.
@OptIn(ExperimentalMaterial3Api::class)
object ColorTokens {
    @JvmField
    val barHeight = TopAppBarDefaults.TopAppBarExpandedHeight.value

    /** topAppBarColors(containerColor), the colour packed as Color packs it. */
    @JvmStatic
    fun barColors(containerColor: Long, composer: Composer): TopAppBarColors =
        composer.invokeComposable { TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong())) }
}
