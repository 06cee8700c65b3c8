/*
 * Lists document records from db().getMeguDok() by their first string. A tap composes that
 * record's text, title and base URL into the shared State and starts PlainTextActivity with a bare
 * Intent, so State is the only channel to the next screen. list_db is kept as a field because the
 * click handler finds the record again by list position, which matches row order since rows are
 * added in list order.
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

public class MegunarodniDokumenti extends BaseActivity implements AdapterView.OnItemClickListener {
    private List<Class3Strings> list_db;

    public MegunarodniDokumenti() {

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
        tv_mainTitle = (TextView) findViewById(R.id.main_title);
        adapter = new MyCustomAdapter(this);
        tv_mainTitle.setText(State.getState().getTitle_servis());
        list_db = db().getMeguDok();
        String[] nazivi = new String[list_db.size()];
        for (int i = 0; i < list_db.size(); i++) {
            nazivi[i] = list_db.get(i).getFirstStr();
        }
        // Rows carry no picture (0); the first gets tabela_gore, the inner ones tabela_sredina and
        // the last tabela_dolu.
        adapter.addItemPicterlessEn(new Kontakt(nazivi[0], 0, R.drawable.tabela_gore));
        for (int i = 1; i < nazivi.length - 1; i++) {
            adapter.addItemPicterlessEn(new Kontakt(nazivi[i], 0, R.drawable.tabela_sredina));
        }
        adapter.addItemPicterlessEn(new Kontakt(nazivi[nazivi.length - 1], 0, R.drawable.tabela_dolu));

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

    }


    private MyCustomAdapter adapter;
    private ListView lv;
    private ImageView title;

    private TextView tv_mainTitle;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each "##" in the third string becomes a line break, and the second string goes above it
        // after an empty line: second "A" and third "b##c" give A, an empty line, then b and c on
        // their own lines.
        String t_text = list_db.get(position).getThirdStr().replace("##", "\n");
        State.getState().setText(list_db.get(position).getSecondStr() + "\n" + "\n" + t_text);
        // The link is cleared so a value set by an earlier screen does not stay in State; the
        // title comes from the record and the base URL from Utils.teh_pregled.
        State.getState().setLink_service("");
        State.getState().setTitle_servis(list_db.get(position).getFirstStr());
        State.getState().setBaseURL(Utils.teh_pregled);
        Intent goTO = new Intent(getApplicationContext(), PlainTextActivity.class);
        startActivity(goTO);
    }


}
