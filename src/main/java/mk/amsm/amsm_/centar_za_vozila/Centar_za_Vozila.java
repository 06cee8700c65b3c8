/*
 * Top-level vehicle-centre menu built from database rows of four strings, with the first string as
 * the label. A tap stores that label as the next title in State. If the second string holds real
 * text, it goes to the generic text screen. Otherwise the third string is a numeric code that
 * chooses which database list and display code are stored in State before CentarSimpleList opens,
 * which reads both back.
 */
package mk.amsm.amsm_.centar_za_vozila;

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
import mk.amsm.amsm_.model.Class4Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class Centar_za_Vozila extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lv;

    private MyCustomAdapter adapter;

    private ImageView title;
    private TextView tv_main;

    private List<Class4Strings> list;


    @Override
    protected void create() {
        super.create();
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.amd_list_bez_footer);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);

        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.h_centarvozila);

        tv_main = (TextView) findViewById(R.id.main_title);
        tv_main.setText(State.getState().getTitle_servis());

        lv = (ListView) findViewById(R.id.amd_list);

        adapter = new MyCustomAdapter(this);
        // The list is expected to hold at least one row, since the first and last rows are read
        // directly.
        list = db().getCentarVozila();

        adapter.addItemPicterlessEn(new Kontakt(list.get(0).getFirst_itm().toString(), 0,
                R.drawable.tabela_gore));

        // Rows between the first and the last get the middle background; the first gets top and
        // the last gets bottom.
        for (int i = 1; i < list.size()-1; i++) {
            adapter.addItemPicterlessEn(new Kontakt(list.get(i).getFirst_itm(), 0,
                    R.drawable.tabela_sredina));
        }

        adapter.addItemPicterlessEn(new Kontakt(list.get(list.size()-1).getFirst_itm(), 0,
                R.drawable.tabela_dolu));

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The tapped label becomes the title that the next screen shows.
        State.getState().setTitle_servis(list.get(position).getFirst_itm());

        String hasSimpleList;
        // A second field that is blank or exactly "0" after trimming means the row has no text of
        // its own and falls through to the list codes.
        if (list.get(position).getSecond_itm().toString().trim()
                .length() > 0 && !list.get(position).getSecond_itm().toString().trim()
                .equals("0")) {
            State.getState().setText(list.get(position).getSecond_itm().toString());
            State.getState().setLink_service("");
            State.getState().setBaseURL(Utils.centar_vozila);

            Intent intent = new Intent(getApplicationContext(),
                    PlainTextActivity.class);
            startActivity(intent);
        } else {
            // The third field is trimmed and parsed as an integer; a value that is not a number
            // makes Integer.parseInt throw NumberFormatException.
            hasSimpleList = list.get(position).getThird_itm().trim();
            // Codes 1 and 2 both use display code "0" with different pair lists, code 3 uses "1"
            // with the contact list, and code 4 uses "2" with the exam centres.
            if (Integer.parseInt(hasSimpleList) == 1) {
                State.getState().setLink_service("0");
                State.getState()
                        .setList2Strings(db().getCentarVozilaKategorizacija());

            } else if (Integer.parseInt(hasSimpleList) == 2) {
                State.getState().setLink_service("0");
                State.getState().setList2Strings(db().getCentarVozilaCPP());

            } else if (Integer.parseInt(hasSimpleList) == 3) {
                State.getState().setLink_service("1");
                State.getState()
                        .setListaCentarKontakt(db().getCentarVozilaKontakt());

            } else if (Integer.parseInt(hasSimpleList) == 4) {
                State.getState().setLink_service("2");
                State.getState().setListIspitniCentri(db().getIspitniCentri());

            }

            Intent intent = new Intent(getApplicationContext(),
                    CentarSimpleList.class);
            startActivity(intent);
        }

    }

}
