/*
 * One screen renders three kinds of list, selected by the link-service code that Centar_za_Vozila
 * stores in State together with the matching list. Code "0" shows pairs of strings that open the
 * text screen, "1" shows one contact block, and "2" lists exam centres that open
 * IspitenCentarKontakt. onItemClick checks the same code again and reads the list field that
 * create filled for that code.
 */
package mk.amsm.amsm_.centar_za_vozila;

import android.content.Intent;
import android.net.Uri;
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
import mk.amsm.amsm_.model.CentarKontaktDataSet;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.IspitniCentriDataSet;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class CentarSimpleList extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lv;

    private MyCustomAdapter adapter;

    private ImageView title;
    private TextView tv_main;

    private List<Class2Strings> list;
    private List<CentarKontaktDataSet> lista_kontakt;
    private List<IspitniCentriDataSet> lista_ispitni_centri;

    private String what;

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

        // The code must be read before building the list because it decides which State list is
        // fetched and which field holds it.
        what = State.getState().getLink_service();
        /*
         * "0" -> lista od dva stringa (kategorizacija, CPP)
         * "1" -> kontakt
         * "2" -> ispitni centri
         */

        if (what.equalsIgnoreCase("0")) {
            adapter = new MyCustomAdapter(this);
            list = State.getState().getList2Strings();

            // A single item gets the fully rounded background; otherwise backgrounds run top,
            // middle, bottom, so 3 items give top, middle, bottom and 2 items give top, bottom.
            if (list.size() == 1) {
                adapter.addItemPicterlessEn(new Kontakt(list.get(0).getId(), 0,
                        R.drawable.tabela_celo));
            } else {
                int pozicia;
                for (int i = 0; i < list.size(); i++) {

                    if (i == 0)
                        pozicia = R.drawable.tabela_gore;
                    else if (i == list.size() - 1)
                        pozicia = R.drawable.tabela_dolu;
                    else
                        pozicia = R.drawable.tabela_sredina;
                    // The pair's id is the visible label; its name is used only when the row is
                    // tapped.
                    adapter.addItemPicterlessEn(new Kontakt(list.get(i).getId(),
                            0, pozicia));
                }
            }

            // Kontakt
        } else if (what.equalsIgnoreCase("1")) {
            adapter = new MyCustomAdapter(this);
            // Only the first contact element is shown, as four rows: address, phone, fax, email.
            lista_kontakt = State.getState().getListaCentarKontakt();

            adapter.addItem(new Kontakt(lista_kontakt.get(0).getAddress(),
                    R.drawable.amd_problem, R.drawable.tabela_gore_bez));
            adapter.addItem(new Kontakt(lista_kontakt.get(0).getTel(),
                    R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
            adapter.addItem(new Kontakt(lista_kontakt.get(0).getFax(),
                    R.drawable.amd_fax, R.drawable.tabela_sredina_bez));
            adapter.addItem(new Kontakt(lista_kontakt.get(0).getEmail(),
                    R.drawable.amd_email, R.drawable.tabela_dolu_bez));

            // Ispitni centri
        } else if (what.equalsIgnoreCase("2")) {
            adapter = new MyCustomAdapter(this);
            lista_ispitni_centri = State.getState().getListIspitniCentri();

            // The first centre uses the full background when it is the only one, otherwise the top
            // one; middles fill indices 1 to size-2.
            adapter.addItem(new Kontakt(lista_ispitni_centri.get(0).getName(),
                    R.drawable.amd_tabela, lista_ispitni_centri.size() == 1 ? R.drawable.tabela_celo : R.drawable.tabela_gore));
            for (int i = 1; i < lista_ispitni_centri.size() - 1; i++) {
                adapter.addItem(new Kontakt(lista_ispitni_centri.get(i)
                        .getName(), R.drawable.amd_tabela,
                        R.drawable.tabela_sredina));
            }
            // The last row is added only when there are at least two centres, so a single centre
            // is not shown twice; size 2 gives top then bottom.
            if (lista_ispitni_centri.size() > 1)
                adapter.addItem(new Kontakt(lista_ispitni_centri
                        .get(lista_ispitni_centri.size() - 1).getName(),
                        R.drawable.amd_tabela, R.drawable.tabela_dolu));

        }
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        if (what.equalsIgnoreCase("0")) {
            // For a tapped pair, the id becomes the next screen's title and the name its body
            // text; link service is cleared and the vehicle-centre base URL set.
            State.getState().setTitle_servis(list.get(position).getId());
            State.getState().setLink_service("");
            State.getState().setBaseURL(Utils.centar_vozila);
            State.getState().setText(list.get(position).getName());

            Intent intent = new Intent(getApplicationContext(),
                    PlainTextActivity.class);
            startActivity(intent);
            // Kontakt
        } else if (what.equalsIgnoreCase("1")) {
            // Phone and email are read from the first contact element, not from the row text; this
            // email intent starts directly without a chooser.
            if (adapter.getDrawableId(position) == R.drawable.amd_tel) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + lista_kontakt.get(0).getTel()));
                startActivity(intent);
            } else if (adapter.getDrawableId(position) == R.drawable.amd_email) {
                Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{lista_kontakt.get(0).getEmail()});
                startActivity(emailIntent);
            }

            // Ispitni centri
        } else if (what.equalsIgnoreCase("2")) {

            // The position indexes the centre list directly because exactly one row was added per
            // centre, in list order.
            State.getState().setTitle_servis(
                    lista_ispitni_centri.get(position).getName());
            State.getState().setIspitenCentar(lista_ispitni_centri.get(position));

            Intent intent = new Intent(getApplicationContext(),
                    IspitenCentarKontakt.class);
            startActivity(intent);
        }
    }

}
