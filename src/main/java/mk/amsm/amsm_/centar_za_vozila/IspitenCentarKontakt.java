/*
 * Shows the contact details of the exam centre that CentarSimpleList stored in State: a heading
 * row, the address, one row per phone number, then the email. Tapping a phone row places a call
 * and tapping the email row opens a mail chooser, with the choice made from the row's icon
 * drawable id.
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
import mk.amsm.amsm_.model.IspitniCentriDataSet;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class IspitenCentarKontakt extends BaseActivity implements AdapterView.OnItemClickListener {
    ListView lv;
    IspitniCentriDataSet ispiten_centar;
    private MyCustomAdapter adapter;
    private ImageView title;
    int images[] = {R.drawable.amd_adress, R.drawable.amd_tel,
            R.drawable.amd_tel, R.drawable.amd_fax, R.drawable.amd_email};
    TextView main_title;
    int br = 1;
    int br1 = 0;
    String uslugi_array[];
    int pozicija_mail = 0;

    @Override
    protected void create() {
        super.create();
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.amd_list_bez_footer);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);

        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.top_logo);

        lv = (ListView) findViewById(R.id.amd_list);

        main_title = (TextView) findViewById(R.id.main_title);

        main_title.setText( State.getState().getTitle_servis());

        adapter = new MyCustomAdapter(this);
        ispiten_centar = State.getState().getIspitenCentar();

        // The heading is a separator row with the empty background, placed above the contact rows.
        adapter.addSeparatorItem(
                new Kontakt("::Контакт", 0, R.drawable.tabela_prazno));
        adapter.addItem(
                new Kontakt(ispiten_centar.getAddress(), R.drawable.amd_adress,
                        R.drawable.tabela_gore_bez));

        // Phone numbers come as an array, each shown as a middle row, so any count, including
        // zero, fits between the address (top) and the email (bottom).
        for (int i = 0; i < ispiten_centar.getTel().length; i++) {
            adapter.addItem(
                    new Kontakt(ispiten_centar.getTel()[i], R.drawable.amd_tel,
                            R.drawable.tabela_sredina_bez));
        }

        // The email row closes the block with the bottom background.
        adapter.addItem(
                new Kontakt(ispiten_centar.getMail(), R.drawable.amd_email,
                        R.drawable.tabela_dolu_bez));

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The address row carries the address icon, so only phone and email rows react; the tapped
        // row's item is appended to the tel: scheme.
        if (adapter.getDrawableId(position) == R.drawable.amd_tel) {
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + adapter.getItem(position)));
            startActivity(intent);
        } else if (adapter.getDrawableId(position) == R.drawable.amd_email) {
            Intent emailIntent = new Intent(
                    android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            // The tapped row's text is passed as the single recipient, and the chooser lets the
            // user pick a mail app.
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                    new String[]{adapter.getItem(position).toString()});
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
    }

}
