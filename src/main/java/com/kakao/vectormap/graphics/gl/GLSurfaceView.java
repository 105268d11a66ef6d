/*
 * Declares a SurfaceView whose only constructor passes the context up, plus three callback
 * interfaces. Two are factories that pair a create call with a destroy call on the same EGL10
 * display. The third is a renderer called when the surface is created, when its size changes and
 * once per frame.
 */
package com.kakao.vectormap.graphics.gl;

import android.content.Context;
import android.view.SurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The map's GL surface. Only its factory and renderer interfaces are used here.
 */
public class GLSurfaceView extends SurfaceView {
    public GLSurfaceView(Context context) {
        super(context);
    }

    public interface EGLContextFactory {
        EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config);

        void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
    }

    public interface EGLWindowSurfaceFactory {
        /**
         * The window is typed as Object, so the interface itself puts no type on the native window
         * handle it is given.
         */
        EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object window);

        void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface);
    }

    /**
     * onDrawFrame returns whether a frame was drawn.
     */
    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        boolean onDrawFrame(GL10 gl);
    }
}
