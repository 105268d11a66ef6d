/*
 * Parses a route response in GeoJSON FeatureCollection form into one flat list of points, in
 * feature order. Only LineString geometries contribute; other geometry types are skipped.
 */
package melneren.shopuser.mobileapp.object;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjTMapPolyLine {
    public ObjTMapPolyLine(String result) throws JSONException {

        // Any missing key or wrong type throws JSONException out of the constructor, so the caller
        // gets no object at all.
        JSONObject obj = new JSONObject(result);

        JSONArray jsonArray = obj.getJSONArray("features");

        for(int i=0; i<jsonArray.length(); i++) {

            JSONObject jo = jsonArray.getJSONObject(i);

            // throws if the feature has no "properties"
            jo.getJSONObject("properties");

            JSONObject geometry = jo.getJSONObject("geometry");
            if (!geometry.getString("type").equals("LineString")) continue;
            JSONArray coordinates = geometry.getJSONArray("coordinates");
            for(int j= 0; j<coordinates.length(); j++){
                Item item = new Item();
                JSONArray coordinate = coordinates.getJSONArray(j);
                // Index 0 goes to x_pos and index 1 to y_pos; any further values in a coordinate
                // are ignored.
                item.x_pos = coordinate.getDouble(0);
                item.y_pos = coordinate.getDouble(1);
                list.add(item);
            }
        }
    }

    public static class Item{
        public double x_pos = 0d;
        public double y_pos = 0d;
    }

    private int m_n_distance = 0;
    public ArrayList<Item> list = new ArrayList<>();

    public int getDistance() {
        return m_n_distance;
    }

    /**
     * Returns the live list, the same one as the public field.
     */
    public ArrayList<Item> getList() {
        return list;
    }
}
