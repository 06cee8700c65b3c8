/*
 * Shows the station names from db() as a list. Tapping one stores its name, contact list and
 * location list in the shared State and runs StanicaKontakt, whose create() reads the name and
 * contact list back from there. The name array and the adapter rows are filled in one order, so a
 * list position indexes both.
 */
package mk.amsm.amsm_.stanica_za_teh_pregled;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class ListaStanici extends BaseActivity implements AdapterView.OnItemClickListener {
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
        lista_stanici_name = db().getStaniciNames();
        // The first name gets tabela_gore, the loop gives each inner name tabela_sredina and the
        // last gets tabela_dolu; with four names, index 0 is gore, 1 and 2 are sredina and 3 is
        // dolu.
        adapter.addItem(new Kontakt(lista_stanici_name[0], R.drawable.amd_tabela, R.drawable.tabela_gore));
        for (int i = 1; i < lista_stanici_name.length - 1; i++) {
            adapter.addItem(new Kontakt(lista_stanici_name[i], R.drawable.amd_tabela, R.drawable.tabela_sredina));
        }
        adapter.addItem(new Kontakt(lista_stanici_name[lista_stanici_name.length - 1], R.drawable.amd_tabela, R.drawable.tabela_dolu));

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);


    }


    private MyCustomAdapter adapter;
    ListView lv;
    private ImageView title;
    String[] lista_stanici_name;
    TextView tv_mainTitle;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            State.getState().setTitle_servis(lista_stanici_name[position]);
            // The contact and location lookups take the adapter row id, while the title uses the
            // position; all three are set before run() so StanicaKontakt can read them.
            State.getState().setAmd_kontaktList(db().getStanicaKonakt(id));
            State.getState().setAmd_lokacjaList(db().getStanicaLokacija(id));
            run(StanicaKontakt.class);
    }
}
