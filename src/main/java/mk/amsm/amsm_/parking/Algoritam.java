/*
 * Finds which parking zone a location falls in, and which zones lie nearby, using zone outlines
 * from the shared State. voZona runs a crossing test on each zone's polygon. altZoni uses the
 * haversine helper to pick zones that have a sampled vertex within 1 km.
 */
package mk.amsm.amsm_.parking;

import com.google.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.model.ZonaDataSet;
import mk.amsm.amsm_.state.State;

public class Algoritam {
	
	public static String voZona(double latitude, double longitude){
		List<ZonaDataSet> tocki_zona = State.getState().getTocki_zona() ;
		System.out.println( "lat i long "+latitude + " " +longitude);
		// "0" is returned when the point is in no zone; when several zones match, the last one in
		// the list wins.
		String zona = "0";
		for(int i=0; i < tocki_zona.size(); i++){
			
			int n = 0;
			int n2 = 0;
			List<GeoPoint> geoPoint = tocki_zona.get(i).getGeoPoint();
			for (int j = 0; j < geoPoint.size() - 1; j++) {

				GeoPoint gp1 = geoPoint.get(j);
				GeoPoint gp2 = geoPoint.get(j + 1);
				
				// Only edges whose latitudes strictly straddle the point's latitude are counted,
				// which also keeps x1 and x2 apart below.
				if ((latitude > (gp1.getLatitudeE6() *1.0) / 1e6)
						&& (latitude < (gp2.getLatitudeE6() *1.0) / 1e6)
						|| (latitude > (gp2.getLatitudeE6() *1.0) / 1e6)
						&& (latitude < (gp1.getLatitudeE6() *1.0) / 1e6)) {

					double x1 = (gp1.getLatitudeE6()*1.0) / 1e6;
					double x2 = (gp2.getLatitudeE6()*1.0) / 1e6;
					double y1 = (gp1.getLongitudeE6()*1.0) / 1e6;
					double y2 = (gp2.getLongitudeE6()*1.0 )/ 1e6;
					// The edge is treated as a line lat = Y*lon + c, solved for the longitude D
					// where it meets the point's latitude; an edge along a meridian meets it at y1.
					double Y = ((x2 - x1) / (y2 - y1));
					double c = ((x1 * y2) - (x2 * y1)) / (y2 - y1);
					double D = y1 == y2 ? y1 : (latitude - c) / Y;
					// Example: edge (41.0, 21.0) to (41.2, 21.4) with point latitude 41.1 gives Y
					// = 0.5, c = 30.5 and D = 21.2, the edge's longitude at that latitude.
					if (D > longitude) {
						n++;
					} else if (D < longitude) {
						n2++;
					}
				}
			}
			// A point inside crosses an odd number of edges on each side. Both counts even means
			// it is outside.
			if ((n % 2 == 0) && (n2 % 2 == 0)){
				
				continue;
			}
			else{
				System.out.println("vnatre vo zona:"+tocki_zona.get(i).getIme());
				zona = tocki_zona.get(i).getIme();
			}
		}
		return zona;
	}
	
	public static List<String> altZoni (double latitude, double longitude){
		List<String> altZona = new ArrayList<String>();
		List<ZonaDataSet> tocki_zona = State.getState().getTocki_zona();
		System.out.println("Moja lokacija "+latitude + " " +longitude);
		for(int i=0; i < tocki_zona.size(); i++){
			System.out.println(tocki_zona.get(i).getIme());
			List<GeoPoint> geoPoint = tocki_zona.get(i).getGeoPoint();
			int lenGeoPoint = geoPoint.size();
			// Each zone needs at least two points. Only vertex 1 and the middle vertex are
			// measured, so a zone is left out when both lie 1 km or more away.
			GeoPoint gp1 = geoPoint.get(1);
			GeoPoint gp_center = geoPoint.get(lenGeoPoint/2);
			double dis1 = Algoritam.calculationByDistance(gp1, latitude, longitude);
			double dis2 = Algoritam.calculationByDistance(gp_center, latitude, longitude);
			if(dis1 < 1 || dis2 < 1){
				altZona.add(tocki_zona.get(i).getIme());
			}
		}
		return altZona; 
	}
	
	

	/**
	 * Haversine distance in kilometres, on a sphere of radius 6371 km, between gp1 (in
	 * microdegrees) and a point given in degrees.
	 */
	public static double calculationByDistance(GeoPoint gp1, double latitude, double longitude) {
		double lat1 = (gp1.getLatitudeE6()*1.0) / 1e6;
		double lat2 =1.0f * latitude;
		double lon1 = (gp1.getLongitudeE6()*1.0) / 1e6;
		double lon2 = 1.0f * longitude;

		int Radius = 6371;// radius of earth in Km

		double dlat = Math.toRadians(lat2 - lat1);
		double dlon = Math.toRadians(lon2 - lon1);

		double a = Math.sin(dlat / 2) * Math.sin(dlat / 2)
				+ Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dlon / 2)
				* Math.sin(dlon / 2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double d = c * Radius;
		return d;

	}

}
