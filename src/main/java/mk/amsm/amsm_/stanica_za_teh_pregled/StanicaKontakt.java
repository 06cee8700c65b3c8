/*
 * Shows one station's contact entries and a location row, read from the shared State that
 * ListaStanici fills before starting this screen. create() adds a separator, one row per non-blank
 * contact entry with the icon from images at the same index, a second separator and a final row
 * that opens MomentLocation. onItemClick tells rows apart partly by their text and partly by their
 * distance from the end, so it depends on this exact row layout.
 */
package mk.amsm.amsm_.stanica_za_teh_pregled;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.amdMakedonija.MomentLocation;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class StanicaKontakt extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Icons are picked by contact-list index, so the list can have at most five entries; indexes 1
     * and 2 both use amd_tel and are the two entries the click handler dials.
     */
    int[] images = {
            R.drawable.amd_adress,
            R.drawable.amd_tel,
            R.drawable.amd_tel,
            R.drawable.amd_fax,
            R.drawable.amd_email,
    };

    List<String> state_kontakt_list;
    List<String> state_lokacija_list;
    List<String> lokacija_list = new ArrayList<>();

    @Override
    protected void create() {
        super.create();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);//Be sure to include this line BEFORE content is added!
        setContentView(R.layout.amd_list_bez_footer);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.h_tehnickipregled);
        lv = (ListView) findViewById(R.id.amd_list);
        main_title = (TextView) findViewById(R.id.main_title);
        main_title.setText(State.getState().getTitle_servis());
        state_kontakt_list = State.getState().getAmd_kontaktList();
        adapter = new MyCustomAdapter(this);
        adapter.addSeparatorItem(new Kontakt("Контакт", 0, R.drawable.tabela_prazno));
        // Entry 0 is added even when blank and uses amd_problem rather than images[0].
        adapter.addItem(new Kontakt(state_kontakt_list.get(0), R.drawable.amd_problem, R.drawable.tabela_gore));
        // count ends at the adapter position of the last contact row, because the separator sits
        // at position 0; last_index ends at that row's list index.
        int count = 1;
        int last_index = 0;
        for (int i = 1; i < state_kontakt_list.size(); i++) {
            if (state_kontakt_list.get(i).trim().length() > 0) {
                adapter.addItem(new Kontakt(state_kontakt_list.get(i), images[i], R.drawable.tabela_sredina));
                count++;
                last_index = i;
            }
        }
        // the last non-empty entry is re-added with the bottom background
        adapter.removeItem(count);
        // With entries 0 to 4 and entry 3 blank, the rows are separator, 0, 1, 2, 4, count is 4
        // and last_index is 4, so position 4 is swapped for entry 4 with tabela_dolu. If every
        // entry after 0 is blank, count stays 1 and entry 0 itself is re-added.
        adapter.addItem(new Kontakt(state_kontakt_list.get(last_index), images[last_index], R.drawable.tabela_dolu));

        adapter.addSeparatorItem(new Kontakt("Локација", 0, R.drawable.tabela_prazno));
        adapter.addItem(new Kontakt("Види локација", R.drawable.amd_pin, R.drawable.tabela_celo));
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);


    }


    private MyCustomAdapter adapter;
    ListView lv;
    private ImageView title;
    TextView main_title;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The last row is the location row added at the end of create().
        if (position == adapter.getCount() - 1) {
            Intent goTOMap = new Intent(getApplicationContext(), MomentLocation.class);

            startActivity(goTOMap);
        } else {
            // The phone rows are found by their text, since blank entries get no row and shift the
            // rows after them. The length > 1 check skips the call for empty or one-character values.
            if (adapter.getItem(position).equals(state_kontakt_list.get(1)) && state_kontakt_list.get(1).length() > 1) {
                // ACTION_CALL places the call directly, which Android allows only with the
                // CALL_PHONE permission.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + state_kontakt_list.get(1))));
            } else {
                if (adapter.getItem(position).equals(state_kontakt_list.get(2)) && state_kontakt_list.get(2).length() > 1) {
                    System.out.println("vo vtoro if  " + state_kontakt_list.get(2));
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + state_kontakt_list.get(2))));
                } else {
                    // Counting from the end, the rows are location, separator, then the last
                    // contact row at getCount() - 3. That row is the email entry only when entry 4
                    // is non-blank, which the length check enforces.
                    if (position == adapter.getCount() - 3 && state_kontakt_list.get(4).length() > 1) {
                        System.out.println("vo vtoro if  " + state_kontakt_list.get(4));
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{state_kontakt_list.get(4)});
                        startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                    }
                }
            }
        }


    }
}
