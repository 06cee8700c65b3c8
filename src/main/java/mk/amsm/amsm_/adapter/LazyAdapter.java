/*
 * Shows one row per image URL in data, with a caption from item_text and a subtitle from
 * text_below at the same index and the picture requested through ImageLoader. The row count comes
 * from data.length, so both text arrays must be at least that long or getView throws
 * ArrayIndexOutOfBoundsException. Styling common to all rows is applied once at inflation, and
 * only per-position text and image are set on each bind.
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

public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    private String[] data;
    private String[] item_text;
    private String[] text_below;

    /**
     * Static and reassigned by every constructor, so all instances share the inflater of the most
     * recently built adapter.
     */
    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;



    public LazyAdapter(Activity activity, String[] data, String[] item_text, String[] text_below) {
        this.activity = activity;
        this.data = data;
        this.item_text = item_text;
        this.text_below = text_below;
        inflater = (LayoutInflater)this.activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The loader is built from the application context rather than the activity.
        imageLoader = new ImageLoader(this.activity.getApplicationContext());
    }

    public int getCount() {
        return data.length;
    }

    /**
     * Returns the position boxed as an Integer, not the URL or caption at that position.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public static class ViewHolder{
        public TextView text;
        public ImageView image;
        public ImageView strelka;
        public TextView text_below_label;

    }

    public View getView(int i, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        // Yellow caption color, the arrow drawable and its visibility are the same for every row,
        // so they are set only when a row is first inflated and survive recycling.
        if(convertView==null){
            vi = inflater.inflate(R.layout.list_item_small_so_pading, null);

            holder =new ViewHolder();
            holder.text = (TextView) vi.findViewById(R.id.label);
            holder.text_below_label = (TextView) vi.findViewById(R.id.txt_below_label);
            holder.image=(ImageView)vi.findViewById(R.id.icon);
            holder.text.setTextColor(Color.rgb(250, 200, 0));
            holder.strelka  =(ImageView)vi.findViewById(R.id.img_strelka);
            holder.strelka.setBackgroundResource(R.drawable.strelka_zolta);
            holder.strelka.setVisibility(View.VISIBLE);
            vi.setTag(holder);
        }
        else {
            holder = (ViewHolder) vi.getTag();
        }

        holder.text.setText(item_text[i]);
        holder.text_below_label.setText(text_below[i]);
        // The URL is stored as the image view's tag immediately before the loader is asked to
        // display that URL into the same view.
        holder.image.setTag(data[i]);
        imageLoader.DisplayImage(data[i], holder.image);
        return vi;
    }
}
