// Stand-in for the lib_zxing library (not served by any registry): the scan screen. Inflates the
// layout named by the "layout_id" argument (a default one built in code otherwise), shows the camera
// preview on its SurfaceView, decodes preview frames with zxing core and hands the first text found
// (with a picture of the frame) to the AnalyzeCallback.
package com.uuzuche.lib_zxing.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.uuzuche.lib_zxing.view.ViewfinderView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {
    private final Handler main = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceView surfaceView;
    private boolean surfaceReady;
    private Camera camera;
    private ExecutorService decoder;
    private boolean delivered;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        View view;
        if (layoutId != 0) {
            view = inflater.inflate(layoutId, container, false);
        } else {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.addView(new SurfaceView(inflater.getContext()));
            frame.addView(new ViewfinderView(inflater.getContext(), null));
            view = frame;
        }
        // The preview goes to the first SurfaceView found in the view tree, whatever its id. The
        // library looks up its preview and viewfinder views by their ids in the layout.
        surfaceView = find(view, SurfaceView.class);
        return view;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        decoder = Executors.newSingleThreadExecutor();
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            holder.addCallback(this);
            if (surfaceReady) {
                openCamera(holder);
            }
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
        }
        decoder.shutdownNow();
        super.onPause();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null || getContext() == null || ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void requestFrame() {
        if (camera == null || delivered) {
            return;
        }
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            decodeFrame(data, size.width, size.height);
        });
    }

    private void decodeFrame(final byte[] data, final int width, final int height) {
        decoder.execute(() -> {
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            final String text = CodeUtils.decode(source);
            final Bitmap picture = text == null ? null : Bitmap.createBitmap(source.renderThumbnail(),
                    source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            main.post(() -> {
                if (text == null) {
                    requestFrame();
                } else if (!delivered && analyzeCallback != null) {
                    delivered = true;
                    analyzeCallback.onAnalyzeSuccess(picture, text);
                }
            });
        });
    }
}
