/*
 * Shows one row per image file name in mSliki: the picture is requested from the fixed URL prefix
 * plus the name, main_text and other_text fill two texts, and sliki_drawable picks the second
 * icon. A flag of 0 shows km_prevzemi and 1 shows km_prevzemeno; updateItem sets a position's flag
 * to 1 and redraws. The row count is mSliki.length, so every other array must be at least that
 * long.
 */
package mk.amsm.amsm_.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.utils.ImageLoader;

public class LazyLazyAdapter extends BaseAdapter {

    private Activity activity;
    private String[] mSliki;
    private String[] main_text;
    private String[] other_text;
    /**
     * The caller's array is stored as given, so writes by the caller and by updateItem both reach
     * getView.
     */
    public int[] sliki_drawable;

    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;

    /**
     * Joined in front of each name, so a name "a.jpg" is requested as this prefix followed by
     * "a.jpg".
     */
    private static String URL = "http://media.example/img/kmobiliti/";



    public LazyLazyAdapter(Activity activity,  String[] mSliki, String[] main_text,  String[] other_text, int[] sliki_drawable) {
        this.activity = activity;
        this.mSliki = mSliki;
        this.main_text = main_text;
        this.other_text = other_text;
        this.sliki_drawable = sliki_drawable;
        inflater = (LayoutInflater)this.activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(this.activity.getApplicationContext());
    }


    public void updateItem(int pos) {

        // Throws ArrayIndexOutOfBoundsException when pos is outside sliki_drawable, before any
        // redraw.
        sliki_drawable[pos] = 1;
        notifyDataSetChanged();

    }

    public int getCount() {
        return mSliki.length;
    }

    /**
     * Returns the position boxed as an Integer, not the row's data.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public static class ViewHolder{
        public TextView first_text;
        public TextView second_text;
        public ImageView image;
        public ImageView img_download;

    }

    public View getView(int i, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        if(convertView==null){
            // Both text colors are set only at inflation, since they are the same for every row
            // and survive recycling.
            vi = inflater.inflate(R.layout.item_progress_text_img, null);

            holder =new ViewHolder();
            holder.first_text = (TextView) vi.findViewById(R.id.first_txt);
            holder.first_text.setTextColor(Color.rgb(250, 200, 0));
            holder.second_text= (TextView) vi.findViewById(R.id.second_txt);
            holder.second_text.setTextColor(Color.rgb(255, 255, 255));
            holder.image=(ImageView)vi.findViewById(R.id.first_img);
            holder.img_download =(ImageView)vi.findViewById(R.id.second_img);
            vi.setTag(holder);
        }
        else {
            holder = (ViewHolder) vi.getTag();
        }


        holder.first_text.setText(main_text[i]);
        holder.second_text.setText(other_text[i]);
        holder.image.setTag(mSliki[i]);
        imageLoader.DisplayImage(URL+mSliki[i], holder.image);

        notifyDataSetChanged();

        // Only 0 and 1 set a background; for any other value the view keeps the background it
        // already had, which for a recycled row is the previous row's icon.
        if(sliki_drawable[i]==0){
            holder.img_download.setBackgroundResource(R.drawable.km_prevzemi);
        }else if(sliki_drawable[i]==1){
            holder.img_download.setBackgroundResource(R.drawable.km_prevzemeno);
        }


        return vi;
    }
}
