/*
 * Creates and destroys the EGL rendering context for GLSurfaceView, requesting the OpenGL ES
 * client version given at construction. createContext sends an attribute list only when that
 * version is nonzero, and destroyContext logs a failed destruction instead of throwing.
 */
package com.kakao.vectormap.graphics.gl;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Egl context 생성 class
 */
public class EglContextFactory implements GLSurfaceView.EGLContextFactory {
    private static final String TAG = "DefaultContextFactory";
    // EGL_CONTEXT_CLIENT_VERSION
    public int clientVersionAttrib = 12440;

    public int clientVersion;
    public IEglLifeCycleCallback lifeCycleCallback;

    public EglContextFactory(int clientVersion, IEglLifeCycleCallback lifeCycleCallback) {
        this.clientVersion = clientVersion;
        this.lifeCycleCallback = lifeCycleCallback;
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        // With clientVersion 2 the list is {clientVersionAttrib, 2, EGL_NONE}; EGL_NONE ends the
        // key-value pairs.
        int[] attribs = {clientVersionAttrib, clientVersion,
                EGL10.EGL_NONE};

        // EGL_NO_CONTEXT means the new context shares no objects with another context, and a null
        // list when clientVersion is 0 leaves the version to EGL's default.
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                clientVersion != 0 ? attribs : null);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display,
                               EGLContext context) {
        if (!egl.eglDestroyContext(display, context)) {
            Log.e(TAG, "display:" + display + " context: " + context);
        }
    }
}
