/*
 * Backs a small-row list of Kontakt entries with eight view types, all inflating list_item_small.
 * Each add method appends or inserts a Kontakt into mData and records a key in mSeparatorsSet,
 * made of the row's position plus a suffix. getItemViewType turns that key back into a type, and
 * isEnabled uses the type and the row's drawable to decide whether the row can be clicked. getView
 * applies per-type setup once at inflation, then binds background, text and icon on every call.
 * Inserts and removals pass the key set through Utils.pomestiKluci with +1 or -1.
 */
package mk.amsm.amsm_.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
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
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.utils.Utils;

/**
 * Adapter za custom list view
 * kojo e small i ima icona
 */

public class MyCustomAdapter extends BaseAdapter {

	/**
	 * Row content in display order. A row's index is also its position and its item id.
	 */
	private List<Kontakt> mData = new ArrayList<Kontakt>();

	/**
	 * Suffixes map to types as follows: "itm" TYPE_ITEM, "sep" TYPE_SEPARATOR, "sep_col"
	 * TYPE_SEPARATOR_COL, "itm1" TYPE_ITEM_PICTERLESS, "itm2" TYPE_ITEM_PICTERLESS_EN, "itm3"
	 * TYPE_ITEM_SETTINGS, "itm4" TYPE_ITEM_STRELKA and "itm_zolt" TYPE_ITEM_PICTERLESS_EN_ZOLT.
	 * Matching is by exact string, so "4sep" does not match "4sep_col".
	 */
	private TreeSet mSeparatorsSet = new TreeSet();

	/** Ona ke levi tie po site */
	private static final int TYPE_ITEM = 0;
	/** za pravenje pomalce sablon,poseb i ne se setuje sliko */
	private static final int TYPE_ITEM_PICTERLESS = 2;

	private static final int TYPE_ITEM_PICTERLESS_EN = 3;

	private static final int TYPE_ITEM_PICTERLESS_EN_ZOLT = 6;

	private static final int TYPE_ITEM_SETTINGS = 4;

	private static final int TYPE_ITEM_STRELKA = 5;

	/** DODAVANJETO NA SEPARATOR */
	private static final int TYPE_SEPARATOR = 1;
	/** separator so naizmenichna boja na pozadinata */
	private static final int TYPE_SEPARATOR_COL = 7;
	/** vkupen tip na tie sto gi imame */
	private static final int TYPE_MAX_COUNT = TYPE_SEPARATOR_COL + 1;

	private LayoutInflater mInflater;

	public MyCustomAdapter(Context context) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addItem(final Kontakt item) {
		mData.add(item);

		// size() - 1 is computed before the string join. With 3 rows after the add, the key is
		// "2itm".
		mSeparatorsSet.add(mData.size() - 1 + "itm");
		notifyDataSetChanged();
	}

	public void removeItem(int index) {
		mData.remove(index);
		// The field takes the set that Utils.pomestiKluci returns for the removed index and -1.
		// removeSeparatorItem, removeItemPicterless and removeItemPicterlessEn do exactly the same
		// steps, so any of them removes a row of any type.
		mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, index, -1);
		notifyDataSetChanged();
	}

	public void addSeparatorItem(final Kontakt item) {
		mData.add(item);
		mSeparatorsSet.add(mData.size() - 1 + "sep");
		notifyDataSetChanged();
	}

	public void addSeparatorItemColor(final Kontakt item) {
		mData.add(item);
		mSeparatorsSet.add(mData.size() - 1 + "sep_col");
		notifyDataSetChanged();
	}

	public void removeSeparatorItem(int index) {
		mData.remove(index);
		mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, index, -1);
		notifyDataSetChanged();
	}

	public void addItemPicterless(final Kontakt item) {
		mData.add(item);
		mSeparatorsSet.add(mData.size() - 1 + "itm1");
		notifyDataSetChanged();
	}

	/**
	 * pos must lie in 0..getCount(), otherwise ArrayList.add throws. Example: rows keyed "0sep",
	 * "1itm", "2itm" with an insert at 1 end up as "0sep", "1itm1", "2itm", "3itm".
	 */
	public void addItemPiclessAtPos(final Kontakt item, int pos) {
		mData.add(pos, item);
		// The keys from pos on move down with their rows, and the new row's key is pos's.
		mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, pos, 1);
		mSeparatorsSet.add(pos + "itm1");
		notifyDataSetChanged();
	}

	public void addItemPiclessEnAtPos(final Kontakt item, int pos) {
		mData.add(pos, item);
		// Same key rule as addItemPiclessAtPos.
		mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, pos, 1);
		mSeparatorsSet.add(pos + "itm2");
		notifyDataSetChanged();
	}

	public void removeItemPicterless(int index) {
		mData.remove(index);
		mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, index, -1);
		notifyDataSetChanged();
	}

	public void addItemPicterlessEn(final Kontakt item) {
		mData.add(item);
		mSeparatorsSet.add(mData.size() - 1 + "itm2");
		notifyDataSetChanged();
	}

	public void removeItemPicterlessEn(int index) {
		mData.remove(index);
		mSeparatorsSet = Utils.pomestiKluci(mSeparatorsSet, index, -1);
		notifyDataSetChanged();
	}

	public void addItemPicterlessEnZolt(final Kontakt item) {
		mData.add(item);
		mSeparatorsSet.add(mData.size() - 1 + "itm_zolt");
		notifyDataSetChanged();
	}

	public void addItemSettings(final Kontakt item) {
		mData.add(item);
		mSeparatorsSet.add(mData.size() - 1 + "itm3");
		notifyDataSetChanged();
	}

	public void addItemStrelka(final Kontakt item) {
		mData.add(item);
		mSeparatorsSet.add(mData.size() - 1 + "itm4");
		notifyDataSetChanged();
	}

	public int getCount() {
		return mData.size();
	}

	/**
	 * Returns the Kontakt's name, not the Kontakt itself. getDrawableId below gives the row's
	 * icon.
	 */
	public Object getItem(int position) {
		return mData.get(position).getName();
	}

	public int getDrawableId(int position) {
		return mData.get(position).getDrawableId();
	}

	public long getItemId(int position) {
		return position;
	}

	public int getViewTypeCount() {
		// Types run from 0 to 7, so this returns 8. ListView needs every value from
		// getItemViewType to fall below this count.
		return TYPE_MAX_COUNT;
	}

	/**
	 * The suffixes are tested in a fixed order and the first match wins. A position with no key at
	 * all falls through to TYPE_SEPARATOR.
	 */
	public int getItemViewType(int position) {
		if (mSeparatorsSet.contains(position + "sep")) {
			return TYPE_SEPARATOR;
		} else if (mSeparatorsSet.contains(position + "itm")) {
			return TYPE_ITEM;
		} else if (mSeparatorsSet.contains(position + "itm1")) {
			return TYPE_ITEM_PICTERLESS;
		} else if (mSeparatorsSet.contains(position + "itm2")) {
			return TYPE_ITEM_PICTERLESS_EN;
		} else if (mSeparatorsSet.contains(position + "itm3")) {
			return TYPE_ITEM_SETTINGS;
		} else if (mSeparatorsSet.contains(position + "itm4")) {
			return TYPE_ITEM_STRELKA;			
		} else if(mSeparatorsSet.contains(position + "itm_zolt")){
			return TYPE_ITEM_PICTERLESS_EN_ZOLT;
		} else
		if (mSeparatorsSet.contains(position + "sep_col")) {
			return TYPE_SEPARATOR_COL;
		} else
			return TYPE_SEPARATOR;

	}

	@Override
	public boolean isEnabled(int position) {
		// TYPE_ITEM rows can be clicked unless their icon is amd_problem or amd_fax.
		// PICTERLESS_EN, SETTINGS, STRELKA and PICTERLESS_EN_ZOLT rows can always be clicked.
		// TYPE_ITEM_PICTERLESS, both separator types and rows without a key all return false.
		int type = getItemViewType(position);
		if (type == TYPE_ITEM) {
			boolean ret = true;
			if (mData.get(position).getDrawableId() == R.drawable.amd_problem) {
				ret = false;
			} else
				if (mData.get(position).getDrawableId() == R.drawable.amd_fax) {
					ret = false;
				} 
		
			return ret;
		} else if (type == TYPE_ITEM_PICTERLESS_EN) {
			return true;
		} else if (type == TYPE_ITEM_SETTINGS) {
			return true;
		} else if (type == TYPE_ITEM_STRELKA) {
			return true;	
		} else if (type == TYPE_ITEM_PICTERLESS_EN_ZOLT) {
				return true;	
		}
		else if (type == TYPE_SEPARATOR_COL) {
			return false;
		} else {
			return false;
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		int type = this.getItemViewType(position);
		if (convertView == null) {
			holder = new ViewHolder();
			// Every case inflates list_item_small and differs only in one-time setup: hiding the
			// icon, making the label text black, or showing the arrow. That setup stays valid
			// because the ListView recycles a view only for positions of the same type.
			switch (type) {
			case TYPE_SEPARATOR:

				convertView = mInflater.inflate(R.layout.list_item_small, null);

				holder.wrapper = (RelativeLayout) convertView
						.findViewById(R.id.relative_item);

				holder.textView = (TextView) convertView
						.findViewById(R.id.label);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);
				break;
			case TYPE_ITEM:
				convertView = mInflater.inflate(R.layout.list_item_small, null);

				holder.wrapper = (RelativeLayout) convertView
						.findViewById(R.id.relative_item);
				holder.textView = (TextView) convertView
						.findViewById(R.id.label);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);
				break;
			case TYPE_ITEM_PICTERLESS:
				convertView = mInflater.inflate(R.layout.list_item_small, null);

				holder.wrapper = (RelativeLayout) convertView
						.findViewById(R.id.relative_item);
				holder.textView = (TextView) convertView
						.findViewById(R.id.label);	
				
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);
				holder.imageView.setVisibility(View.GONE);
				break;
			case TYPE_ITEM_PICTERLESS_EN:
				convertView = mInflater.inflate(R.layout.list_item_small, null);

				holder.wrapper = (RelativeLayout) convertView
						.findViewById(R.id.relative_item);
				holder.textView = (TextView) convertView
						.findViewById(R.id.label);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);
				holder.imageView.setVisibility(View.GONE);
				break;
			case TYPE_ITEM_PICTERLESS_EN_ZOLT:
				convertView = mInflater.inflate(R.layout.list_item_small, null);

				holder.wrapper = (RelativeLayout) convertView
						.findViewById(R.id.relative_item);
				holder.textView = (TextView) convertView
						.findViewById(R.id.label);	
				holder.textView.setTextColor(Color.BLACK);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);
				holder.imageView.setVisibility(View.GONE);
				break;
			case TYPE_ITEM_SETTINGS:
				convertView = mInflater.inflate(R.layout.list_item_small, null);

				holder.wrapper = (RelativeLayout) convertView
						.findViewById(R.id.relative_item);
				holder.textView = (TextView) convertView
						.findViewById(R.id.label);
				
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);
				
				holder.strelka=(ImageView)convertView.findViewById(R.id.img_strelka);
				holder.strelka.setVisibility(View.VISIBLE);
				
				break;
			case TYPE_ITEM_STRELKA:
				convertView = mInflater.inflate(R.layout.list_item_small, null);

				holder.wrapper = (RelativeLayout) convertView
						.findViewById(R.id.relative_item);
				holder.textView = (TextView) convertView
						.findViewById(R.id.label);
				
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);
				holder.strelka=(ImageView)convertView.findViewById(R.id.img_strelka);
				holder.strelka.setVisibility(View.VISIBLE);
				
				break;
			case TYPE_SEPARATOR_COL:
				convertView = mInflater.inflate(R.layout.list_item_small, null);

				holder.wrapper = (RelativeLayout) convertView
						.findViewById(R.id.relative_item);
				holder.textView = (TextView) convertView
						.findViewById(R.id.label);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		} 

		// The background is set on every bind, so a recycled row takes the new item's drawable.
		holder.wrapper.setBackgroundResource(mData.get(position)
				.getBackgroundId());
		try {
			// The Kontakt flags pick the setText overload and are tested in the order isString,
			// isSpanned, isInt. For isInt, the name's text is parsed and passed to setText(int),
			// which TextView treats as a string resource id. A failed parse or a failed resource
			// lookup lands in the catch and empties the label.
			if (mData.get(position).isString)
				holder.textView.setText((String) mData.get(position).getName());
			else if (mData.get(position).isSpanned)
				holder.textView
						.setText((Spanned) mData.get(position).getName());
			else if (mData.get(position).isInt)
				holder.textView.setText(Integer.valueOf(
						mData.get(position).getName().toString()).intValue());
		} catch (Exception e) {
			holder.textView.setText("");
		}

		// The icon is set for every type, including those whose icon was hidden with GONE; it
		// appears only where the ImageView is visible.
		holder.imageView.setImageResource(mData.get(position).getDrawableId());
		// Separator-colour rows are striped by position after the background above is set. An odd
		// position that is also the last row switches the wrapper to item_shape, even positions
		// set the label background to 0 (transparent), and other odd positions get #ffefefef. With
		// 4 rows, position 3 takes item_shape; with 5 rows, position 3 gets #ffefefef and position
		// 4 is transparent.
		if (type == TYPE_SEPARATOR_COL) {
			System.out.println("POZICIJA " + position + " golemina "
					+ mData.size());
			if (position == mData.size() - 1 && position % 2 == 1)
				holder.wrapper
						.setBackgroundResource(R.xml.item_shape);
			else if (position % 2 == 0)
				holder.textView.setBackgroundColor(0);
			else
				holder.textView.setBackgroundColor(Color.parseColor("#ffefefef"));
		}

		return convertView;
	}

	/**
	 * strelka is looked up only for SETTINGS and STRELKA views and stays null otherwise. getView
	 * never reads it after inflation.
	 */
	public static class ViewHolder {
		public TextView textView;
		public ImageView imageView;
		public ImageView strelka;
		public RelativeLayout wrapper;
	}

}
