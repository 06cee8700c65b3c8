/*
 * Shows toll and border camera entries as list rows, each with a name, an image loaded through
 * ImageLoader, and a visible arrow icon. Rows are appended with addItemStrelka, which records the
 * row's index in mSeparatorsSet as a string key. getItemViewType looks that key up to pick the row
 * type, and both isEnabled and getView branch on that type. getView inflates list_item_cameras
 * only when no recycled view is passed in, and keeps the child views in a ViewHolder stored as the
 * view's tag.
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
import mk.amsm.amsm_.model.ClassTollBorderCameras;
import mk.amsm.amsm_.utils.ImageLoader;

public class MyTollBorderCamerasAdapter extends BaseAdapter {
	private static final int TYPE_ITEM_STRELKA = 5;
	/**
	 * ListView needs every type from getItemViewType to lie in 0..count-1; with 8, the returned
	 * types 5 and 1 both fit.
	 */
	private static final int TYPE_MAX_COUNT = 8;
	public ImageLoader imageLoader;

	private static final int TYPE_SEPARATOR_COL = 7;
	private static final int TYPE_SEPARATOR = 1;

	private List<ClassTollBorderCameras> mData = new ArrayList<ClassTollBorderCameras>();
	private TreeSet mSeparatorsSet = new TreeSet();
	private LayoutInflater mInflater;


	public MyTollBorderCamerasAdapter(Context con) {
		mInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(con);
	}

	public void addItemStrelka(ClassTollBorderCameras item) {
		mData.add(item);
		// The key joins the new row's index and a fixed suffix, so the third item added gives size
		// 3 and key "2itm4". Only contains is used on the set, so its lexical ordering of keys
		// does not matter.
		mSeparatorsSet.add((mData.size() - 1) + "itm4");
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}
	public String getImg(int position) {
		return mData.get(position).getImg();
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
		if (mSeparatorsSet.contains(position + "itm4"))
			return TYPE_ITEM_STRELKA;
		return TYPE_SEPARATOR;
	}

	@Override
	public boolean isEnabled(int position) {
		// getItemViewType returns only 5 or 1, so this is true just for rows whose key was
		// recorded by addItemStrelka.
		if (getItemViewType(position) != TYPE_SEPARATOR_COL && getItemViewType(position) != TYPE_SEPARATOR)
			return true;
		else
			return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		int type = getItemViewType(position);
		// ListView passes back only views of the same view type, so a recycled view's tag already
		// holds a matching holder.
		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
			case TYPE_ITEM_STRELKA:
				convertView = mInflater.inflate(R.layout.list_item_cameras, null);
				holder.wrapper = (RelativeLayout) convertView.findViewById(R.id.relative_item);
				holder.textView = (TextView) convertView.findViewById(R.id.label);
				holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
				holder.strelka = (ImageView) convertView.findViewById(R.id.img_strelka);
				holder.strelka.setVisibility(View.VISIBLE);
			
				break;

			default:

				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// bind the data efficiently with the holder
		try {

			holder.textView.setText(mData.get(position).getName());
		} catch (Exception e) {
			// If reading or setting the name throws, the row falls back to empty text.
			holder.textView.setText("");
		}
		// The picture is set on every bind, so a recycled row shows its own camera.
		imageLoader.DisplayImage(mData.get(position).getImg(), holder.imageView);

		return convertView;
	}

	public static class ViewHolder {

		public RelativeLayout wrapper;
		public ImageView imageView, strelka;
		public TextView textView;

	}

}
