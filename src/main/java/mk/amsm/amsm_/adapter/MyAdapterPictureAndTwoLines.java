/*
 * Lists rows that each show a background, an image and two lines of text taken from a
 * ListItemPicTwoTxt. addItem appends a row and records a "<position>itm" key. getItemViewType
 * returns TYPE_ITEM only for positions that have such a key, and getView inflates once per
 * recycled view and rebinds all four fields on every call. Every added row gets a key, and
 * removeItem keeps the keys for all positions below the new size. So every position under
 * getCount() resolves to TYPE_ITEM.
 */
package mk.amsm.amsm_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.model.ListItemPicTwoTxt;

/**
 * Adapter za listview so pozadina, slika i dva reda tekst.
 */
public class MyAdapterPictureAndTwoLines extends BaseAdapter {

	private List<ListItemPicTwoTxt> mData;
	private LayoutInflater mInflater;	
	/**
	 * Holds string keys made of a position followed by a suffix. Membership is by exact string
	 * equality, so "1itm" and "11itm" never match each other.
	 */
	private TreeSet mSeparatorsSet = new TreeSet();
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_NONE = 1;
	private static final int TYPE_MAX_COUNT = TYPE_NONE + 1;

	public MyAdapterPictureAndTwoLines(Context context) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mData = new ArrayList<ListItemPicTwoTxt>();
	}

	public void addItem(ListItemPicTwoTxt item) {
		mData.add(item);
		// The subtraction happens before the string join. After the first add, size() is 1 and the
		// key is "0itm".
		mSeparatorsSet.add(mData.size() - 1 + "itm");
		notifyDataSetChanged();
	}

	public void removeItem(int index) {
		mData.remove(index);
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
	 * Two view types are declared, so the ListView only hands back a recycled view that was built
	 * for the same type as the position being shown.
	 */
	public int getItemViewType(int position) {
		if (mSeparatorsSet.contains(position + "itm")) {
			return TYPE_ITEM;
		} else {
			return TYPE_NONE;
		}
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		int type = this.getItemViewType(position);

		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
			case TYPE_ITEM:
				convertView = mInflater.inflate(R.layout.list_item_pic_two_txt,
						null);
				holder.background = (RelativeLayout) convertView
						.findViewById(R.id.relative_layout);
				holder.firstImg = ((ImageView) convertView
						.findViewById(R.id.img_));
				holder.firstTxt = (TextView) convertView
						.findViewById(R.id.label_);
				holder.secondTxt = (TextView) convertView
						.findViewById(R.id.label_below_);

				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// All four views are set on every bind, so a recycled row keeps nothing from the item it
		// showed before.
		holder.background.setBackgroundResource(mData.get(position).getBackgroungId());
		holder.firstImg.setImageResource(mData.get(position).getImg());
		holder.firstTxt.setText(mData.get(position).getMainTxt());
		holder.secondTxt.setText(mData.get(position).getSecondTxt());
		
		return convertView;
	}

	public static class ViewHolder {
		public RelativeLayout background;
		public ImageView firstImg;
		public TextView firstTxt;
		public TextView secondTxt;
	}
}
