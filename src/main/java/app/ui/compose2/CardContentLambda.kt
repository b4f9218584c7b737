/*
 * Draws one of two Compose UI blocks, chosen by which constructor built the object. Built from a
 * Music, it lays out a centred column with a tappable cover card, title, artist, album and a row
 * of three info tags. Built from a keyboard controller, it lays out a centred column with a
 * heading, an outlined search field and a full-width search button. The four fields hold
 * differently typed values in each case and are cast back inside the matching method. Both methods
 * open UI nodes by hand, so every opened node must be closed with endNode in the same order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnCalls
import androidx.compose.foundation.layout.RowCalls
import androidx.compose.foundation.layout.SpacerCalls
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonCalls
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonDefaultsCalls
import androidx.compose.material3.CardCalls
import androidx.compose.material3.CardDefaultsCalls
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeCalls
import androidx.compose.material3.MaterialThemeCalls
import androidx.compose.material3.OutlinedTextFieldCalls
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldDefaultsCalls
import androidx.compose.material3.TextCalls
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import app.ui.compose.KeyboardActionLambda

import com.example.lddc.model.Music

import helpers.ComposeNodeHelper

import kotlinx.coroutines.CoroutineScope

import util.DisplayNames
import util.ImageSaver

/**
 * The fields are typed Any? so one class can serve both layouts. Each branch casts them back to
 * the types its own constructor stored, so a field filled by one constructor must never be read by
 * the other branch.
 */
class CardContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Set to 0 by the Music constructor and to 1 by the keyboard controller constructor; invoke
     * treats any value other than 0 as the search section.
     */
    val kind: Int
    /**
     * Holds a Music for the card, or a possibly null SoftwareKeyboardController for the search
     * section.
     */
    val subject: Any?
    val host: Any?
    val text: String
    /**
     * Holds an ImageSaver for the card, or the search field's (String) -> Unit value-change
     * callback.
     */
    val callback: Any?

    constructor(subject: SoftwareKeyboardController?, host: () -> Unit, text: String, callback: (String) -> Unit) {
        // The search section constructor: host is the onSearch action that both the keyboard
        // action and the button run, and text is the value the search field shows.
        this.kind = 1
        this.subject = subject
        this.host = host
        this.text = text
        this.callback = callback
    }

    /**
     * The card constructor takes callback before text, unlike the other constructor. Here text is
     * not shown in a field; it becomes the first info tag.
     */
    constructor(subject: Music, host: CoroutineScope, callback: ImageSaver, text: String) {
        this.kind = 0
        this.subject = subject
        this.host = host
        this.callback = callback
        this.text = text
    }

    /**
     * p1 is ignored. p2 must be the Composer and p3 the Int change flags, or the casts throw
     * ClassCastException. Both branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 0) {
            return invokeCardContent(p2 as Composer, p3 as Int)
        }
        return invokeSearchSection(p2 as Composer, p3 as Int)
    }

    /**
     * Builds the detail card for one Music. The three text gestures and the cover gesture are kept
     * in remembered slots, which the composer reads in call order. Their order must stay the same
     * between compositions, or each read would get another element's value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invokeCardContent(composer: Composer, changed: Int): Any {
        val music = subject as Music
        val scope = host as CoroutineScope
        val handler = callback as ImageSaver
        // The group is skipped only when the masked flags equal 16 and the composer allows
        // skipping. For example, changed = 16 gives 16 and 0x11 = 16, which skips; changed = 17
        // gives 17, which draws the content again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This trace section stays open until the traceEventEnd at the end of the else branch,
            // so an early return between them would leave it unbalanced.
            if (isTraceInProgress()) {
                traceEventStart(-529088228, changed, -1,
                        "com.example.lddc.ui.PortraitDetailLayout.<anonymous>.<anonymous> (DetailScreen.kt:467)")
            }
            val companion = Modifier
            val modifier = companion.fillMaxWidth(1.0f)
            // The 20 dp value is used twice: as the column's padding and as the height of the
            // spacer under the cover card.
            val outerPadding = 20f
            val modifier1 = modifier.padding(Dp(outerPadding))
            val centerHorizontally = Alignment.CenterHorizontally
            // The column stacks its children from the top and centres each one horizontally.
            val columnPolicy = ColumnCalls.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
            // The key hash, the composition locals and the materialized modifier are read before
            // the node is started, because they describe the composition position of the enclosing
            // group.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier1)
            val constructor = ComposeUiNode.Constructor
            // A node can only be emitted when an applier is attached; otherwise the runtime
            // reports an invalid applier before any node is touched.
            if (composer.applier == null) {
                invalidApplier()
            }

            // A new node is created only while inserting, and an existing one is reused on
            // recomposition. This node stays open until the final endNode that closes the column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insertion and again only when it differs from the
            // remembered one, so unchanged recompositions skip that update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied after the measure policy, the locals and the key hash have
            // been set on the node.
            updater.set(materialized, ComposeUiNode.SetModifier)

            // Cover card
            val cardShape = RoundedCornerShape(Dp(16f))
            val smallSpacing = 4f
            // The card elevation uses the same 4 dp value that later sets the spacer under the
            // artist line.
            val elevation = CardDefaultsCalls.cardElevation(6, 62, Dp(smallSpacing))
            // The cover card spans 70% of the column's width and is centred by the column's
            // alignment.
            val coverModifier = companion.fillMaxWidth(0.7f)
            // Each check is evaluated with or, not ||, so all three run and the composer records
            // every argument's state on each pass, even when an earlier check already reported a
            // change.
            val coverInvalid = composer.changed(music) or composer.changedInstance(scope) or
                    composer.changedInstance(handler)
            var coverGesture = composer.rememberedValue()
            // A new gesture handler is built on first composition, when the slot still holds
            // Composer.Empty, or when the music, scope or saver has changed; otherwise the
            // remembered one is reused.
            if (coverInvalid || coverGesture === Composer.Empty) {
                coverGesture = DetailGestureHandler(music, scope, handler, null, 1)
                composer.updateRememberedValue(coverGesture)
            }
            // The card's content is a composable lambda that draws the cover for the same Music,
            // and the remembered gesture block is attached through pointerInput keyed on Unit.
            CardCalls.Card(coverModifier.pointerInput(Unit, coverGesture as suspend PointerInputScope.() -> Unit), cardShape,
                    null, elevation,
                    composableLambda(composer, 1357417012, true, MusicCoverContent(music, 0)),
                    composer, 196608, 20)
            // A 20 dp gap separates the cover card from the title.
            SpacerCalls.Spacer(companion.height(Dp(outerPadding)), composer, 6)

            // Title
            val title = music.title
            // The title is 22 sp, bold, in the theme's onSurface colour, and ellipsized when it
            // overflows.
            val titleSize = 22.sp
            val bold = FontWeight.Bold
            val titleColor = MaterialThemeCalls.getColorScheme(composer).onSurface
            val ellipsis = TextOverflow.Ellipsis
            // Like the cover gesture, the title gesture depends on the saver and the music, but it
            // does not depend on the coroutine scope.
            val titleInvalid = composer.changedInstance(handler) or composer.changed(music)
            var titleGesture = composer.rememberedValue()
            if (titleInvalid || titleGesture === Composer.Empty) {
                // The title, artist and album handlers differ only in their last argument (3, 4
                // and 5), so each text line gets its own remembered handler.
                titleGesture = MusicTextGestureHandler(handler, music, null, 3)
                composer.updateRememberedValue(titleGesture)
            }
            TextCalls.Text(title, companion.pointerInput(Unit, titleGesture as suspend PointerInputScope.() -> Unit),
                    titleColor, titleSize, bold, 0L, 0L, ellipsis, false, 1, 0, null, composer, 199680, 3120, 120784)
            // A 6 dp gap separates the title from the artist.
            SpacerCalls.Spacer(companion.height(Dp(6f)), composer, 6)

            // Artist
            val artist = music.artist
            val artistSize = 16.sp
            // The artist line is 16 sp in onSurfaceVariant, with no ellipsis argument, unlike the
            // title and album.
            val artistColor = MaterialThemeCalls.getColorScheme(composer).onSurfaceVariant
            val artistInvalid = composer.changedInstance(handler) or composer.changed(music)
            var artistGesture = composer.rememberedValue()
            if (artistInvalid || artistGesture === Composer.Empty) {
                artistGesture = MusicTextGestureHandler(handler, music, null, 4)
                composer.updateRememberedValue(artistGesture)
            }
            TextCalls.Text(artist, companion.pointerInput(Unit, artistGesture as suspend PointerInputScope.() -> Unit),
                    artistColor, artistSize, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056)
            // Reuses the 4 dp value as the gap between the artist and the album.
            SpacerCalls.Spacer(companion.height(Dp(smallSpacing)), composer, 6)

            // Album
            val album = music.album
            val albumSize = 14.sp
            // The album colour is onSurfaceVariant at 80% alpha; copy returns a new Color and
            // leaves the theme value unchanged.
            val albumColor = MaterialThemeCalls.getColorScheme(composer).onSurfaceVariant.copy(alpha = 0.8f)
            val albumEllipsis = TextOverflow.Ellipsis
            val albumInvalid = composer.changedInstance(handler) or composer.changed(music)
            var albumGesture = composer.rememberedValue()
            if (albumInvalid || albumGesture === Composer.Empty) {
                albumGesture = MusicTextGestureHandler(handler, music, null, 5)
                composer.updateRememberedValue(albumGesture)
            }
            TextCalls.Text(album, companion.pointerInput(Unit, albumGesture as suspend PointerInputScope.() -> Unit),
                    albumColor, albumSize, null, 0L, 0L, albumEllipsis, false, 1, 0, null, composer, 3072, 3120, 120816)
            // A 12 dp gap separates the album line from the tag row.
            SpacerCalls.Spacer(companion.height(Dp(12f)), composer, 6)

            // Row of info tags
            val tagSpacing = Dp(8f)
            // The tags sit 8 dp apart and are aligned to the top of the row.
            val rowPolicy = RowCalls.rowMeasurePolicy(Arrangement.spacedBy(tagSpacing), Alignment.Top, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            // The row gets a plain Modifier, so it sizes to its tags and the column centres it.
            val rowMaterialized = composer.materialize(companion)
            val rowConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }

            // The row node is opened inside the still-open column node and must be closed before
            // the column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater<ComposeUiNode>(composer)
            rowUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            rowUpdater.set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setRowKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
            }
            rowUpdater.set(rowMaterialized, ComposeUiNode.SetModifier)
            // The tags read left to right: the constructor's text, the platform's display name,
            // then the lyrics type's display name.
            InfoTag.render(composer, 0, text)
            InfoTag.render(composer, 0, DisplayNames.platformName(music.platform))
            InfoTag.render(composer, 0, DisplayNames.lyricsTypeName(music.lyricsType))
            // The first endNode closes the row and the second closes the column. Swapping them or
            // dropping one would unbalance the node tree.
            composer.endNode()
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // Unit is returned whether the group was skipped or drawn.
        return Unit
    }

    /**
     * Builds the search form. Nothing here keeps the typed text: the field always shows the text
     * given at construction. Input goes to onValueChange, and the shown value changes only when an
     * object with the new text is composed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invokeSearchSection(composer: Composer, changed: Int): Any {
        // The keyboard controller may be null; it is only passed on to the keyboard action.
        val controller = subject as SoftwareKeyboardController?
        val onSearch = host as () -> Unit
        val onValueChange = callback as (String) -> Unit
        // Uses the same skip rule as the card: a masked value of 16 while the composer can skip
        // bypasses the whole form.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1752065180, changed, -1, "com.example.lddc.ui.SearchSection.<anonymous> (SearchScreen.kt:199)")
            }
            val companion = Modifier
            // The form column fills the width with 24 dp padding on every side.
            val modifier = companion.fillMaxWidth(1.0f).padding(Dp(24f))
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = ColumnCalls.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)

            val headingSize = 20.sp
            val bold = FontWeight.Bold
            // The heading is 20 sp bold text in onSurface, with no modifier.
            TextCalls.Text("\u641c\u7d22\u6b4c\u66f2", null, MaterialThemeCalls.getColorScheme(composer).onSurface, headingSize, bold, 0L, 0L, 0, false, 0, 0,
                    null, composer, 199686, 0, 131026)
            val sectionSpacing = 16f
            // The 16 dp gap appears twice, below the heading and below the search field.
            SpacerCalls.Spacer(companion.height(Dp(sectionSpacing)), composer, 6)

            // Search text field
            val fieldModifier = companion.fillMaxWidth(1.0f)
            val cornerRadius = 12f
            val fieldShape = RoundedCornerShape(Dp(cornerRadius))
            val textFieldDefaults = OutlinedTextFieldDefaults
            // Only the fifth and sixth colour slots get an explicit value, the theme surface variant
            // colour at 30% alpha. Every Unspecified value below falls back to the theme default.
            val fadedColor = MaterialThemeCalls.getColorScheme(composer).surfaceVariant.copy(alpha = 0.3f)
            // Both values are computed the same way; the first becomes the focused container
            // colour and the second the unfocused one.
            val fadedColor1 = MaterialThemeCalls.getColorScheme(composer).surfaceVariant.copy(alpha = 0.3f)
            val unspecified0 = Color.Unspecified
            val unspecified1 = Color.Unspecified
            val unspecified2 = Color.Unspecified
            val unspecified3 = Color.Unspecified
            val unspecified4 = Color.Unspecified
            val unspecified5 = Color.Unspecified
            val unspecified6 = Color.Unspecified
            val unspecified7 = Color.Unspecified
            val unspecified8 = Color.Unspecified
            val unspecified9 = Color.Unspecified
            val unspecified10 = Color.Unspecified
            val unspecified11 = Color.Unspecified
            val unspecified12 = Color.Unspecified
            val unspecified13 = Color.Unspecified
            val unspecified14 = Color.Unspecified
            val unspecified15 = Color.Unspecified
            val unspecified16 = Color.Unspecified
            val unspecified17 = Color.Unspecified
            val unspecified18 = Color.Unspecified
            val unspecified19 = Color.Unspecified
            val unspecified20 = Color.Unspecified
            val unspecified21 = Color.Unspecified
            val unspecified22 = Color.Unspecified
            val unspecified23 = Color.Unspecified
            val unspecified24 = Color.Unspecified
            val unspecified25 = Color.Unspecified
            val unspecified26 = Color.Unspecified
            val unspecified27 = Color.Unspecified
            val unspecified28 = Color.Unspecified
            val unspecified29 = Color.Unspecified
            val unspecified30 = Color.Unspecified
            val unspecified31 = Color.Unspecified
            val unspecified32 = Color.Unspecified
            val unspecified33 = Color.Unspecified
            val unspecified34 = Color.Unspecified
            val unspecified35 = Color.Unspecified
            val unspecified36 = Color.Unspecified
            val unspecified37 = Color.Unspecified
            val unspecified38 = Color.Unspecified
            val unspecified39 = Color.Unspecified
            // This trace section closes after the TextFieldColors object is built; the nested one
            // below closes right after the colour scheme is read.
            if (isTraceInProgress()) {
                traceEventStart(1767617725, 0, 0,
                        "androidx.compose.material3.OutlinedTextFieldDefaults.colors (TextFieldDefaults.kt:1023)")
            }
            if (isTraceInProgress()) {
                traceEventStart(-561618718, 6, -1,
                        "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
            }
            // The colour scheme is read from LocalColorScheme through the composer, which ties
            // this composition to the theme's current scheme.
            val colorScheme = composer.consume(ColorSchemeCalls.LocalColorScheme) as ColorScheme
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Explicit colors win; unspecified ones fall back to the theme defaults
            val defaultColors = OutlinedTextFieldDefaultsCalls.defaultOutlinedTextFieldColors(colorScheme, composer, 48)
            // Each slot keeps its own value when one is set, and otherwise takes the default. For
            // example, unspecified0 is Color.Unspecified, so color2 becomes
            // defaultColors.focusedTextColor.
            val color2 = if (unspecified0 != Color.Unspecified) unspecified0 else defaultColors.focusedTextColor
            val color3 = if (unspecified1 != Color.Unspecified) unspecified1 else defaultColors.unfocusedTextColor
            val color4 = if (unspecified2 != Color.Unspecified) unspecified2 else defaultColors.disabledTextColor
            val color5 = if (unspecified3 != Color.Unspecified) unspecified3 else defaultColors.errorTextColor
            // The test is written the other way round here, but the result is the same: an
            // Unspecified value falls back to the default, and the faded colour is used otherwise.
            val color6 = if (fadedColor == Color.Unspecified) defaultColors.focusedContainerColor else fadedColor
            val color7 = if (fadedColor1 == Color.Unspecified) defaultColors.unfocusedContainerColor else fadedColor1
            val color8 = if (unspecified4 != Color.Unspecified) unspecified4 else defaultColors.disabledContainerColor
            val color9 = if (unspecified5 != Color.Unspecified) unspecified5 else defaultColors.errorContainerColor
            val color10 = if (unspecified6 != Color.Unspecified) unspecified6 else defaultColors.cursorColor
            val color11 = if (unspecified7 != Color.Unspecified) unspecified7 else defaultColors.errorCursorColor
            // Text selection colours have no override and always come from the defaults.
            val selectionColors = defaultColors.textSelectionColors
            val color12 = if (unspecified8 != Color.Unspecified) unspecified8 else defaultColors.focusedIndicatorColor
            val color13 = if (unspecified9 != Color.Unspecified) unspecified9 else defaultColors.unfocusedIndicatorColor
            val color14 = if (unspecified10 != Color.Unspecified) unspecified10 else defaultColors.disabledIndicatorColor
            val color15 = if (unspecified11 != Color.Unspecified) unspecified11 else defaultColors.errorIndicatorColor
            val color16 = if (unspecified12 != Color.Unspecified) unspecified12 else defaultColors.focusedLeadingIconColor
            val color17 = if (unspecified13 != Color.Unspecified) unspecified13 else defaultColors.unfocusedLeadingIconColor
            val color18 = if (unspecified14 != Color.Unspecified) unspecified14 else defaultColors.disabledLeadingIconColor
            val color19 = if (unspecified15 != Color.Unspecified) unspecified15 else defaultColors.errorLeadingIconColor
            val color20 = if (unspecified16 != Color.Unspecified) unspecified16 else defaultColors.focusedTrailingIconColor
            val color21 = if (unspecified17 != Color.Unspecified) unspecified17 else defaultColors.unfocusedTrailingIconColor
            val color22 = if (unspecified18 != Color.Unspecified) unspecified18 else defaultColors.disabledTrailingIconColor
            val color23 = if (unspecified19 != Color.Unspecified) unspecified19 else defaultColors.errorTrailingIconColor
            val color24 = if (unspecified20 != Color.Unspecified) unspecified20 else defaultColors.focusedLabelColor
            val color25 = if (unspecified21 != Color.Unspecified) unspecified21 else defaultColors.unfocusedLabelColor
            val color26 = if (unspecified22 != Color.Unspecified) unspecified22 else defaultColors.disabledLabelColor
            val color27 = if (unspecified23 != Color.Unspecified) unspecified23 else defaultColors.errorLabelColor
            val color28 = if (unspecified24 != Color.Unspecified) unspecified24 else defaultColors.focusedPlaceholderColor
            val color29 = if (unspecified25 != Color.Unspecified) unspecified25 else defaultColors.unfocusedPlaceholderColor
            val color30 = if (unspecified26 != Color.Unspecified) unspecified26 else defaultColors.disabledPlaceholderColor
            val color31 = if (unspecified27 != Color.Unspecified) unspecified27 else defaultColors.errorPlaceholderColor
            val color32 = if (unspecified28 != Color.Unspecified) unspecified28 else defaultColors.focusedSupportingTextColor
            val color33 = if (unspecified29 != Color.Unspecified) unspecified29 else defaultColors.unfocusedSupportingTextColor
            val color34 = if (unspecified30 != Color.Unspecified) unspecified30 else defaultColors.disabledSupportingTextColor
            val color35 = if (unspecified31 != Color.Unspecified) unspecified31 else defaultColors.errorSupportingTextColor
            val color36 = if (unspecified32 != Color.Unspecified) unspecified32 else defaultColors.focusedPrefixColor
            val color37 = if (unspecified33 != Color.Unspecified) unspecified33 else defaultColors.unfocusedPrefixColor
            val color38 = if (unspecified34 != Color.Unspecified) unspecified34 else defaultColors.disabledPrefixColor
            val color39 = if (unspecified35 != Color.Unspecified) unspecified35 else defaultColors.errorPrefixColor
            val color40 = if (unspecified36 != Color.Unspecified) unspecified36 else defaultColors.focusedSuffixColor
            val color41 = if (unspecified37 != Color.Unspecified) unspecified37 else defaultColors.unfocusedSuffixColor
            val color42 = if (unspecified38 != Color.Unspecified) unspecified38 else defaultColors.disabledSuffixColor
            val color43 = if (unspecified39 != Color.Unspecified) unspecified39 else defaultColors.errorSuffixColor
            // Arguments are positional, 43 of them, and must follow TextFieldColors's parameter order
            // exactly. A shifted argument silently puts a colour in the wrong slot.
            val colors = TextFieldColors(color2, color3, color4, color5, color6, color7, color8, color9, color10, color11,
                    selectionColors, color12, color13, color14, color15, color16, color17, color18, color19, color20,
                    color21, color22, color23, color24, color25, color26, color27, color28, color29, color30, color31,
                    color32, color33, color34, color35, color36, color37, color38, color39, color40, color41, color42,
                    color43)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The soft keyboard's action button is set to Search, which fires the onSearch entry
            // of the keyboard actions.
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
            // The keyboard action is rebuilt only on first composition or when the controller or
            // onSearch changes; otherwise the remembered instance is reused.
            val actionInvalid = composer.changed(controller) or composer.changed(onSearch)
            var keyboardAction = composer.rememberedValue()
            if (actionInvalid || keyboardAction === Composer.Empty) {
                keyboardAction = KeyboardActionLambda(2, controller, onSearch)
                composer.updateRememberedValue(keyboardAction)
            }
            // The remembered value is cast to a one-argument function so it can serve as the
            // onSearch callback of KeyboardActions.
            val onKeyboardAction = keyboardAction as (Any?) -> Unit
            val keyboardActions = KeyboardActions(onSearch = onKeyboardAction)
            // The label and placeholder are shared lambdas from FilterLambdas, so they are not
            // rebuilt on each composition.
            val label = FilterLambdas.filterChipLambda
            val placeholder = FilterLambdas.filterOptionLambda
            // The field shows text and sends every edit to onValueChange. It uses the search
            // keyboard options and actions, the 12 dp rounded shape and the colours resolved
            // above.
            OutlinedTextFieldCalls.OutlinedTextField(text, onValueChange, fieldModifier, false, null, null, label, placeholder, null, keyboardOptions,
                    keyboardActions, true, 0, 0, fieldShape, colors, composer, 817889664, 12779520, 0, 1867128)
            SpacerCalls.Spacer(companion.height(Dp(sectionSpacing)), composer, 6)

            // Search button
            val buttonModifier = companion.fillMaxWidth(1.0f).height(Dp(48f))
            val buttonShape = RoundedCornerShape(Dp(cornerRadius))
            val defaultPadding = ButtonDefaults
            // The button calls onSearch directly, and its container colour is the theme's
            // primary colour.
            ButtonCalls.Button(onSearch, buttonModifier, false, buttonShape, ButtonDefaultsCalls.buttonColors(MaterialThemeCalls.getColorScheme(composer).primary, composer), null, null,
                    FilterLambdas.filterButtonLambda, composer, 805306416, 484)
            // Only the column node was opened in this branch, so a single endNode closes it,
            // unlike the card branch, which also opened a row.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // Unit is returned whether the form was skipped or drawn.
        return Unit
    }
}
