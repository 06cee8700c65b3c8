/*
 * Lists records from db().getTehPregled() under a fixed header row. On a tap it stores the chosen
 * record's title, composed text and base URL in the shared State before starting
 * PlainTextActivity. Record rows sit one position below their index in list_db, and the click
 * handler undoes that shift before reading list_db.
 */
package mk.amsm.amsm_.stanica_za_teh_pregled;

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
import mk.amsm.amsm_.model.Class3Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class TehPregled extends BaseActivity implements AdapterView.OnItemClickListener {
    private List<Class3Strings> list_db;

    public TehPregled() {

    }

    @Override
    protected void create() {
        super.create();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);//Be sure to include this line BEFORE content is added!
        setContentView(R.layout.amd_list_bez_footer);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.h_tehnickipregled);
        lv = (ListView) findViewById(R.id.amd_list);
        adapter = new MyCustomAdapter(this);

        tv_mainTitle = (TextView) findViewById(R.id.main_title);
        tv_mainTitle.setText(State.getState().getTitle_servis());
        list_db = db().getTehPregled();
        String[] nazivi = new String[list_db.size()];
        for (int i = 0; i < list_db.size(); i++) {
            nazivi[i] = list_db.get(i).getFirstStr();
        }
        // The header row takes the tehnicki_pregled_tp string with no picture or background, and
        // it pushes every record row down by one.
        adapter.addItemPicterlessEnZolt(new Kontakt(getString(R.string.tehnicki_pregled_tp), 0, 0));
        // nazivi must not be empty, because index 0 is read directly; a single entry gets one
        // row with the whole-row background.
        adapter.addItemPicterlessEn(new Kontakt(nazivi[0], 0, nazivi.length == 1 ? R.drawable.tabela_celo : R.drawable.tabela_gore));
        for (int i = 1; i < nazivi.length - 1; i++) {
            adapter.addItemPicterlessEn(new Kontakt(nazivi[i], 0, R.drawable.tabela_sredina));
        }
        // Only with two or more records does the last one get tabela_dolu; the loop above covers
        // just the inner ones.
        if (nazivi.length > 1)
            adapter.addItemPicterlessEn(new Kontakt(nazivi[nazivi.length - 1], 0, R.drawable.tabela_dolu));

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

    }


    private MyCustomAdapter adapter;
    private ListView lv;
    private ImageView title;

    private TextView tv_mainTitle, main_text;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position_org, long id) {

        // position 0 is the header row
        if (position_org > 0) {
            // Tapping position 3 shows record 2 of list_db.
            int position = position_org - 1;
            State.getState().setTitle_servis(list_db.get(position).getFirstStr());
            // Unlike the sibling screens, line breaks are kept as "####" markers: second "A" and
            // third "b##c" give "A####b####c".
            String t_text = list_db.get(position).getThirdStr().replace("##", "####");
            State.getState().setText(list_db.get(position).getSecondStr() + "####" + t_text);
            // The link is cleared so a value left by an earlier screen does not carry over.
            State.getState().setLink_service("");
            State.getState().setBaseURL(Utils.teh_pregled);

            Intent goTO = new Intent(getApplicationContext(), PlainTextActivity.class);
            startActivity(goTO);
        }

    }


}
