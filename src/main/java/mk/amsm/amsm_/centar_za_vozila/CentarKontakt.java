/*
 * Builds a contact card for one vehicle centre taken from State. It shows a name header, an
 * optional address, then a block of phone, email and working hours whose top, middle and bottom
 * backgrounds depend on which fields are filled, then up to three member blocks. Each row's icon
 * drawable id is stored in the adapter, and onItemClick reads it back to decide whether a tap
 * starts a call, opens a mail chooser or does nothing.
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

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.CentarKontaktDataSet;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class CentarKontakt extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lv;
    private MyCustomAdapter adapter;
    private CentarKontaktDataSet kontakt;
    private ImageView title;
    private TextView tv_main;

    private String pregled[] = new String[20];

    @Override
    protected void create() {
        super.create();
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.amd_list);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);

        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.top_logo);

        tv_main = (TextView) findViewById(R.id.main_title);
        tv_main.setText(State.getState().getTitle_servis());

        lv = (ListView) findViewById(R.id.amd_list);

        adapter = new MyCustomAdapter(this);
        kontakt = State.getState().getCentarkontakt();

        // "##" in the stored name marks a line break and is turned into a newline for display;
        // working hours use the same convention.
        adapter.addItemPicterless(new Kontakt(kontakt.getName().replace("##",
                "\n"), 0, R.drawable.tabela_gore));

        int br = 0;
        pregled[br++] = "0";

        // The address row appears only when the address is non-empty.
        if (kontakt.getAddress().toString().length() > 0) {
            adapter.addItem(new Kontakt(kontakt.getAddress(),
                    R.drawable.amd_problem, R.drawable.tabela_sredina));
            pregled[br++] = "0";
        }

        // When email or working hours exist, the phone row is a middle row and is skipped if the
        // phone is empty; otherwise the phone row alone closes the card with the bottom
        // background.
        if (kontakt.getEmail().toString().length() > 0 || kontakt
                .getWorkingTime().toString().length() > 0) {
            if (kontakt.getTel().toString().length() > 0)
                adapter.addItem(new Kontakt(kontakt.getTel(),
                        R.drawable.amd_tel, R.drawable.tabela_sredina));

            // Email without hours makes email the bottom row; with both, email becomes middle and
            // hours bottom; with only hours, hours become the bottom row.
            if (kontakt.getEmail().toString().length() > 0
                    && kontakt.getWorkingTime().toString().length() == 0) {
                adapter.addItem(new Kontakt(kontakt.getEmail(),
                        R.drawable.amd_email, R.drawable.tabela_dolu));

            } else if (kontakt.getEmail().toString().length() > 0
                    && kontakt.getWorkingTime().toString().length() > 0) {

                adapter.addItem(new Kontakt(kontakt.getEmail(),
                        R.drawable.amd_email, R.drawable.tabela_sredina));

                adapter.addItemPicterless(new Kontakt(kontakt.getWorkingTime()
                        .replace("##", "\n"), 0, R.drawable.tabela_dolu));

            } else
                adapter.addItemPicterless(new Kontakt(kontakt.getWorkingTime()
                        .replace("##", "\n"), 0, R.drawable.tabela_dolu));

        } else
            adapter.addItem(new Kontakt(kontakt.getTel(),
                    R.drawable.amd_tel, R.drawable.tabela_dolu));

        // Each member block is added only when its name is non-empty: a blank spacer, then name
        // (top), title (middle) and email (bottom). The email row carries the email icon, so it is
        // tappable.
        if (kontakt.getClen1().toString().length() > 0) {
            adapter.addSeparatorItem(new Kontakt("", 0,
                    R.drawable.tabela_prazno));
            adapter.addItemPicterless(new Kontakt(kontakt.getClen1(), 0,
                    R.drawable.tabela_gore));
            adapter.addItemPicterless(new Kontakt(kontakt.getTitula1(), 0,
                    R.drawable.tabela_sredina));
            adapter.addItem(new Kontakt(kontakt.getEmail1(),
                    R.drawable.amd_email, R.drawable.tabela_dolu));

        }
        // Second member block, same layout and condition as the first.
        if (kontakt.getClen2().toString().length() > 0) {
            adapter.addSeparatorItem(new Kontakt("", 0,
                    R.drawable.tabela_prazno));
            adapter.addItemPicterless(new Kontakt(kontakt.getClen2(), 0,
                    R.drawable.tabela_gore));
            adapter.addItemPicterless(new Kontakt(kontakt.getTitula2(), 0,
                    R.drawable.tabela_sredina));
            adapter.addItem(new Kontakt(kontakt.getEmail2(),
                    R.drawable.amd_email, R.drawable.tabela_dolu));

        }
        // Third member block, same layout and condition.
        if (kontakt.getClen3().toString().length() > 0) {
            adapter.addSeparatorItem(new Kontakt("", 0,
                    R.drawable.tabela_prazno));
            adapter.addItemPicterless(new Kontakt(kontakt.getClen3(), 0,
                    R.drawable.tabela_gore));
            adapter.addItemPicterless(new Kontakt(kontakt.getTitula3(), 0,
                    R.drawable.tabela_sredina));
            adapter.addItem(new Kontakt(kontakt.getEmail3(),
                    R.drawable.amd_email, R.drawable.tabela_dolu));

        }
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Text rows and spacers carry icon 0, so only phone and email rows react; ACTION_CALL
        // places the call directly instead of opening the dialer.
        if (adapter.getDrawableId(position) == R.drawable.amd_tel) {
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + adapter.getItem(position).toString()));
            startActivity(intent);
        } else if (adapter.getDrawableId(position) == R.drawable.amd_email) {
            // EXTRA_EMAIL takes an array of recipients; here it holds the single address shown in
            // the tapped row.
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                    new String[]{adapter.getItem(position).toString()});
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
    }
}
