/*
 * Re-enters a detail content composable with the captured Music, title, artist, ImageSaver and
 * click block. Mode 0 calls MusicCards.CompactDetailContent, and any other mode calls
 * MusicCards.ExpandedDetailContent. The Composer comes from p1, and the stored flags go through
 * updateChangedFlags before the call.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.example.lddc.model.Music;

import app.function.ComposableContent;
import app.function.FactoryBlock;
import util.ImageSaver;
import app.kotlin.KotlinUnit;

// 详情内容的重组入口
public final class RecomposeMusicCard implements ComposableContent {
    public final Music music;
    public final String title;
    public final String artist;
    public final ImageSaver state;
    public final FactoryBlock onClick;
    public final int flags;
    public final int mode;

    public RecomposeMusicCard(Music music, String title, String artist, ImageSaver state, FactoryBlock onClick, int flags, int mode) {
        this.mode = mode;
        this.music = music;
        this.title = title;
        this.artist = artist;
        this.state = state;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MusicCards.CompactDetailContent(music, title, artist, state, onClick, (Composer) p1, changedFlags);
                break;
            default:
                ((Integer) p2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MusicCards.ExpandedDetailContent(music, title, artist, state, onClick, (Composer) p1, changedFlags2);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
