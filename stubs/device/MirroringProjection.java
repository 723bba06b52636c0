// Stand-in for the device's screen capture (the system's media-projection service and the display
// compositor that mirrors the screen into virtual displays): Robolectric has neither. The consent
// screen's result carries this projection token; MediaProjectionManager.getMediaProjection then
// builds a real MediaProjection on it, and every virtual display created while it runs receives,
// on the main looper, a frame of the app's windows as they are drawn at that moment.
package device;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IDisplayManager;
import android.hardware.display.VirtualDisplayConfig;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class MirroringProjection extends IMediaProjection.Stub {

    private boolean running;

    /**
     * The data the system's consent screen returns when the user allows the capture.
     */
    public static Intent consentResult() {
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new MirroringProjection());
        return new Intent().putExtras(extras);
    }

    @Override
    public void start(IMediaProjectionCallback callback) {
        running = true;
        installCompositor();
    }

    @Override
    public void stop() {
        running = false;
    }

    /**
     * Wraps the display service so that each virtual display's surface gets mirrored frames.
     */
    private void installCompositor() {
        try {
            Field field = DisplayManagerGlobal.class.getDeclaredField("mDm");
            field.setAccessible(true);
            DisplayManagerGlobal global = DisplayManagerGlobal.getInstance();
            final IDisplayManager displayService = (IDisplayManager) field.get(global);
            field.set(global, Proxy.newProxyInstance(IDisplayManager.class.getClassLoader(),
                    new Class<?>[]{IDisplayManager.class}, (proxy, method, args) -> {
                        Object result;
                        try {
                            result = method.invoke(displayService, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if ("createVirtualDisplay".equals(method.getName()) && args[0] instanceof VirtualDisplayConfig) {
                            final VirtualDisplayConfig config = (VirtualDisplayConfig) args[0];
                            if (config.getSurface() != null && running) {
                                new Handler(Looper.getMainLooper()).post(() -> mirror(config));
                            }
                        }
                        return result;
                    }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Draws every shown window of the app, at its place on the screen, into the surface.
     */
    private static void mirror(VirtualDisplayConfig config) {
        Surface surface = config.getSurface();
        if (!surface.isValid()) {
            return;
        }
        Bitmap screen = Bitmap.createBitmap(config.getWidth(), config.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        int[] location = new int[2];
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.isShown() && view.getWidth() > 0) {
                view.getLocationOnScreen(location);
                canvas.save();
                canvas.translate(location[0], location[1]);
                view.draw(canvas);
                canvas.restore();
            }
        }
        Canvas surfaceCanvas = surface.lockHardwareCanvas();
        surfaceCanvas.drawBitmap(screen, 0, 0, null);
        surface.unlockCanvasAndPost(surfaceCanvas);
    }

    @Override
    public boolean canProjectAudio() {
        return false;
    }

    @Override
    public boolean canProjectVideo() {
        return true;
    }

    @Override
    public boolean canProjectSecureVideo() {
        return false;
    }

    @Override
    public int applyVirtualDisplayFlags(int flags) {
        return flags;
    }

    @Override
    public void registerCallback(IMediaProjectionCallback callback) {
    }

    @Override
    public void unregisterCallback(IMediaProjectionCallback callback) {
    }

    @Override
    public ActivityOptions.LaunchCookie getLaunchCookie() {
        return null;
    }

    @Override
    public int getTaskId() {
        return -1;
    }

    @Override
    public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) {
    }

    @Override
    public void setTaskId(int taskId) {
    }

    @Override
    public boolean isValid() {
        return running;
    }

    @Override
    public void notifyVirtualDisplayCreated(int displayId) {
    }
}
