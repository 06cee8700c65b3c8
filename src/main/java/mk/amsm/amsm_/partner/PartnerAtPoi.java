/*
 * Lists the partners stored in the shared State, with a logo and a name on each row. The list
 * comes from the group screen, either for one chosen group or for the near-me search. Tapping a
 * row stores that partner and its name in State and opens PartnerOpis, which reads them back in
 * its own create.
 */
package mk.amsm.amsm_.partner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyAdapterBitmap;
import mk.amsm.amsm_.model.PartnerDataSet;
import mk.amsm.amsm_.state.State;

public class PartnerAtPoi extends BaseActivity implements OnItemClickListener   {
	private TextView main_title;
	private ImageView title;
	private ListView lv;
	private MyAdapterBitmap adapter;
	List<PartnerDataSet> parners=new ArrayList<PartnerDataSet>();
	Bitmap[] bitmaps = new Bitmap[100];
	private List<Double> partner_distance;

	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);		
		title=(ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.h_partneri);		
		main_title=(TextView)findViewById(R.id.main_title);
		// The heading is the title that the screen which opened this one left in State.
		main_title.setText(State.getState().getTitle_servis());
		
		lv=(ListView)findViewById(R.id.amd_list);

		parners=State.getState().getPartners();
		partner_distance=State.getState().getPartnerDistance();
		
		// The two arrays run in parallel, so index i in both holds partner i. That lets a row
		// position map straight back to parners in onItemClick. An empty partner list gives an
		// empty view.
		String[] imgs = new String[parners.size()]; 
		String[] names = new String[parners.size()]; 
		for (int i = 0; i < parners.size(); i++) {
			imgs[i]=  parners.get(i).getLogo();
			names[i]=parners.get(i).getNamep();
		}
		adapter = new MyAdapterBitmap(this, imgs, names);
		lv.setAdapter(adapter);		
		lv.setOnItemClickListener(this);
	
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The partner must be set before PartnerOpis starts, because that screen reads it from
		// State in create.
		State.getState().setPartner(parners.get(position));
		State.getState().setTitle_servis(parners.get(position).getNamep());
		this.startActivity(new Intent(getApplicationContext(), PartnerOpis.class));
	}
}
