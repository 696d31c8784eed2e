/*
 * Full-screen image viewer with pinch zoom. The image comes from a file path extra or, failing
 * that, from a Base64 string extra. Pinch gestures go to a ScaleGestureDetector. Its listener
 * keeps the total zoom between 1x and 5x and adds each step to a Matrix that is applied to the
 * ImageView.
 */
package com.quavedex.coordinator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Full-screen picture viewer with pinch zoom. Shows the file named by the extra "image" (a path),
 * or the Base64-encoded picture in the extra "bitmapImage".
 */
public class ZoomInZoomOut extends AppCompatActivity {

    ImageView zoomImage;
    /**
     * Holds the zoom built up so far. Each gesture step is multiplied onto it.
     */
    Matrix matrix = new Matrix();
    /**
     * The current total zoom, kept between 1 and 5 so the clamp can be computed.
     */
    float scale = 1f;
    ScaleGestureDetector scaleDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_in_zoom_out);
        zoomImage = (ImageView) findViewById(R.id.zoomImage);

        String path = getIntent().getStringExtra("image");
        String encoded = getIntent().getStringExtra("bitmapImage");
        Bitmap bitmap = null;
        // The path extra wins when both extras are present.
        if (path != null) {
            bitmap = BitmapFactory.decodeFile(path);
        } else if (encoded != null) {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        // If neither extra is present or decoding fails, bitmap is null and the view shows
        // nothing.
        zoomImage.setImageBitmap(bitmap);

        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Limits the new total to between 1 and 5. For example, a scale of 4 with a factor
                // of 1.5 gives 6, which becomes 5.
                float newScale = Math.max(1f, Math.min(scale * factor, 5f));
                // Works out the factor actually applied after the limit; in the example it is 5 /
                // 4 = 1.25. The matrix's total zoom then always equals scale.
                factor = newScale / scale;
                scale = newScale;
                // Scales around the pinch focus point, so that point stays in place on screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                zoomImage.setImageMatrix(matrix);
                return true;
            }
        });
        zoomImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch is handed to the detector, and its return value decides whether the
                // view consumes the event.
                return scaleDetector.onTouchEvent(event);
            }
        });
    }
}
