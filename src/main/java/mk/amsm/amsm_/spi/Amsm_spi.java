/*
 * Builds a help-on-the-road menu from database entries plus two fixed rows and routes taps by
 * position. Database rows open a plain-text screen whose title and body come from the entry's id
 * and name through State. The two trailing rows open the road-conditions menu and the info-line
 * screen. The first three positions also have their base URL set to Utils.popust.
 */
package mk.amsm.amsm_.spi;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.info_linija.Amsm_info_linija;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.sostojba_na_patista.SostojbaNaPatista;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class Amsm_spi extends BaseActivity implements  AdapterView.OnItemClickListener {
    private MyCustomAdapter adapter;
    private ImageView img_karticki;
    private ImageView img_title;
    private TextView tv_main;

    private List<Class2Strings> partMenuList;
    private ListView lv;

    @Override
	protected void create() {
		super.create();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.amd_list_bez_footer);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);
        lv = (ListView) findViewById(R.id.amd_list);
        tv_main = (TextView) findViewById(R.id.main_title);
        img_karticki = (ImageView) findViewById(R.id.img_karticki);
        img_karticki.setBackgroundResource(R.drawable.bcg_pom_pat);
        img_title = (ImageView) findViewById(R.id.title);
        img_title.setBackgroundResource(R.drawable.h_poms_pat);
        tv_main.setText(State.getState().getTitle_servis());

        // The list must hold at least one entry, since get(0) below throws on an empty list; with
        // only one entry, that row gets just the top-edge background.
        partMenuList = db().getSPIpartMenu();

        adapter = new MyCustomAdapter(this);
        adapter.addItemPicterlessEn(new Kontakt(partMenuList.get(0).getId(),
                0, R.drawable.tabela_gore));

        for (int i = 1; i < partMenuList.size(); i++) {
            adapter.addItemPicterlessEn(new Kontakt(partMenuList.get(i).getId(),
                    0, R.drawable.tabela_sredina));
        }

        // These fixed rows sit at positions size and size+1, which onItemClick relies on to tell
        // them apart from database rows.
        adapter.addItemPicterlessEn(new Kontakt("Состојба на патиштата", 0, R.drawable.tabela_sredina));
        adapter.addItemPicterlessEn(new Kontakt("АМСМ инфо линија", 0, R.drawable.tabela_dolu));

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

        Intent intent = new Intent();
        if (position < partMenuList.size()) {
            State.getState().setBaseURL(Utils.patni_novosti);
            State.getState().setLink_service("");
            State.getState().setTitle_servis(partMenuList.get(position).getId());
            State.getState().setText(partMenuList.get(position).getName());
            intent.setClass(getApplicationContext(), PlainTextActivity.class);

       }else if (position == partMenuList.size()) {
            State.getState().setTitle_servis("Состојба на патиштата");
            intent.setClass(getApplicationContext(), SostojbaNaPatista.class);

        }
        else if (position == partMenuList.size()+1) {
            State.getState().setTitle_servis("АМСМ инфо линија");
            intent.setClass(getApplicationContext(), Amsm_info_linija.class);

        }

        // This runs after the branches above, so positions 0 to 2 end with Utils.popust as base
        // URL, overwriting patni_novosti. For example, with 5 database rows, position 1 opens the
        // plain-text screen with popust and position 3 keeps patni_novosti; with 2 rows, the
        // road-conditions row at position 2 also gets popust.
        if (position <= 2) {
            State.getState().setBaseURL(Utils.popust);
        }

        startActivity(intent);
	}
}
