/*
 * Lists title and description rows from ItemListTwoTxt in two view types that inflate the same
 * layout. addItem keys a row with "<position>itm", which makes it TYPE_ITEM. addItemPicterless
 * keys it with "<position>itm1", and every position without an "itm" key is TYPE_PICTERLESS. That
 * type shows an arrow image and adjusts the text padding. getView builds the holder once per
 * recycled view, then sets both texts and the row background on every call. clear empties the rows
 * and the keys together.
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
import mk.amsm.amsm_.model.ItemListTwoTxt;
import mk.amsm.amsm_.utils.Utils;

/**
 * Adapter so pokazane dva redici info: naslov i opis.
 */
public class MyAdapterTwoLines extends BaseAdapter {

	private List<ItemListTwoTxt> mData;
	private LayoutInflater mInflater;
	/**
	 * Keys are matched as exact strings, so "2itm" and "2itm1" are separate entries and only the
	 * plain "itm" suffix selects TYPE_ITEM.
	 */
	private TreeSet mSeparatorsSet = new TreeSet();

	private static final int TYPE_ITEM = 0;
	private static final int TYPE_PICTERLESS = 1;
	private static final int TYPE_MAX_COUNT = TYPE_PICTERLESS + 1;

	public MyAdapterTwoLines(Context context) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mData = new ArrayList<ItemListTwoTxt>();
	}

	public void addItem(ItemListTwoTxt item) {
		mData.add(item);
		mSeparatorsSet.add(mData.size() - 1 + "itm");
		notifyDataSetChanged();
	}

	public void removeItem(int index) {
		
		mData.remove(index);
		// The field takes the set that Utils.pomestiKluci returns for the removed index and -1.
		// MyCustomAdapter calls the same helper with +1 when it inserts a row.
		mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, index, -1);
		notifyDataSetChanged();
	}

	public void addItemPicterless(ItemListTwoTxt item) {
		
		mData.add(item);
		mSeparatorsSet.add(mData.size() - 1 + "itm1");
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

	public int getViewTypeCount() {
		return TYPE_MAX_COUNT;
	}

	/**
	 * Every row, of either type, can be clicked.
	 */
	public boolean isEnabled(int position) {
		boolean ret = true;
		
		return ret;
	}

	public int getItemViewType(int position) {
		if (mSeparatorsSet.contains(position + "itm")) {

			return TYPE_ITEM;
		} else {

			return TYPE_PICTERLESS;
		}
	}	
	
	/**
	 * Clears mData and the type keys, so getCount() drops to zero.
	 */
	public void clear(){
		this.mData.clear();
		this.mSeparatorsSet.clear();
		
		this.notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		int type = this.getItemViewType(position);

		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
			// The padding and the visible arrow are set only here, at inflation. Views are
			// recycled only within their own type, so a TYPE_ITEM view never gets them. strelka
			// stays null in TYPE_ITEM holders, and nothing after inflation reads it.
			case TYPE_PICTERLESS:
				convertView = mInflater.inflate(R.layout.list_item_with_two_txt,
						null);

				holder.firstTxt = (TextView) convertView.findViewById(R.id.label_2);				
				holder.firstTxt.setPadding(1, 1, 0, 0);
				holder.secondTxt = (TextView) convertView.findViewById(R.id.label_below_2);
				holder.secondTxt.setPadding(1, 5, 0, 0);		
				
				holder.strelka=(ImageView)convertView.findViewById(R.id.img_strelka);
				holder.strelka.setVisibility(View.VISIBLE);
				
				break;
			case TYPE_ITEM:
				convertView = mInflater.inflate(R.layout.list_item_with_two_txt,
						null);
				holder.firstTxt = (TextView) convertView.findViewById(R.id.label_2);
				holder.secondTxt = (TextView) convertView.findViewById(R.id.label_below_2);
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.firstTxt.setText(mData.get(position).getTitle());	

		holder.secondTxt.setText(mData.get(position).getDescription());			
		
		// The background comes from the item and is set on the whole row view on every bind.
		convertView.setBackgroundResource(mData.get(position).getBackgroundId());
	
		return convertView;
	}

	public static class ViewHolder {
		public TextView firstTxt;
		public TextView secondTxt;	
		public ImageView strelka;
	}

}
