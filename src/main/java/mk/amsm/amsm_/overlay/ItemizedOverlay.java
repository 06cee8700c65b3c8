/*
 * Holds a list of map markers for a Google Maps item overlay and hands them to the base class by
 * index and count.
 */
package mk.amsm.amsm_.overlay;

import android.graphics.drawable.Drawable;

import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public class ItemizedOverlay extends com.google.android.maps.ItemizedOverlay<OverlayItem> {
	
	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	
	public ItemizedOverlay(Drawable defaultMarker) {
		super(boundCenterBottom(defaultMarker));
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}
	
	public void addOverlay(OverlayItem item){
		mOverlays.add(item);
		// populate makes the base class read size and createItem again, so a new item only shows
		// after this call.
		populate();
	}

}
