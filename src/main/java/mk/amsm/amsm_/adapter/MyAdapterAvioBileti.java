/*
 * Shows flight-offer rows built from three-string records, each with a background resource id kept
 * at the same index in the parallel list bcg. Each row's kind is a key in mSeparatorsSet, index
 * plus "itm" or "sep", read back by getItemViewType. Item rows show a drawable named from the
 * first string, a route text built from the second and a price from the third, while separator
 * rows show only the second string styled as a header. Every add and remove touches mData and bcg
 * together, which keeps the two lists the same length and order.
 */
package mk.amsm.amsm_.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.model.Class3Strings;
import mk.amsm.amsm_.utils.Utils;

public class MyAdapterAvioBileti extends BaseAdapter {

    private List<Class3Strings> mData;
    private LayoutInflater mInflater;
    private TreeSet mSeparatorsSet = new TreeSet();
    /**
     * Entry i is the background resource for row i and is applied to the row's layout on every
     * bind.
     */
    private List<Integer> bcg;
    private Context cntx;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_NONE = 1;
    private static final int TYPE_SEPARATOR = 2;

    private static final int TYPE_MAX_COUNT = TYPE_SEPARATOR + 1;

    public MyAdapterAvioBileti(Context context) {
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mData = new ArrayList<Class3Strings>();
        bcg = new ArrayList<Integer>();
        cntx = context;
    }


    public void addItem(final Class3Strings item, int background) {
        mData.add(item);
        bcg.add(background);
        // The key marks the new last index as an ordinary offer; the first row added gives "0itm".
        mSeparatorsSet.add(mData.size() - 1 + "itm");
        notifyDataSetChanged();
    }


    public void addSeparator(final Class3Strings item, int background) {
        mData.add(item);
        bcg.add(background);
        // Same as addItem except the "sep" suffix, which makes getItemViewType return
        // TYPE_SEPARATOR for this index.
        mSeparatorsSet.add(mData.size() - 1 + "sep");
        notifyDataSetChanged();
    }


    /**
     * Removes the row from mData and bcg; the type keys of the rows after it move up with them.
     */
    public void removeItem(int position){
        mData.remove(position);
        bcg.remove(position);
        mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, position, -1);
        notifyDataSetChanged();
    }


    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public static class ViewHolder{
        public TextView firstTxt;
        public TextView secondTxt;
        public ImageView image;
        public LinearLayout relative_layout;

    }

    public int getItemViewType(int position) {
        // The "itm" key is checked first, so a position carrying both keys is bound as an ordinary
        // offer.
        if(mSeparatorsSet.contains(position+"itm")){
            return TYPE_ITEM;
        }else if(mSeparatorsSet.contains(position+"sep")){
            return TYPE_SEPARATOR;
        }else{
            return TYPE_NONE;
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }




    public View getView(int position, View convertView, ViewGroup parent){
        View v = convertView;
        ViewHolder holder;
        int type = getItemViewType(position);

        if(v == null){
            holder = new ViewHolder();

            // Both kinds use the same layout and views; since the list recycles views per type,
            // separator styling never reaches an item row.
            switch(type){
                case TYPE_ITEM:
                    v = mInflater.inflate(R.layout.list_item_aviobileti, null);
                    holder.firstTxt = (TextView)v.findViewById(R.id.txt_avio_ponuda);
                    holder.secondTxt = (TextView)v.findViewById(R.id.txt_avio_cena);
                    holder.image= (ImageView)v.findViewById(R.id.img_avio_prevoznici);
                    holder.relative_layout = (LinearLayout)v.findViewById(R.id.relative_lv_item_parking);

                    break;
                case TYPE_SEPARATOR:
                    v = mInflater.inflate(R.layout.list_item_aviobileti, null);
                    holder.firstTxt = (TextView)v.findViewById(R.id.txt_avio_ponuda);
                    holder.secondTxt = (TextView)v.findViewById(R.id.txt_avio_cena);
                    holder.image= (ImageView)v.findViewById(R.id.img_avio_prevoznici);
                    holder.relative_layout = (LinearLayout)v.findViewById(R.id.relative_lv_item_parking);

                    break;
            }
            v.setTag(holder);
        }else {
            holder = (ViewHolder)v.getTag();
        }



        if(type == TYPE_ITEM){

            String image_str = mData.get(position).getFirstStr();
            // Takes the text before the first dot, so "abc.png" gives "abc"; a string without a
            // dot makes indexOf return -1 and substring throw StringIndexOutOfBoundsException.
            String iconName = image_str.substring(0,image_str.indexOf("."));
            // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
            // then removes the image's background.
            holder.image.setBackgroundResource(cntx.getResources().getIdentifier("drawable/" + iconName, null, cntx.getPackageName()));


            // With a second string "Виена" the row reads "Скопје-Европа" on one line and "преку
            // Виена" on the next.
            holder.firstTxt.setText("Скопје-Европа\nпреку " +mData.get(position).getSecondStr());
            // A third string "120" is shown as "120 EUR".
            holder.secondTxt.setText(mData.get(position).getThirdStr() + " EUR");
            holder.relative_layout.setBackgroundResource(bcg.get(position));


        }else if(type == TYPE_SEPARATOR){

            // Only the second text and the background are set for separators; the first text and
            // the image keep whatever the inflated layout holds.
            holder.secondTxt.setTextColor(Color.BLACK);
            holder.secondTxt.setTextSize(15);
            holder.secondTxt.setText("::"+mData.get(position).getSecondStr());
            holder.relative_layout.setBackgroundResource(bcg.get(position));
        }


        return v;
    }




}
