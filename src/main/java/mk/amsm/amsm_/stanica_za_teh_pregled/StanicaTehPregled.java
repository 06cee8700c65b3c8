/*
 * Builds a fixed six-row menu and, on a tap, runs the activity at the same index in ACTIVITIES
 * after storing a title in the shared State. Rows 0, 2 and 3 are labelled with ids from
 * db().getSTPpartMenu() and also hand their name text to PlainTextActivity through State. Rows 1,
 * 4 and 5 come from the stanica_teh_pregledi_menu string array. The row order in create(),
 * ACTIVITIES and the index arithmetic in onItemClick must change together.
 */
package mk.amsm.amsm_.stanica_za_teh_pregled;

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
import mk.amsm.amsm_.megjunarodni_dokumenti.Megjunarodni_dokumenti;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class StanicaTehPregled extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Indexed by list position, so it needs exactly one entry per row added in create(); a null
     * entry would make its row do nothing.
     */
    private static final Class<?>[] ACTIVITIES = new Class<?>[]{
            PlainTextActivity.class,
            TehPregled.class,//tehnicki pregled
            PlainTextActivity.class,
            PlainTextActivity.class,
            ListaStanici.class,
            Megjunarodni_dokumenti.class //mejgjunarodni dokumenti
    };

    private List<Class2Strings> partMenuList;
    @Override
    protected void create() {
        super.create();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);//Be sure to include this line BEFORE content is added!
        setContentView(R.layout.amd_list_bez_footer);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.h_tehnickipregled);

        img_popust = (ImageView) findViewById(R.id.img_popust_dolu);
        img_popust.setVisibility(View.VISIBLE);
        img_popust.setBackgroundResource(R.drawable.popust);
        img_karticki = (ImageView) findViewById(R.id.img_karticki);
        img_karticki.setBackgroundResource(R.drawable.bcg_teh_preg);

        lv = (ListView) findViewById(R.id.amd_list);
        tv_mainTitle = (TextView) findViewById(R.id.main_title);
        adapter = new MyCustomAdapter(this);
        tv_mainTitle.setText(State.getState().getTitle_servis());
        stanica_teh_pregled_menu = getResources().getStringArray(R.array.stanica_teh_pregledi_menu);
        partMenuList = db().getSTPpartMenu();
        // The rows alternate sources: menu position 0 maps to partMenuList 0, position 2 to 1 and
        // position 3 to 2. partMenuList therefore needs at least three entries and the string
        // array at least six.
        adapter.addItemPicterlessEn(new Kontakt(partMenuList.get(0).getId(), 0, R.drawable.tabela_gore));
        adapter.addItemPicterlessEn(new Kontakt(stanica_teh_pregled_menu[1], 0, R.drawable.tabela_sredina));
        adapter.addItemPicterlessEn(new Kontakt(partMenuList.get(1).getId(), 0, R.drawable.tabela_sredina));
        adapter.addItemPicterlessEn(new Kontakt(partMenuList.get(2).getId(), 0, R.drawable.tabela_sredina));
        adapter.addItemPicterlessEn(new Kontakt(stanica_teh_pregled_menu[4], 0, R.drawable.tabela_sredina));
        adapter.addItemPicterlessEn(new Kontakt(stanica_teh_pregled_menu[5], 0, R.drawable.tabela_dolu));

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    private MyCustomAdapter adapter;
    ListView lv;
    private ImageView title;
    private  ImageView img_karticki, img_popust;
    String[] stanica_teh_pregled_menu;
    TextView tv_mainTitle;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ACTIVITIES[position] != null) {
            if (position == 0) {
                State.getState().setBaseURL(Utils.teh_pregled);
                State.getState().setLink_service("");
                State.getState().setText(partMenuList.get(position).getName());
            }
            if (position == 2) {
                State.getState().setBaseURL(Utils.teh_pregled);
                State.getState().setLink_service("");
                // Positions 2 and 3 read one index lower in partMenuList than their row number,
                // because row 1 comes from the string array.
                State.getState().setText(partMenuList.get(position - 1).getName());
            }
            if (position == 3) {
                State.getState().setBaseURL(Utils.teh_pregled);
                State.getState().setLink_service("");
                State.getState().setText(partMenuList.get(position - 1).getName());
            }
            // The title always comes from the string array at the tapped position, even for rows
            // whose label came from the database, so the next screen's title can differ from the
            // row text.
            State.getState().setTitle_servis(stanica_teh_pregled_menu[position]);
                run(ACTIVITIES[position]);
        }
    }
}
