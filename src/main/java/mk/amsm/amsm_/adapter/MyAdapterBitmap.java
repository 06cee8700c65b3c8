/*
 * Shows one row per caption in mText with an image requested through ImageLoader from mSliki at
 * the same index. Each row's background is chosen by its position, so the rows together look like
 * one grouped table with rounded ends. The row count is mText.length, so mSliki must be at least
 * that long.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.utils.ImageLoader;

public class MyAdapterBitmap extends BaseAdapter {

    private Activity activity;
    private String[] mSliki;
    private String[] mText;


    /**
     * Static and reassigned by every constructor, so all instances share the inflater of the most
     * recently built adapter.
     */
    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;

    public MyAdapterBitmap(Activity activity, String[] mSliki, String[] mText) {
        this.activity = activity;
        this.mSliki = mSliki;
        this.mText = mText;
        inflater = (LayoutInflater)this.activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(this.activity.getApplicationContext());
        // Prints a fixed marker to standard output each time an adapter is built.
        System.out.println("VO KONSTRUKTOR");

    }

    public int getCount() {
        return mText.length;
    }

    /**
     * Returns the position boxed as an Integer, not the caption.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public static class ViewHolder{
        public TextView textView;
        public ImageView imageView;
        public RelativeLayout wrapper;
        public ImageView strelka;

    }

    public View getView(int i, View convertView, ViewGroup parent) {

        View rowView;
        ViewHolder holder;
        // A new row gets its black caption color once at inflation; a recycled row keeps it and
        // takes its holder from the tag.
        if(convertView==null){

            holder =new ViewHolder();

            rowView = inflater.inflate(R.layout.list_item_small, null);

            holder.wrapper = (RelativeLayout) rowView.findViewById(R.id.relative_item);
            holder.textView = (TextView) rowView.findViewById(R.id.label);
            holder.textView.setTextColor(Color.BLACK);
            holder.imageView =(ImageView)rowView.findViewById(R.id.icon);
            holder.strelka  =(ImageView)rowView.findViewById(R.id.img_strelka);

            rowView.setTag(holder);

        }else {

            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }


        holder.textView.setText(mText[i]);

        // The length check runs first so a single row gets the full-table background instead of
        // the top one; with three rows, index 0 gets tabela_gore, 1 tabela_sredina and 2
        // tabela_dolu.
        if(mText.length == 1){
            holder.wrapper.setBackgroundResource(R.drawable.tabela_celo);
        }else if(i == 0){
            holder.wrapper.setBackgroundResource(R.drawable.tabela_gore);
        }else if(i == mText.length -1){
            holder.wrapper.setBackgroundResource(R.drawable.tabela_dolu);
        }else{
            holder.wrapper.setBackgroundResource(R.drawable.tabela_sredina);
        }



        // The image string is stored as the view's tag right before the loader is asked to display
        // it into that view.
        holder.imageView.setTag(mSliki[i]);
        imageLoader.DisplayImage(mSliki[i], holder.imageView);

        return rowView;
    }
}
