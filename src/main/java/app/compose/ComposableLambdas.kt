/*
 * Bundles nineteen two-argument function bodies into one class, and the index fixed at
 * construction picks which body invoke runs. Index 0 is a fold step that joins coroutine context
 * elements into text, and index 1 is a fold step that merges an element into a context. Indexes 2
 * and 3 look up serializers for a class and its argument list. Every other index takes a Composer
 * and an Int change mask, skips or emits one piece of UI, and returns Unit. The filter and search
 * branches share the icons held in FilterListCache and SearchCache, which the first render builds
 * and later renders reuse.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterListCache
import androidx.compose.material.icons.filled.SearchCache
import androidx.compose.material3.ColorSchemeCalls
import androidx.compose.material3.IconCalls
import androidx.compose.material3.SurfaceCalls
import androidx.compose.material3.TextCalls
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.theme.Theme
import app.ui.AppContent
import app.ui.compose.ComposableSingletons
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.serialization.modules.EmptySerializersModule
import serializersupport.ElementClassifier
import serializersupport.SerializerLookups

// Several merged lambda bodies; index selects which one runs.
class ComposableLambdas(val index: Int) : (Any?, Any?) -> Any? {
    /**
     * The body is chosen only by index, which never changes after construction. Each body casts
     * arg1 and arg2 to the types it expects, so arguments of any other type throw
     * ClassCastException. Any index outside 0..17, including a negative one, runs the final else
     * body.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (index) {
            0 -> {
                // A fold step that builds a text form of a context: arg1 is the text gathered so
                // far and arg2 is the next element.
                val acc = arg1 as String
                val element = arg2 as CoroutineContext.Element
                // Worked trace: acc "" with element A gives "A", then acc "A" with element B gives
                // "A, B". If the first element prints as an empty string, acc stays empty and the
                // next element is added with no leading comma.
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            1 -> {
                // A fold step for merging contexts: arg1 is the chain built so far and arg2 is the
                // element being added.
                val acc = arg1 as CoroutineContext
                val element = arg2 as CoroutineContext.Element
                // Another fold step. Each element is merged into the accumulated chain, and the
                // interceptor entry always ends up outermost.
                var mutated: CoroutineContext = element
                // The element's own key is removed first, so an existing entry with the same key
                // is dropped and the new element replaces it instead of appearing twice.
                val minusKey = acc.minusKey(element.key)
                // If nothing else is left, the element stands alone and no CombinedContext is built.
                if (minusKey === EmptyCoroutineContext) return mutated
                // Worked trace: acc holds a Job and a dispatcher, and the element is a name entry.
                // minusKey leaves both in place, the lookup finds the dispatcher, and
                // minusInterceptor is the Job. The result is CombinedContext(dispatcher,
                // CombinedContext(name, Job)).
                val interceptor = minusKey[ContinuationInterceptor]
                // When the element is itself an interceptor, the old interceptor was already
                // removed at the minusKey step, so this lookup finds none and the new one simply
                // replaces it.
                if (interceptor == null) {
                    mutated = CombinedContext(element, minusKey)
                } else {
                    // The interceptor entry is taken out of the rest so it can be re-added on the
                    // outside below.
                    val minusInterceptor = minusKey.minusKey(ContinuationInterceptor)
                    if (minusInterceptor === EmptyCoroutineContext) {
                        // Only the interceptor entry and the new element remain, so the chain has just
                        // those two.
                        mutated = CombinedContext(interceptor, mutated)
                    } else {
                        // The new element goes inside, next to the remaining entries, and the
                        // interceptor entry wraps it all.
                        mutated = CombinedContext(interceptor, CombinedContext(element, minusInterceptor))
                    }
                }
                // The result is either the element alone or a chain in which the interceptor
                // entry, if one is present, sits in the outer position.
                return mutated
            }
            2 -> {
                // arg1 is the class whose serializer is wanted, and arg2 is the list that
                // serializersForParameters turns into serializers for its arguments.
                val klass = arg1 as KClass<*>
                val args = arg2 as List<*>
                // The !! throws NullPointerException when serializersForParameters returns null for these args, so no
                // serializer is looked up in that case.
                val serializers = SerializerLookups.serializersForParameters(EmptySerializersModule(), args, true)!!
                // This branch passes index 0 to ElementClassifier and returns the lookup's result as is, which may be
                // null.
                return SerializerLookups.parametrizedSerializerOrNull(klass, serializers, ElementClassifier(args, 0))
            }
            3 -> {
                // The arguments are the same shapes as in branch 2; only the classifier index and
                // the nullable wrap differ.
                val klass = arg1 as KClass<*>
                val args = arg2 as List<*>
                val serializers = SerializerLookups.serializersForParameters(EmptySerializersModule(), args, true)!!
                // Same lookup as branch 2, but with index 1 passed to ElementClassifier.
                val serializer = SerializerLookups.parametrizedSerializerOrNull(klass, serializers, ElementClassifier(args, 1))
                // A found serializer is made nullable, and a missing one stays null.
                return if (serializer != null) SerializerLookups.nullable(serializer) else null
            }
            4 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The body is skipped when the low two bits of changed equal 2 and the composer
                // reports skipping. For example, changed 6 gives 6 and 3 = 2, so it skips if
                // skipping is set. Changed 7 gives 3, so the content is always emitted.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // The trace span opens only while tracing is active, and the matching
                        // traceEventEnd below is guarded the same way, so the start and end calls
                        // pair up.
                        traceEventStart(814650404, changed, -1, "com.example.lddc.ComposableSingletons\$MainActivityKt.lambda\$814650404.<anonymous> (MainActivity.kt:33)")
                    }
                    // Emits the app's top-level content, passing null as the first argument and 0
                    // as its change mask.
                    AppContent.Content(null, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                // Both the skip path and the render path return Unit.
                return Unit
            }
            5 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Same skip rule as in branch 4.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(939395359, changed, -1, "com.example.lddc.ComposableSingletons\$MainActivityKt.lambda\$939395359.<anonymous> (MainActivity.kt:29)")
                    }
                    if (isTraceInProgress()) {
                        // A nested trace span wraps only the color scheme read. It closes before
                        // Surface is called, while the outer span stays open until after Surface
                        // returns.
                        traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    // Reads the current LocalColorScheme value from the composition, so the
                    // background follows whichever color scheme an enclosing theme provides.
                    val colorScheme = composer.consume(ColorSchemeCalls.LocalColorScheme)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // A Surface that fills all available space, painted in the scheme's background
                    // color, with ComposableSingletons.firstLambda as its content.
                    SurfaceCalls.Surface(Modifier.Companion.then(Modifier.fillMaxSize()), null, colorScheme.background, 0, 0F, 0F, ComposableSingletons.firstLambda, composer, 12582918, 122)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            6 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1783590246, changed, -1, "com.example.lddc.ComposableSingletons\$MainActivityKt.lambda\$-1783590246.<anonymous> (MainActivity.kt:28)")
                    }
                    // Wraps ComposableSingletons.secondLambda in the app theme, passing both flags
                    // as false.
                    Theme.AppTheme(false, false, ComposableSingletons.secondLambda, composer, 384)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            7 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1060905213, changed, -1, "com.example.lddc.ui.ComposableSingletons\$DetailScreenKt.lambda\$1060905213.<anonymous> (DetailScreen.kt:128)")
                    }
                    // The only Text here with an explicit size and weight: 20.sp and bold. The
                    // other Text branches pass 0 and null in those positions.
                    TextCalls.Text("歌曲详情", null, 0, 20.sp, FontWeight.Bold, 0, 0, 0, false, 0, 0, null, composer, 199686, 0, 131030)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            8 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1454716132, changed, -1, "com.example.lddc.ui.ComposableSingletons\$DetailScreenKt.lambda\$-1454716132.<anonymous> (DetailScreen.kt:136)")
                    }
                    // An auto-mirrored icon, so the arrow flips its direction in right-to-left
                    // layouts.
                    val vector = Icons.AutoMirrored.Filled.ArrowBack
                    if (isTraceInProgress()) {
                        traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.consume(ColorSchemeCalls.LocalColorScheme)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Branch 11 repeats this exactly: the same ArrowBack icon, label and
                    // colorScheme.onSurface tint.
                    IconCalls.Icon(vector, "返回", null, colorScheme.onSurface, composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            9 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(564583901, changed, -1, "com.example.lddc.ui.ComposableSingletons\$DetailScreenKt.lambda\$564583901.<anonymous> (DetailScreen.kt:180)")
                    }
                    // A plain label: every argument after the text is 0, null or false, apart from
                    // the composer and the masks.
                    TextCalls.Text("保存图片", null, 0, 0, null, 0, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            10 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1337625852, changed, -1, "com.example.lddc.ui.ComposableSingletons\$DetailScreenKt.lambda\$1337625852.<anonymous> (DetailScreen.kt:181)")
                    }
                    // The same plain Text call as branch 9, with a longer prompt string and its
                    // own trace key.
                    TextCalls.Text("是否要保存这张图片到相册？", null, 0, 0, null, 0, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            11 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1357975304, changed, -1, "com.example.lddc.ui.ComposableSingletons\$ResultsScreenKt.lambda\$-1357975304.<anonymous> (ResultsScreen.kt:112)")
                    }
                    // The same back icon as branch 8, recorded under a different trace key.
                    val vector = Icons.AutoMirrored.Filled.ArrowBack
                    if (isTraceInProgress()) {
                        traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.consume(ColorSchemeCalls.LocalColorScheme)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    IconCalls.Icon(vector, "返回", null, colorScheme.onSurface, composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            12 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1705303625, changed, -1, "com.example.lddc.ui.ComposableSingletons\$ResultsScreenKt.lambda\$1705303625.<anonymous> (ResultsScreen.kt:121)")
                    }
                    // Builds the icon once and caches it
                    var filterList = FilterListCache.icon
                    // The cache is empty only before the first render of this branch. Later
                    // renders skip the whole build below.
                    if (filterList == null) {
                        // A 24 dp icon with a 24 by 24 viewport, so one path unit maps to one dp.
                        val builder = ImageVector.Builder("Filled.FilterList", Dp(24.0F), Dp(24.0F), 24.0F, 24.0F, autoMirror = false)
                        val fillAlpha = 1.0F
                        val strokeAlpha = 1.0F
                        val defaultFillType = DefaultFillType
                        val pathBuilder = PathBuilder()
                        // First subpath, the short bar: from (10,18), right 4, up 2, left 4 and
                        // down 2, which closes a rectangle spanning x 10..14 and y 16..18.
                        pathBuilder.moveTo(10.0F, 18.0F)
                        pathBuilder.horizontalLineToRelative(4.0F)
                        pathBuilder.verticalLineToRelative(-2.0F)
                        pathBuilder.horizontalLineToRelative(-4.0F)
                        pathBuilder.verticalLineToRelative(2.0F)
                        pathBuilder.close()
                        // Second subpath, the long bar: from (3,6) down to (3,8), right to (21,8),
                        // then up to (21,6) and back, giving x 3..21 and y 6..8.
                        pathBuilder.moveTo(3.0F, 6.0F)
                        pathBuilder.verticalLineToRelative(2.0F)
                        pathBuilder.horizontalLineToRelative(18.0F)
                        pathBuilder.lineTo(21.0F, 6.0F)
                        pathBuilder.lineTo(3.0F, 6.0F)
                        pathBuilder.close()
                        // Third subpath, the middle bar: from (6,13) right to (18,13), up to
                        // (18,11), left to (6,11) and back down, giving x 6..18 and y 11..13.
                        pathBuilder.moveTo(6.0F, 13.0F)
                        pathBuilder.horizontalLineToRelative(12.0F)
                        pathBuilder.verticalLineToRelative(-2.0F)
                        pathBuilder.lineTo(6.0F, 11.0F)
                        pathBuilder.verticalLineToRelative(2.0F)
                        pathBuilder.close()
                        // Filled with solid black at full alpha, with no stroke brush. Icon
                        // recolors the shape with the tint passed below, so the black itself is
                        // not what appears on screen.
                        filterList = builder.addPath(
                            pathBuilder.nodes,
                            defaultFillType,
                            "",
                            SolidColor(Color.Black),
                            fillAlpha,
                            null,
                            strokeAlpha,
                            1.0F,
                            StrokeCap.Butt,
                            StrokeJoin.Bevel,
                            1.0F
                        ).build()
                        // The built vector is stored so later renders of this branch, and any
                        // other reader of FilterListCache, reuse it.
                        FilterListCache.icon = filterList
                    }

                    if (isTraceInProgress()) {
                        traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.consume(ColorSchemeCalls.LocalColorScheme)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // filterList is non-null at this point, because it was either read from the
                    // cache or built just above.
                    IconCalls.Icon(filterList!!, "筛选", null, colorScheme.onSurface, composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            13 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-807688592, changed, -1, "com.example.lddc.ui.ComposableSingletons\$ResultsScreenKt.lambda\$-807688592.<anonymous> (ResultsScreen.kt:458)")
                    }
                    // The same plain Text pattern as branch 9; only the string and the trace key
                    // differ.
                    TextCalls.Text("筛选条件", null, 0, 0, null, 0, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            14 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1627453631, changed, -1, "com.example.lddc.ui.ComposableSingletons\$ResultsScreenKt.lambda\$1627453631.<anonymous> (ResultsScreen.kt:469)")
                    }
                    // Another plain label, used in the same way as branch 13.
                    TextCalls.Text("歌曲名", null, 0, 0, null, 0, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            15 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(871721960, changed, -1, "com.example.lddc.ui.ComposableSingletons\$ResultsScreenKt.lambda\$871721960.<anonymous> (ResultsScreen.kt:480)")
                    }
                    // Another plain label, with its own trace key.
                    TextCalls.Text("作者", null, 0, 0, null, 0, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            16 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1168953145, changed, -1, "com.example.lddc.ui.ComposableSingletons\$ResultsScreenKt.lambda\$-1168953145.<anonymous> (ResultsScreen.kt:491)")
                    }
                    // Another plain label; it is the last of the four plain labels in this group.
                    TextCalls.Text("专辑", null, 0, 0, null, 0, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            17 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(623764427, changed, -1, "com.example.lddc.ui.ComposableSingletons\$SearchScreenKt.lambda\$623764427.<anonymous> (SearchScreen.kt:218)")
                    }
                    // A plain Text with no modifier or styling, used here as placeholder-style
                    // prompt text.
                    TextCalls.Text("请输入歌曲名或歌手", null, 0, 0, null, 0, 0, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                // This body covers index 18 and any other value that no earlier branch matched.
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1869066999, changed, -1, "com.example.lddc.ui.ComposableSingletons\$SearchScreenKt.lambda\$-1869066999.<anonymous> (SearchScreen.kt:227)")
                    }
                    // Builds the icon once and caches it
                    val search = SearchCache.icon ?: run {
                        // Same 24 dp canvas and 24 unit viewport as the filter icon.
                        val builder = ImageVector.Builder(
                            "Filled.Search",
                            Dp(24.0f),
                            Dp(24.0f),
                            24.0f,
                            24.0f,
                            autoMirror = false
                        )
                        val pb = PathBuilder().apply {
                            // Outer subpath: a ring of radius 6.5 around (9.5,9.5), running from x
                            // 3 to 16, joined to a handle that reaches about (20.49,19). Each
                            // reflectiveCurveTo mirrors the previous control point to keep the
                            // curve smooth.
                            moveTo(15.5f, 14f)
                            horizontalLineToRelative(-0.79f)
                            lineToRelative(-0.28f, -0.27f)
                            curveTo(15.41f, 12.59f, 16f, 11.11f, 16f, 9.5f)
                            curveTo(16f, 5.91f, 13.09f, 3f, 9.5f, 3f)
                            reflectiveCurveTo(3f, 5.91f, 3f, 9.5f)
                            reflectiveCurveTo(5.91f, 16f, 9.5f, 16f)
                            curveToRelative(1.61f, 0f, 3.09f, -0.59f, 4.23f, -1.57f)
                            lineToRelative(0.27f, 0.28f)
                            verticalLineToRelative(0.79f)
                            lineToRelative(5f, 4.99f)
                            lineTo(20.49f, 19f)
                            lineToRelative(-4.99f, -5f)
                            close()
                            // Inner subpath: a circle of radius 4.5 around (9.5,9.5), spanning x
                            // 5..14, traced after the outer outline within the same path.
                            moveTo(9.5f, 14f)
                            curveTo(7.01f, 14f, 5f, 11.99f, 5f, 9.5f)
                            reflectiveCurveTo(7.01f, 5f, 9.5f, 5f)
                            reflectiveCurveTo(14f, 7.01f, 14f, 9.5f)
                            reflectiveCurveTo(11.99f, 14f, 9.5f, 14f)
                            close()
                        }
                        val built = builder.addPath(
                            pb.nodes, DefaultFillType, "",
                            SolidColor(Color.Black),
                            1f, null, 1f,
                            1f, StrokeCap.Butt, StrokeJoin.Bevel, 1f
                        ).build()
                        // Cached, so only the first render builds the search vector. The run block
                        // then yields the built vector as the value of search.
                        SearchCache.icon = built
                        built
                    }

                    if (isTraceInProgress()) {
                        traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.consume(ColorSchemeCalls.LocalColorScheme)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // This icon uses colorScheme.primary as its tint, while the back and filter icons
                    // use colorScheme.onSurface.
                    IconCalls.Icon(search, "搜索", null, colorScheme.primary, composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}
