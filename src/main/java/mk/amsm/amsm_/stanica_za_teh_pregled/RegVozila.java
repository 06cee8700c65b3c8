/*
 * Lists the entries from db().getRegistracijaVozila(), labelling each row with the entry's id. A
 * tap hands the entry's name text, its id as title and the base URL Utils.teh_pregled to
 * PlainTextActivity through the shared State. list_db is kept so the click handler can find the
 * entry by position, which matches row order because rows are added in list order.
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
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class RegVozila extends BaseActivity implements AdapterView.OnItemClickListener {
    private List<Class2Strings> list_db;

    public RegVozila() {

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
        list_db = db().getRegistracijaVozila();
        String[] nazivi = new String[list_db.size()];
        for (int i = 0; i < list_db.size(); i++) {
            // getId supplies the visible label here, while getName supplies the body text on a
            // tap.
            nazivi[i] = list_db.get(i).getId();
        }
        // The first label gets tabela_gore, inner ones tabela_sredina and the last tabela_dolu,
        // all without a picture.
        adapter.addItemPicterlessEn(new Kontakt(nazivi[0], 0, R.drawable.tabela_gore));
        for (int i = 1; i < nazivi.length - 1; i++) {
            adapter.addItemPicterlessEn(new Kontakt(nazivi[i], 0, R.drawable.tabela_sredina));
        }
        adapter.addItemPicterlessEn(new Kontakt(nazivi[nazivi.length - 1], 0, R.drawable.tabela_dolu));

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

    }


    private MyCustomAdapter adapter;
    ListView lv;
    private ImageView title;

    TextView tv_mainTitle;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the name is shown, with each "##" turned into a line break, so "a##b" becomes a and
        // b on two lines.
        String t_text = list_db.get(position).getName().replace("##", "\n");
        State.getState().setText(t_text);
        State.getState().setTitle_servis(list_db.get(position).getId());
        // Clearing the link keeps a value set by an earlier screen from carrying over in State.
        State.getState().setLink_service("");
        State.getState().setBaseURL(Utils.teh_pregled);
        Intent goTO = new Intent(getApplicationContext(), PlainTextActivity.class);
        startActivity(goTO);
    }


}
