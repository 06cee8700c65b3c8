/*
 * Draws the bitmap that Utils.loadImage returns for "here", centred on the pixel position of the
 * point field.
 */
package mk.amsm.amsm_.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import mk.amsm.amsm_.utils.Utils;

public class MojaLocationOverlay extends Overlay {
	
	GeoPoint point;
	/**
	 * The shadow flag is not checked, so the image is painted in both the shadow pass and the
	 * normal pass. point is read on every draw and is not set in this class.
	 */
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		super.draw(canvas, mapView, shadow);
		Paint paint = new Paint();
		Point pt = new Point();
		mapView.getProjection().toPixels(point, pt);
	
		
		paint.setStrokeWidth(1);
		paint.setARGB(255, 255, 255, 255);
		paint.setStyle(Paint.Style.FILL);
		Bitmap img= Utils.loadImage("here");
		canvas.drawBitmap(img, pt.x - (img.getWidth()/2), pt.y - (img.getHeight()/2), paint);
		return true;
	}

}
