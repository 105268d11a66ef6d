/*
 * Creates and destroys the EGL window surface for GLSurfaceView, telling an optional lifecycle
 * callback after each step so the renderer can follow surface state.
 */
package com.kakao.vectormap.graphics.gl;

import com.kakao.vectormap.MapLogger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Egl surface 를 생성할 class
 */
public class EglWindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {

    public IEglLifeCycleCallback callback;

    public EglWindowSurfaceFactory(IEglLifeCycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
                                          EGLConfig config, Object window) {
        // Stays null if surface creation throws IllegalArgumentException, which is logged and not
        // passed on.
        EGLSurface result = null;
        try {
            result = egl.eglCreateWindowSurface(display, config, window, null);
            // Fires whenever the create call returns normally, whatever surface it returned.
            if (callback != null) {
                callback.eglSurfaceCreated();
            }
        } catch (IllegalArgumentException e) {
            MapLogger.e("eglCreateWindowSurface - " + e);
        }
        return result;
    }

    @Override
    public void destroySurface(EGL10 egl, EGLDisplay display,
                               EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
        // Notified after eglDestroySurface, whose result is ignored, so the callback always hears
        // of destruction.
        if (callback != null) {
            callback.eglSurfaceDestroyed();
        }
    }
}
