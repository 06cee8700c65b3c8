/*
 * Fills a polygon on the map from a list of geographic points, in a colour and alpha given at
 * construction. Each normal draw pass projects the points to screen pixels, joins them into a path
 * and fills it. Taps on the overlay are reported as handled.
 */
package mk.amsm.amsm_.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.util.ArrayList;
import java.util.List;

public class PolygonOverlay extends Overlay
{
	@SuppressWarnings("unused")
	private Context context;
	private List<GeoPoint> geoPoints;
	@SuppressWarnings("unused")
	public List<Point> pointList;
	private String color;
	private int alpha;
	/**
	 * boja is a hex colour without the leading '#'; alpha is the paint alpha, 0 to 255.
	 */
	public PolygonOverlay(Context context, List<GeoPoint> geoPoints, String boja, int alpha)
	{
		this.context = context;
		this.geoPoints = geoPoints;
		
		// Color.parseColor needs the leading '#', so "ff0000" becomes "#ff0000". A value it cannot
		// parse makes draw throw.
		this.color = "#"+boja;
		this.alpha = alpha;
	}
	@Override
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow,long when)
	{
		super.draw(canvas, mapView, shadow);
		// the fill is painted in the normal pass only, so it keeps the requested alpha
		if (shadow)
			return false;
			
			Paint paint = new Paint();
			paint.setColor(Color.parseColor(this.color));
			paint.setAlpha(this.alpha);
			paint.setStyle(Paint.Style.FILL);
			List<Point> pointList = new ArrayList<Point>();
			for (GeoPoint gp : geoPoints)
			{
				Point point = new Point();
				
				// Points are projected again on every draw, so the shape follows panning and
				// zooming.
				mapView.getProjection().toPixels(gp, point);
				pointList.add(point);
			}
			Path poly = new Path();
			
			// The loop stops before the last point, so a list that repeats its first point at the
			// end is traced once. The fill then closes the path back to its start.
			for (int i = 0 ; i < pointList.size() -1 ; i++)
			{
				if (i == 0)
					poly.moveTo(pointList.get(i).x, pointList.get(i).y);
				else poly.lineTo(pointList.get(i).x, pointList.get(i).y);
			}
			canvas.drawPath(poly, paint);
		    
			
			return true;
		
			
	}
	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		super.onTap(point, mapView);
		
		
		// Returning true marks the tap as handled.
		return true;
	}
}
