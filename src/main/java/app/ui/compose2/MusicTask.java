/*
 * Acts as a no-argument task with two roles fixed by the constructor. Modes 0 and 1 pass the
 * captured Music to an item callback, while mode 2 drives an HTTP/2 frame reader for a session
 * until input ends. The Object fields are cast back in invoke. Passing 2 to the first constructor
 * would therefore throw ClassCastException.
 */
package app.ui.compose2;

import com.example.lddc.model.Music;

import app.function.FactoryBlock;
import app.function.ItemCallback;
import app.kotlin.KotlinUnit;
import app.util.IoUtils;
import http2.Http2FrameReader;
import http2.Http2Session;

import java.io.IOException;

// mode 0、1：歌曲点击回调；mode 2：HTTP/2 帧读取任务
public final class MusicTask implements FactoryBlock {
    public final Object source;
    public final Object payload;
    public final int mode;

    // source 是 ItemCallback，payload 是 Music
    public MusicTask(ItemCallback onItemClick, Music music, int i) {
        this.mode = i;
        this.source = onItemClick;
        this.payload = music;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ((ItemCallback) source).invoke((Music) payload);
                return KotlinUnit.INSTANCE;
            case 1:
                ((ItemCallback) source).invoke((Music) payload);
                return KotlinUnit.INSTANCE;
            default:
                // HTTP/2 帧读取任务：source 是帧读取器，payload 是连接
                Http2Session conn = (Http2Session) payload;
                Http2FrameReader reader = (Http2FrameReader) source;
                try {
                    // The first read must return true. If it returns false, the IOException thrown
                    // here is caught below, so the session closes with 2, 2 and that exception.
                    if (!reader.readFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Keeps reading until readFrame returns false, handing this task to the reader
                    // on each call.
                    while (reader.readFrame(false, this)) {
                    }
                } catch (IOException e) {
                    conn.close(2, 2, e);
                    IoUtils.closeQuietly(reader);
                    return KotlinUnit.INSTANCE;
                } catch (Throwable th) {
                    conn.close(3, 3, null);
                    IoUtils.closeQuietly(reader);
                    throw th;
                }
                conn.close(1, 9, null);
                IoUtils.closeQuietly(reader);
                return KotlinUnit.INSTANCE;
        }
    }

    // mode=2：source 是帧读取器，payload 是连接
    public MusicTask(Http2Session conn, Http2FrameReader reader) {
        this.mode = 2;
        this.source = reader;
        this.payload = conn;
    }
}
