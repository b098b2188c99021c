/*
 * start opens the camera and sets its display orientation and the preview size closest in shape to
 * the view. It then starts the preview on the TextureView, or, if the surface is not ready yet,
 * waits for onSurfaceTextureAvailable to start it. Frames then flow from onPreviewFrame to the
 * listener until stop, which releases the camera and also runs when the surface is destroyed.
 * camera is null exactly when the helper is stopped. start, stop and the surface-available
 * callback are synchronized on this helper, so they do not interleave.
 */
package com.zaltarix.zaltarix.widget.camera;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import java.util.List;

/**
 * Opens a camera (the given one, else the first), shows its preview on a TextureView and hands
 * each frame to the listener. Built with CameraHelper.Builder.
 */
public class CameraHelper implements Camera.PreviewCallback, TextureView.SurfaceTextureListener {
    private final CameraListener listener;
    private final TextureView previewView;
    private final Point previewViewSize;
    /**
     * Display rotation in quarter turns; displayOrientation multiplies it by 90.
     */
    private final int rotation;
    /**
     * The camera to open, or -1 (the Builder default) for the first one.
     */
    private final int specificCameraId;
    private Camera camera;
    private int cameraId;
    private boolean isMirror;

    private CameraHelper(Builder builder) {
        listener = builder.cameraListener;
        previewView = builder.previewDisplayView;
        previewViewSize = builder.previewViewSize;
        rotation = builder.rotation;
        specificCameraId = builder.specificCameraId;
    }

    public synchronized boolean isStopped() {
        return camera == null;
    }

    public synchronized void start() {
        // Already open, so a second start does nothing.
        if (camera != null) return;
        try {
            int count = Camera.getNumberOfCameras();
            // An id outside 0 to count-1 falls back to camera 0.
            cameraId = specificCameraId >= 0 && specificCameraId < count ? specificCameraId : 0;
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            isMirror = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            int displayOrientation = displayOrientation(info);
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            // When there is no usable size, the camera keeps its default preview size.
            Camera.Size size = bestSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
            }
            // Set before the preview starts so that the first frames also reach the listener.
            camera.setPreviewCallback(this);
            SurfaceTexture texture = previewView.getSurfaceTexture();
            if (texture != null) {
                camera.setPreviewTexture(texture);
                camera.startPreview();
            } else {
                // The surface is not created yet; onSurfaceTextureAvailable attaches it and starts
                // the preview once it exists.
                previewView.setSurfaceTextureListener(this);
            }
            if (listener != null) {
                listener.onCameraOpened(camera, cameraId, displayOrientation, isMirror);
            }
        } catch (Exception e) {
            // Releases whatever was opened before the failure, which also reports onCameraClosed
            // if a camera had been opened, and then reports the error.
            stop();
            if (listener != null) listener.onCameraError(e);
        }
    }

    public synchronized void stop() {
        if (camera == null) return;
        // The callback is removed before stopping so that no frame reaches the listener after
        // release.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        if (listener != null) listener.onCameraClosed();
    }

    public void release() {
        stop();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (listener != null && data != null) {
            listener.onPreview(data, camera);
        }
    }

    @Override
    public synchronized void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Covers a helper that was started while the surface was missing and stopped before the
        // surface arrived, leaving no camera to attach.
        if (camera == null) return;
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception e) {
            if (listener != null) listener.onCameraError(e);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stop();
        // Returning true tells the TextureView that it may release the surface texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: the image is mirrored, so the angle is turned back. Example: sensor
            // orientation 270 with rotation 0 gives (360 - 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera. Example: sensor orientation 90 with rotation 1 (90 degrees) gives (90 - 90
        // + 360) % 360 = 0.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The supported size whose shape is nearest to the view's (taken upright).
     */
    private Camera.Size bestSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty() || previewViewSize == null || previewViewSize.x <= 0 || previewViewSize.y <= 0) {
            return null;
        }
        // Long side over short side, so the ratio is the same whether the view is upright or
        // sideways. Example: 720 by 1280 gives about 1.78.
        float ratio = (float) Math.max(previewViewSize.x, previewViewSize.y) / Math.min(previewViewSize.x, previewViewSize.y);
        Camera.Size best = sizes.get(0);
        for (Camera.Size s : sizes) {
            float r = (float) s.width / s.height;
            float b = (float) best.width / best.height;
            // Strictly less, so on a tie the earlier size stays. Example: against a ratio of 1.78,
            // 1280x720 (1.78) beats 640x480 (1.33).
            if (Math.abs(r - ratio) < Math.abs(b - ratio)) best = s;
        }
        return best;
    }

    public static final class Builder {
        private CameraListener cameraListener;
        private TextureView previewDisplayView;
        private Point previewViewSize;
        private int rotation;
        /**
         * -1 means no specific camera, and start then opens camera 0.
         */
        private int specificCameraId = -1;

        public Builder cameraListener(CameraListener val) {
            cameraListener = val;
            return this;
        }

        public Builder previewOn(TextureView val) {
            previewDisplayView = val;
            return this;
        }

        public Builder previewViewSize(Point val) {
            previewViewSize = val;
            return this;
        }

        public Builder rotation(int val) {
            rotation = val;
            return this;
        }

        public Builder specificCameraId(int val) {
            specificCameraId = val;
            return this;
        }

        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
