/*
 * Lists the records from db().getOstanatiUslugi() as two-line rows, showing the first and second
 * string. On a tap it puts that record's composed text and title into the shared State before
 * starting PlainTextActivity. Unlike the sibling screens it uses the amd_list layout, top_logo and
 * MyAdapterTwoLines, and it sets no base URL, so State keeps whichever base URL was stored last.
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
import mk.amsm.amsm_.adapter.MyAdapterTwoLines;
import mk.amsm.amsm_.model.Class3Strings;
import mk.amsm.amsm_.model.ItemListTwoTxt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;

public class OstanatiUslugi extends BaseActivity implements AdapterView.OnItemClickListener {
    private List<Class3Strings> list_db;

    public OstanatiUslugi() {

    }

    @Override
    protected void create() {
        super.create();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);//Be sure to include this line BEFORE content is added!
        setContentView(R.layout.amd_list);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.top_logo);
        lv = (ListView) findViewById(R.id.amd_list);
        tv_mainTitle = (TextView) findViewById(R.id.main_title);
        adapter = new MyAdapterTwoLines(this);
        tv_mainTitle.setText(State.getState().getTitle_servis());
        list_db = db().getOstanatiUslugi();

        // A single record gets tabela_celo and no bottom row. With two or more, the first gets
        // tabela_gore, the inner ones tabela_sredina and the last, added under the size check
        // below, tabela_dolu. The list must hold at least one record, since index 0 is read
        // directly.
        adapter.addItem(new ItemListTwoTxt(list_db.get(0).getFirstStr(), list_db.get(0).getSecondStr(), list_db.size() == 1 ? R.drawable.tabela_celo : R.drawable.tabela_gore));
        for (int i = 1; i < list_db.size() - 1; i++) {
            adapter.addItem(new ItemListTwoTxt(list_db.get(i).getFirstStr(), list_db.get(i).getSecondStr(), R.drawable.tabela_sredina));
        }
        if (list_db.size() > 1)
            adapter.addItem(new ItemListTwoTxt(list_db.get(list_db.size() - 1).getFirstStr(), list_db.get(list_db.size() - 1).getSecondStr(), R.drawable.tabela_dolu));
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

    }


    private MyAdapterTwoLines adapter;
    private ListView lv;
    private ImageView title;

    private TextView tv_mainTitle;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The text is the second string, an empty line, then the third string with each "##"
        // turned into a line break; second "A" and third "x##y" give A, an empty line, x, y.
        String t_text = list_db.get(position).getThirdStr().replace("##", "\n");
        State.getState().setText(list_db.get(position).getSecondStr() + "\n" + "\n" + t_text);
        State.getState().setLink_service("");
        State.getState().setTitle_servis(list_db.get(position).getFirstStr());

        Intent goTO = new Intent(getApplicationContext(), PlainTextActivity.class);
        startActivity(goTO);
    }


}
