/*
 * Builds a list from database records and opens a detail screen for a tapped record. create adds
 * an intro text row, then one row per record from db().getMeguDok1() showing its id, then a
 * closing string-resource row, all in a MyCustomAdapter. onItemClick copies the chosen record's
 * name and id into State as text and title, then starts MegjunarodniDokumentiText, which reads
 * them back. list_db is kept as a field so clicks can map positions to records.
 */
package mk.amsm.amsm_.megjunarodni_dokumenti;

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
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class Megjunarodni_dokumenti extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lv;
    private ImageView title;
    private TextView tv_main_text, tv_main, tv_sub;
    private List<Class2Strings> list_db;

    private MyCustomAdapter adapter;

    @Override
    protected void create() {
        super.create();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.amd_list_bez_footer);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.top_logo);
        tv_main = (TextView) findViewById(R.id.main_title);
        tv_main.setText(State.getState().getTitle_servis());
        lv = (ListView) findViewById(R.id.amd_list);
        adapter = new MyCustomAdapter(this);

        adapter.addItemPicterlessEnZolt(new Kontakt("Кога патувате надвор од државата потребни Ви се следниве документи:\n", 0, 0));
        list_db = db().getMeguDok1();
        for (int i = 0; i < list_db.size(); i++) {
            // The background depends on where the record sits: tabela_gore for the first,
            // tabela_dolu for the last and tabela_sredina otherwise, so three records get gore,
            // sredina, dolu. With one record, i == 0 is checked first, so only tabela_gore is
            // used.
            int bgr;
            if (i == 0) {
                bgr = R.drawable.tabela_gore;
            } else if (i == (list_db.size() - 1)) {
                bgr = R.drawable.tabela_dolu;
            } else {
                bgr = R.drawable.tabela_sredina;
            }
            // The row label is the record's id, while its name is only used as the detail text
            // after a tap.
            adapter.addItemPicterlessEnZolt(new Kontakt(list_db.get(i).getId(), 0, bgr));
        }

        // A closing text row is added after the database rows; as a picture-less row it is
        // disabled and takes no taps.
        adapter.addItemPicterless(new Kontakt(R.string.megjunarodni_dokumenti_sub_text, 0, 0));
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // the first list row is the intro text, so positions are shifted by one
        if (position == 0) {
            return;
        }
        // Positions from 1 to size map to list_db indices 0 to size-1; tapping position 3 reads
        // the third record. State is written before startActivity because the next screen reads it
        // in its own create.
        State.getState().setText(list_db.get(position - 1).getName());
        State.getState().setTitle_servis(list_db.get(position - 1).getId());
        Intent megjunarodni_dokumenti_text = new Intent(getApplicationContext(), MegjunarodniDokumentiText.class);
        startActivity(megjunarodni_dokumenti_text);
    }

}
