/*
 * Copies one text field of a captured Music to the clipboard through the captured ImageSaver when
 * invoked with an Offset. The mode chosen at construction picks the field and its label, and each
 * call returns KotlinUnit.INSTANCE.
 */
package app.ui.compose2;

import androidx.compose.ui.geometry.Offset;

import com.example.lddc.model.Music;

import app.function.ItemCallback;
import util.ImageSaver;
import app.kotlin.KotlinUnit;

// 复制歌曲名、歌手或专辑
public final class CopyFieldHandler implements ItemCallback {
    public final Music music;
    public final ImageSaver state;
    /**
     * Modes 0 and 3 copy the title, modes 1 and 4 the artist, and mode 2 or any other value the
     * album. For example, mode 7 falls to default and copies the album.
     */
    public final int mode;

    public CopyFieldHandler(ImageSaver state, Music music, int mode) {
        this.mode = mode;
        this.state = state;
        this.music = music;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                // p1 must be an Offset or this cast throws ClassCastException before anything is
                // copied. The copied text comes from the captured Music, not from the offset.
                Offset it = (Offset) p1;
                String title = music.getTitle();
                state.copyToClipboard("歌曲名", title);
                break;
            case 1:
                Offset it2 = (Offset) p1;
                String artist = music.getArtist();
                state.copyToClipboard("歌手", artist);
                break;
            case 2:
                Offset it3 = (Offset) p1;
                String album = music.getAlbum();
                state.copyToClipboard("专辑", album);
                break;
            case 3:
                Offset it4 = (Offset) p1;
                String title2 = music.getTitle();
                state.copyToClipboard("歌曲名", title2);
                break;
            case 4:
                Offset it5 = (Offset) p1;
                String artist2 = music.getArtist();
                state.copyToClipboard("歌手", artist2);
                break;
            default:
                Offset it6 = (Offset) p1;
                String album2 = music.getAlbum();
                state.copyToClipboard("专辑", album2);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
