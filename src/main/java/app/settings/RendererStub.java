/*
 * Renderer and Handler callback in which only the protected constructor, which passes 0 to
 * BaseRenderer, completes normally. Every overridden method throws a NullPointerException, because
 * throwing a null reference does so in Java, so any caller that queries readiness, formats or
 * name, or sends it a message or render call, gets that exception.
 */
package app.settings;

import android.os.Handler;
import android.os.Message;

public final class RendererStub extends BaseRenderer implements Handler.Callback {
    @Override
    public final boolean isReady() {
            throw null;
        }

    @Override
    public final boolean isEnded() {
            throw null;
        }

    @Override
    public final int supportsFormat(TrackFormat format) {
            throw null;
        }

    @Override
    public final String getName() {
        throw null;
    }

    @Override
    public final boolean handleMessage(Message message) {
        throw null;
    }

    @Override
    public final void render(long position, long elapsed) {
        throw null;
    }

    @Override
    public final void onStreamChanged(TrackFormat[] formats, long start, long offset) {
        throw null;
    }

    @Override
    public final void onPositionReset(long position, boolean joining) {
        throw null;
    }

    protected RendererStub() {
        super(0);
    }

    @Override
    public final void onDisabled() {
        throw null;
    }
}
