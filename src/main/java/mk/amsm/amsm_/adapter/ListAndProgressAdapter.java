/*
 * Lists ItemDataSet rows whose kind is recorded as a string key in mSeparatorsSet, index followed
 * by "gorivo" or by "itm", and getItemViewType maps those keys to view types. Both kinds inflate
 * the same layout but bind differently in getView. For an "itm" row, a non-null slika_drawable
 * selects the bitmap mode, showing the item's bitmap scaled to 30x40 and a download-state icon
 * from slika_drawable[position]; a null array selects the URL mode, loading the item's image
 * string through imageLoader. Removal methods shift the keys through Utils.pomestiKluci so later
 * rows keep their kinds. Add and remove methods all call notifyDataSetChanged.
 */
package mk.amsm.amsm_.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.model.ItemDataSet;
import mk.amsm.amsm_.utils.ImageLoader;
import mk.amsm.amsm_.utils.Utils;

public class ListAndProgressAdapter extends BaseAdapter{


    private List<ItemDataSet> mData;
    private LayoutInflater mInflater;
    /**
     * Holds keys such as "3itm" or "3gorivo"; only contains() is used on it, so its ordering does
     * not matter here.
     */
    private TreeSet mSeparatorsSet = new TreeSet();
    /**
     * Per-position download flags shared with the caller; null switches "itm" rows to the URL mode
     * in getView.
     */
    public int[] slika_drawable;
    public String visible = "0";
    public int pos = 0;

    private static String URL = "http://media.example/img/kmobiliti/";
    /**
     * Public and not set by the constructor; the URL mode of getView calls it, so a caller using
     * that mode must assign it first.
     */
    public ImageLoader imageLoader;

    private static final int TYPE_ITEM_GORIVO = 0;
    /**
     * Returned for positions that have neither key.
     */
    private static final int TYPE_NONE = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Three types with values 0, 1 and 2, so the list keeps a separate recycle pool for each.
     */
    private static final int TYPE_MAX_COUNT = TYPE_ITEM + 1;

    public ListAndProgressAdapter(Context context, int[] slika_drawable) {
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mData = new ArrayList<ItemDataSet>();
        this.slika_drawable = slika_drawable;
    }


    public void addItem(final ItemDataSet item) {
        mData.add(item);
        mSeparatorsSet.add(mData.size() - 1 + "itm");
        notifyDataSetChanged();
    }


    public void removeItem(int position) {
        // The position keys of the later rows move up with them.
        mData.remove(position);
        mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, position, -1);
        notifyDataSetChanged();
    }

    public void updateItem(int position) {

        // Removing and re-inserting the same item at the same index leaves the list order
        // unchanged.
        ItemDataSet item = mData.get(position);
        mData.remove(position);
        mData.add(position, item);
        mSeparatorsSet.add(mData.size() - 1 + "itm");
        // Flag 1 makes getView show km_prevzemeno for this row; the write goes into the caller's
        // array as well.
        slika_drawable[position] = 1;
        notifyDataSetChanged();

    }


    public void addItemGorivo(final ItemDataSet item) {
        mData.add(item);
        // Same as addItem except the key suffix, which makes getItemViewType return
        // TYPE_ITEM_GORIVO for this index.
        mSeparatorsSet.add(mData.size() - 1 + "gorivo");
        notifyDataSetChanged();
    }


    public void removeItemGorivo(int position) {
        mData.remove(position);
        // Shifts the later keys exactly as removeItem does.
        mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, position, -1);
        notifyDataSetChanged();
    }




    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position){
        return mData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public static class ViewHolder {
        public TextView firstTxt;
        public TextView secondTxt;
        public TextView progressTxt;
        public ImageView firstImg;
        public ImageView secondImg;


    }

    public int getItemViewType(int position) {
        // The "gorivo" key is checked first, so if a position ever carries both keys it is treated
        // as a fuel row.
        if(mSeparatorsSet.contains(position+"gorivo")){
            return TYPE_ITEM_GORIVO;
        }else if(mSeparatorsSet.contains(position+"itm")){
            return TYPE_ITEM;
        }else{
            return TYPE_NONE;
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        // Because getViewTypeCount reports several types, a convertView handed in here was built
        // for the same type, so one kind's view changes never reach the other kind's rows.
        int type = getItemViewType(position);

        if(v == null){
            holder = new ViewHolder();

            // Both cases inflate the same layout and look up the same five views; only the binding
            // below differs.
            switch(type){
                case TYPE_ITEM_GORIVO:
                    v = mInflater.inflate(R.layout.item_progress_text_img, null);
                    holder.firstImg =(ImageView)v.findViewById(R.id.first_img);
                    holder.firstTxt = (TextView)v.findViewById(R.id.first_txt);
                    holder.secondTxt = (TextView)v.findViewById(R.id.second_txt);
                    holder.progressTxt = (TextView)v.findViewById(R.id.txt_below_progress);
                    holder.secondImg = (ImageView)v.findViewById(R.id.second_img);
                    break;
                case TYPE_ITEM:
                    v = mInflater.inflate(R.layout.item_progress_text_img, null);
                    holder.firstImg =(ImageView)v.findViewById(R.id.first_img);
                    holder.firstTxt = (TextView)v.findViewById(R.id.first_txt);
                    holder.secondTxt = (TextView)v.findViewById(R.id.second_txt);
                    holder.progressTxt = (TextView)v.findViewById(R.id.txt_below_progress);
                    holder.secondImg = (ImageView)v.findViewById(R.id.second_img);
                    break;
            }

            v.setTag(holder);
        }else {
            holder = (ViewHolder)v.getTag();

        }


        if(type == TYPE_ITEM){

            holder.firstTxt.setText(mData.get(position).getIzdanie());
            holder.secondTxt.setText(mData.get(position).getBroj());

            if((slika_drawable!=null)){

                Bitmap bmp = mData.get(position).getSlikaBmp();
                if(bmp!=null){
                    // A new 30x40 filtered copy is made on every bind; the item's own bitmap is
                    // left unchanged.
                    Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp,30, 40, true);
                    holder.firstImg.setImageBitmap(scaledBmp);
                }else{
                    holder.firstImg.setImageBitmap(null);
                }

                // Only flags 0 and 1 set an icon; other values leave the image the view already
                // had.
                if(slika_drawable[position]==0){
                    holder.secondImg.setImageResource(R.drawable.km_prevzemi);
                }else if(slika_drawable[position]==1){
                    holder.secondImg.setImageResource(R.drawable.km_prevzemeno);
                }
            }else{

                // getSlika must not be null; only names ending in ".jpg", case-sensitive, are
                // loaded, and any other name clears the image.
                if(mData.get(position).getSlika().endsWith(".jpg")){
                    imageLoader.DisplayImage(mData.get(position).getSlika(), holder.firstImg);
                }else{
                    holder.firstImg.setImageBitmap(null);
                }
                // INVISIBLE keeps the icon's space while GONE removes the second text from the
                // layout; the first text is then centered vertically.
                holder.secondImg.setVisibility(View.INVISIBLE);
                holder.secondTxt.setVisibility(View.GONE);

                holder.firstTxt.setGravity(Gravity.CENTER_VERTICAL);
            }

        } else if(type == TYPE_ITEM_GORIVO){
            holder.firstTxt.setText(mData.get(position).getIzdanie());

            // setTextSize(float) uses scaled pixels, so this is 10sp.
            holder.secondTxt.setTextSize(10);
            holder.secondTxt.setText(mData.get(position).getBroj());
            holder.firstImg.setImageResource(R.drawable.pp_5);
            // Padding values are in pixels: 5 on the left, none elsewhere.
            holder.firstImg.setPadding(5, 0, 0, 0);
            holder.secondImg.setVisibility(View.GONE);

        }

        return v;
    }




}
