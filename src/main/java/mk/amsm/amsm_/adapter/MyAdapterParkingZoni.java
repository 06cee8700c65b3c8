/*
 * Backs a list of parking zones that all use one row layout. addItem appends a Class2Strings and
 * notifies the list, and getView fills the row's two labels from that item. Every position reports
 * the same single view type, so any recycled row can be rebound to any position. Each new row view
 * caches its child views in a ViewHolder that is stored as the view's tag.
 */
package mk.amsm.amsm_.adapter;

import android.content.Context;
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
import mk.amsm.amsm_.model.Class2Strings;

public class MyAdapterParkingZoni extends BaseAdapter{
	
	    /**
	     * Rows in display order. A row's index here is also its ListView position and its item id.
	     */
	    private List<Class2Strings> listItems = new ArrayList<Class2Strings>();
	     
	    private LayoutInflater mInflater;
	    /**
	     * Each added row puts a "<position>itm" key here. removeItem leaves these keys unchanged.
	     */
	    private TreeSet mSeparatorsSet = new TreeSet();
	     
	    /** Ona ke levi tie po site */
	    private static final int TYPE_ITEM = 0;
	    
	    private static final int TYPE_MAX_COUNT = TYPE_ITEM + 1;

	    public MyAdapterParkingZoni(Context context) {
	        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }	 
	    public void addItem(Class2Strings item) {
	        listItems.add(item);
	        // The subtraction runs before the string join, so the count is used as a number. After
	        // the third add, size() is 3 and the key is "2itm".
	        mSeparatorsSet.add(listItems.size() - 1 + "itm");
	        notifyDataSetChanged();
	    }	 
	    
	    /**
	     * Removes by index, so every later row moves up one position. An index outside
	     * 0..getCount()-1 makes List.remove throw IndexOutOfBoundsException.
	     */
	    public void removeItem(int item) {
	        listItems.remove(item);
	        notifyDataSetChanged();
	    }
	 
	 
	    @Override
	    public int getCount() {
	        return listItems.size();
	    }
	 
	    @Override
	    public Object getItem(int position) {
	        // Returns the row's name rather than the Class2Strings object, which is the same value
	        // shown in txt_zona.
	        return listItems.get(position).getName();
	    }
	 
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	 
	    @Override
	    public int getViewTypeCount() {
	        return TYPE_MAX_COUNT;
	    }
	 
	    @Override
	    public int getItemViewType(int position) {
	        // Always TYPE_ITEM, which matches TYPE_MAX_COUNT of 1.
	        return TYPE_ITEM;
	    }
	 
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	         
	        ViewHolder holder = null;
	        int type = this.getItemViewType(position);
	        
	        // Inflation and the fixed map_zona background happen only for a fresh view. A recycled
	        // view already has both, so it only gets new texts below.
	        if (convertView == null) {
	            holder = new ViewHolder();
	            switch (type) {
	            case TYPE_ITEM:
	                convertView = mInflater.inflate(R.layout.list_item_parking, null);
	                holder.tv_label = (TextView)convertView.findViewById(R.id.txt_label);	
	                holder.tv_zona = (TextView)convertView.findViewById(R.id.txt_zona);	
	                holder.img_bcg=(ImageView) convertView.findViewById(R.id.img_bcg);
	                holder.img_bcg.setBackgroundResource(R.drawable.map_zona);
	                break;
	            }
	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder)convertView.getTag();
	        }
	        switch (type) {
            case TYPE_ITEM:
            	// The label shows the item's id and the zone text shows its name.
            	holder.tv_label.setText(listItems.get(position).getId());
	        holder.tv_zona.setText(listItems.get(position).getName()); 
           break;
        }
	        
	        return convertView;
	    }
	     
	    public static class ViewHolder {
	        public TextView tv_label,tv_zona;
	        public ImageView img_bcg;
	    }

	}
