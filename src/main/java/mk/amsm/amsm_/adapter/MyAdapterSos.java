/*
 * Shows a list of Class2Strings rows mixed with separator rows, each row with its own background
 * drawable. Two lists run in parallel: mData holds the content and bcg holds the background
 * resource ids. Every add and remove touches both lists at the same index, which keeps them
 * aligned. A key set of "<position>itm" and "<position>sep" strings decides each row's view type
 * and whether it can be clicked. getView reads the type, inflates on first use and binds text and
 * background according to that type.
 */
package mk.amsm.amsm_.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.utils.Utils;

/**
 * Adapter so itemi i separatori, sekoj so svoja pozadina.
 */
public class MyAdapterSos extends BaseAdapter {

	private List<Class2Strings> mData;
	/**
	 * Background drawable id for the row at the same index in mData.
	 */
	private List<Integer> bcg;

	private TreeSet mSeparatorsSet = new TreeSet();
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_NONE = 1;
	private static final int TYPE_SEPARATOR = 2;
	private static final int TYPE_MAX_COUNT = TYPE_SEPARATOR + 1;

	private LayoutInflater mInflater;

	public MyAdapterSos(Context context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mData = new ArrayList<Class2Strings>();
		bcg = new ArrayList<Integer>();
	}

	/**
	 * getView passes background_color to setBackgroundResource, so it must be a drawable resource
	 * id, not a color value.
	 */
	public void addItem(final Class2Strings item, int background_color) {
		mData.add(item);
		bcg.add(background_color);
		mSeparatorsSet.add(mData.size() - 1 + "itm");	
		System.out.println("SE DODADE ITEM "+item.getId());
		notifyDataSetChanged();
	}

	public void addSeparator(final Class2Strings item, int background_color) {
		mData.add(item);
		bcg.add(background_color);
		// A "sep" key makes getItemViewType return TYPE_SEPARATOR and makes isEnabled return false
		// for this row.
		mSeparatorsSet.add(mData.size() - 1 + "sep");		
		notifyDataSetChanged();
	}

	public void removeItem(int position) {
		mData.remove(position);
		// Passing an int selects List.remove(int index), so the background at this position is
		// dropped, not an element equal to the number.
		bcg.remove(position);
		// The field is replaced by the set that Utils.pomestiKluci returns for the removed
		// position and -1.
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

	public int getViewTypeCount() {
		return TYPE_MAX_COUNT;
	}

	public int getItemViewType(int position) {
		if (mSeparatorsSet.contains(position + "itm")) {
			return TYPE_ITEM;
		} else
		if (mSeparatorsSet.contains(position + "sep")) {
			return TYPE_SEPARATOR;
		} else
			return TYPE_NONE;
	}
	
	/**
	 * Only rows with a "sep" key return false and ignore taps. Every other row stays enabled,
	 * including rows that have no key at all.
	 */
	public boolean isEnabled(int position) {
		boolean ret = true;
		if (mSeparatorsSet.contains(position + "sep")) {			
			ret = false;
		} 

		return ret;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		int type = this.getItemViewType(position);

		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
			case TYPE_ITEM:
				// Items and separators inflate the same layout and cache the same three views.
				// They differ only in the binding further down.
				convertView = mInflater.inflate(R.layout.list_item_obratno, null);
				holder.firstTxt = (TextView) convertView.findViewById(R.id.txt_up);
				holder.secondTxt = (TextView) convertView.findViewById(R.id.txt_down);				
				holder.relative_layout=(RelativeLayout)convertView.findViewById(R.id.relative_item);
				break;
			case TYPE_SEPARATOR:
				convertView = mInflater.inflate(R.layout.list_item_obratno, null);
				holder.firstTxt = (TextView) convertView.findViewById(R.id.txt_up);
				holder.secondTxt = (TextView) convertView.findViewById(R.id.txt_down);		
				holder.relative_layout=(RelativeLayout)convertView.findViewById(R.id.relative_item);
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		switch (type) {
		case TYPE_ITEM: {
			holder.firstTxt.setText(mData.get(position).getName());
			holder.secondTxt.setText(mData.get(position).getId());
			holder.relative_layout.setBackgroundResource(bcg.get(position));
			
		}	 break;			
		case TYPE_SEPARATOR: {
			// A separator leaves firstTxt untouched and shows its id in the lower line with a "::"
			// prefix, in black at size 15 (scaled pixels, the TextView default unit). Views are
			// recycled only within their own type, so this styling never reaches an item row.
			holder.secondTxt.setTextColor(Color.BLACK);
			holder.secondTxt.setTextSize(15);
			holder.secondTxt.setText("::" + mData.get(position).getId());		
			holder.relative_layout.setBackgroundResource(bcg.get(position));
		} break;
			
			
		}
		return convertView;
	}

	public static class ViewHolder {
		public TextView firstTxt;
		public TextView secondTxt;		
		public RelativeLayout  relative_layout;
	}

}
