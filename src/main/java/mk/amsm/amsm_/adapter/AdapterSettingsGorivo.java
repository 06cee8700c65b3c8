/*
 * Shows a list of four-string records as rows of the list_item_settings_gorivo layout, each row
 * filling four text views from the record's four fields in order. Callers change the data only
 * through addItem, removeItem and clear, and each of these calls notifyDataSetChanged so the
 * attached list redraws. There is a single view type, so any recycled row can be rebound to any
 * position through the ViewHolder kept in its tag.
 */
package mk.amsm.amsm_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.model.Class4Strings;

public class AdapterSettingsGorivo extends BaseAdapter {

    private List<Class4Strings> listItems = new ArrayList<>();

    private LayoutInflater mInflater;
    private TreeSet mSeparatorsSet = new TreeSet();

    private static final int TYPE_ITEM = 0;

    /**
     * One view type, so the count is one, matching the only value getItemViewType returns.
     */
    private static final int TYPE_MAX_COUNT = TYPE_ITEM + 1;

    public AdapterSettingsGorivo(Context context) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void addItem(final Class4Strings item) {
        listItems.add(item);
        // The key is the new row's index followed by "itm": the first item added gives "0itm", the
        // third gives "2itm".
        mSeparatorsSet.add(listItems.size() - 1 + "itm");
        notifyDataSetChanged();
    }

    public void removeItem(int position){
        // List.remove(int) throws IndexOutOfBoundsException for a position outside
        // 0..getCount()-1, so no redraw happens then.
        listItems.remove(position);
        notifyDataSetChanged();
    }

    public void clear(){
        listItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int i) {
        return listItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so a row's id changes when an earlier row is removed.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {

        return TYPE_MAX_COUNT;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder;
        int type = getItemViewType(position);

        // A row is inflated and its four views looked up only when the list has no recycled view
        // to offer; otherwise the cached holder is taken from the tag.
        if (v == null) {
            holder = new ViewHolder();

            switch (type) {
                case TYPE_ITEM:
                    v = mInflater.inflate(R.layout.list_item_settings_gorivo, null);
                    holder.tv_litri = (TextView)v.findViewById(R.id.txt_litri);
                    holder.tv_datum = (TextView)v.findViewById(R.id.txt_datum);
                    holder.tv_kilometraza = (TextView)v.findViewById(R.id.txt_kilometraza);
                    holder.tv_iznos = (TextView)v.findViewById(R.id.txt_iznos);
                    break;

            }

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // All four texts are set on every call, so a recycled row never keeps text from the record
        // it showed before.
        holder.tv_litri.setText(listItems.get(position).getFirst_itm());
        holder.tv_datum.setText(listItems.get(position).getSecond_itm());
        holder.tv_kilometraza.setText(listItems.get(position).getThird_itm());
        holder.tv_iznos.setText(listItems.get(position).getFourth_itm());



        return v;
    }

    /**
     * Caches the four findViewById results so rebinding a recycled row costs no lookups.
     */
    public static class ViewHolder {
        public TextView tv_litri;
        public TextView tv_datum;
        public TextView tv_kilometraza;
        public TextView tv_iznos;
    }




}
