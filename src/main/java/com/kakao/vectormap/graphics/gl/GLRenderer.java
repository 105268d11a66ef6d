/*
 * Joins the map renderer base with GLSurfaceView's drawing hooks and the EGL lifecycle callbacks,
 * redeclaring each as abstract for a concrete renderer to supply.
 */
package com.kakao.vectormap.graphics.gl;

import com.kakao.vectormap.graphics.MapRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Because it implements IEglLifeCycleCallback, one renderer instance can be handed to both EGL
 * factories as their callback.
 */
public abstract class GLRenderer extends MapRenderer implements GLSurfaceView.Renderer, IEglLifeCycleCallback {
	@Override
	public abstract void onEngineStop();
	@Override
	public abstract void onSurfaceCreated(GL10 gl, EGLConfig config);
	@Override
	public abstract void onSurfaceChanged(GL10 gl, int width, int height);
	@Override
	public abstract boolean onDrawFrame(GL10 gl);
	@Override
	public abstract void removeVsyncCallback();
	@Override
	public abstract void eglSurfaceCreated();
	@Override
	public abstract void eglSurfaceDestroyed();
	@Override
	public abstract void eglContextDestroyed();
	@Override
	public abstract void onUnknownTimeout(long seq);
}
