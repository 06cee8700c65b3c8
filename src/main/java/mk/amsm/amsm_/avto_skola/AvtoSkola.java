/*
 * Builds the driving-school menu from the database rows, followed by two fixed entries for
 * practising e-exams and for contact details. A tap stores values in the shared State singleton
 * and then opens one of three screens. The two parallel arrays keep, at the same index, the label
 * shown in the list (`menu`) and the text passed on (`plain_text`). Those indices equal adapter
 * positions, because each slot adds exactly one adapter row, in order.
 */
package mk.amsm.amsm_.avto_skola;

import android.content.Intent;
import android.util.Log;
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
import mk.amsm.amsm_.amsm_turs.AmsmTursKontakt;
import mk.amsm.amsm_.e_ispiti.E_ispiti;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class AvtoSkola extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView lv;
    List<Class2Strings> avtoSkolaList;
    String menu[];
    String plain_text[];
    private MyCustomAdapter adapter;
    private ImageView title;
    private ImageView img_popust;
    private ImageView img_karticki;
    private TextView main_title;

    @Override
    protected void create() {
        super.create();
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.amd_list_bez_footer);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);

        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.h_avto_skola);

        main_title = (TextView) findViewById(R.id.main_title);
        main_title.setText(State.getState().getTitle_servis());
        img_popust = (ImageView) findViewById(R.id.img_popust_dolu);
        img_popust.setVisibility(View.INVISIBLE);
        img_popust.setBackgroundResource(R.drawable.popust);
        img_karticki = (ImageView) findViewById(R.id.img_karticki);
        img_karticki.setBackgroundResource(R.drawable.avto_skola_vozila);

        lv = (ListView) findViewById(R.id.amd_list);

        avtoSkolaList = db().getAvtoSkola();
        // Both arrays are two slots longer than the row list so the fixed entries take the last
        // two indices; with 3 rows the arrays hold 5 slots and the fixed entries sit at 3 and 4.
        menu = new String[avtoSkolaList.size() + 2];
        plain_text = new String[avtoSkolaList.size() + 2];

        // The row id becomes the visible label and the row name becomes the text handed to the
        // next screen.
        for (int i = 0; i < avtoSkolaList.size(); i++) {
            menu[i] = avtoSkolaList.get(i).getId();
            plain_text[i] = avtoSkolaList.get(i).getName();
            Log.d("AVTO SKOLA ", menu[i] + " " + avtoSkolaList.get(i).getId());
        }
        menu[avtoSkolaList.size()] = "Вежбај еИспити";
        menu[avtoSkolaList.size() + 1] = "Контакт";
        // The fixed entries get empty text because onItemClick copies `plain_text[position]` into
        // State before deciding where to go.
        plain_text[avtoSkolaList.size()] = "";
        plain_text[avtoSkolaList.size() + 1] = "";

        adapter = new MyCustomAdapter(this);
        // First row gets the top background, last row the bottom one, all others the middle one;
        // since the two fixed entries always exist, an empty table still gives a top row and a
        // bottom row and the loop runs zero times.
        adapter.addItemPicterlessEn(new Kontakt(menu[0], 0,
                R.drawable.tabela_gore));
        for (int i = 1; i < menu.length - 1; i++) {
            adapter.addItemPicterlessEn(new Kontakt(menu[i], 0,
                    R.drawable.tabela_sredina));
        }
        adapter.addItemPicterlessEn(new Kontakt(menu[menu.length - 1], 0,
                R.drawable.tabela_dolu));

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        State.getState().setText(plain_text[position]);

        // Every branch leaves this title in State for the screen that opens next.
        State.getState().setTitle_servis("Авто школа");

        // The last position is the contact entry; the text just stored is overwritten with the
        // fixed value "avtoskola" before the contact screen starts.
        if (position == adapter.getCount() - 1) {
            State.getState().setText("avtoskola");
            Intent intent = new Intent(getApplicationContext(),
                    AmsmTursKontakt.class);
            startActivity(intent);
        } else if (position == adapter.getCount() - 2) {
            Intent intent = new Intent(getApplicationContext(), E_ispiti.class);
            startActivity(intent);
        } else {
            // Any database row opens the generic text screen with the driving-school base URL and
            // an empty link service.
            State.getState().setBaseURL(Utils.avto_skola);
            State.getState().setLink_service("");
            Intent intent = new Intent(getApplicationContext(),
                    PlainTextActivity.class);
            startActivity(intent);
        }
    }
}
