/*
 * Builds the road-conditions menu: two sections, service information and calculators, each a
 * header row followed by rows taken from string-array resources, and starts the screen tied to a
 * tapped row. Row backgrounds mark the first, middle and last row of each section so that each
 * section draws as one table. The title shown on top comes from the shared State, and before
 * another screen is started the code writes that screen's title (and, for the info button, a base
 * URL key) into State.
 */
package mk.amsm.amsm_.sostojba_na_patista;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.toll_border_cameras.TollBorderCameras;
import mk.amsm.amsm_.utils.InfoActivity;

public class SostojbaNaPatista extends BaseActivity implements
        AdapterView.OnItemClickListener {

    private MyCustomAdapter adapter;
    private ImageView title;
    private ImageView title_;
    private Button footer_btn;
    private Button kontakt_btn;
    private Button info_btn;
    private RelativeLayout rel;
    TextView tv_mainTitle;

    ListView amd_list;

    // Activity opened for each list item id; null means no action
    private final static Class<?>[] ACTIVITIES = {
            null,
            DnevniInfo.class,
            SostojbaNaPatistata_Slave.class,
            GranicniPremini.class,
            TollBorderCameras.class,
            ServisniInfo.class,
            PatniNovosti.class,
            Patarini.class,
            null,
            PatnaOddalecenostMak.class,
            PatariniEvropa.class};

    String[] ser_info;
    String[] kalkulatori;

    @Override
    protected void create() {
        super.create();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.amd_list);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);

        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.pomos_na_pat);
        title_ = (ImageView) findViewById(R.id.title_amd);
        title_.setBackgroundResource(R.drawable.top_logo);

        rel = (RelativeLayout) findViewById(R.id.rel_footer);
        rel.setVisibility(View.VISIBLE);

        footer_btn = (Button) findViewById(R.id.footer_btn);
        footer_btn.setVisibility(View.GONE);
        kontakt_btn = (Button) findViewById(R.id.kontakt_btn);
        kontakt_btn.setVisibility(View.GONE);
        info_btn = (Button) findViewById(R.id.info_btn);
        info_btn.setVisibility(View.VISIBLE);
        info_btn.setBackgroundResource(R.drawable.info_drawable);
        info_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg) {
                // The info button stores the key "sostojba_pat" and this screen's title in State
                // before calling run, so both values are already in place when InfoActivity
                // starts.
                State.getState().setBaseURL("sostojba_pat");
                State.getState().setTitle_servis("Состојба на патиштата");
                run(InfoActivity.class);
            }
        });

        tv_mainTitle = (TextView) findViewById(R.id.main_title);

        amd_list = (ListView) findViewById(R.id.amd_list);
        adapter = new MyCustomAdapter(this);

        ser_info = getResources().getStringArray(R.array.sostojba_patista_ser_info_menu);
        kalkulatori=getResources().getStringArray(R.array.sostojba_patista_kalkulatori_menu);

        // The title text is whatever the previous screen put into State before starting this one.
        tv_mainTitle.setText(State.getState().getTitle_servis());

        adapter.addSeparatorItem(new Kontakt("Сервисни информации", 0,
                R.drawable.tabela_prazno));

        // The first row gets the top-edge background, the loop gives rows 1 to length-2 the middle
        // background, and the last row gets the bottom edge; with a one-entry array the same text
        // is added twice, once as top and once as bottom, and an empty array throws here.
        adapter.addItemPicterlessEn(new Kontakt(ser_info[0], 0,
                R.drawable.tabela_gore));
        for (int i = 1; i < ser_info.length - 1; i++) {
            adapter.addItemPicterlessEn(new Kontakt(ser_info[i], 0,
                    R.drawable.tabela_sredina));
        }

        adapter.addItemPicterlessEn(new Kontakt(
                ser_info[ser_info.length-1], 0, R.drawable.tabela_dolu));


        adapter.addSeparatorItem(new Kontakt("Калкулатори", 0,
                R.drawable.tabela_prazno));

            adapter.addItemPicterlessEn(new Kontakt(
                    kalkulatori[0], 0, R.drawable.tabela_gore));

        // Unlike the service section, the middle calculator rows use the tabela_prazno background
        // that the section headers also use.
        for (int i = 1; i < kalkulatori.length - 1; i++) {
            adapter.addItemPicterlessEn(new Kontakt(kalkulatori[i], 0,
                    R.drawable.tabela_prazno));
        }

        adapter.addItemPicterlessEn(new Kontakt(kalkulatori[kalkulatori.length-1], 0,
                R.drawable.tabela_dolu));


        amd_list.setAdapter(adapter);
        amd_list.setSelector(R.xml.listselector);
        amd_list.setOnItemClickListener(this);

    }

    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // The row id indexes ACTIVITIES, so ids must stay between 0 and 10; entries 0 and 8 are
        // null, and tapping those rows does nothing. For any other id, the row's adapter item,
        // which must be a String for this cast, becomes the next screen's title in State; for
        // example, id 3 opens GranicniPremini.
        if (ACTIVITIES[(int) id] != null) {
            State.getState().setTitle_servis((String) adapter.getItem(position));
            run(ACTIVITIES[(int) id]);
        }
    }

}
