/*
 * Copies the captured lyrics text to the clipboard under a fixed label, then shows a confirmation
 * message through the same ImageSaver.
 */
package app.ui.compose2;

import app.function.FactoryBlock;
import util.ImageSaver;
import app.kotlin.KotlinUnit;

// 复制歌词
public final class CopyLyricsAction implements FactoryBlock {
    public final ImageSaver state;
    public final String text;
    public final int mode;

    public CopyLyricsAction(ImageSaver state, String text, int mode) {
        this.mode = mode;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Default shares the case 0 body, so every mode value gives the same copy-then-message
            // result.
            default:
            case 0:
                String lyrics = text;
                state.copyToClipboard("歌词", lyrics);
                state.showMessage("歌词已复制");
                return KotlinUnit.INSTANCE;
        }
    }
}
