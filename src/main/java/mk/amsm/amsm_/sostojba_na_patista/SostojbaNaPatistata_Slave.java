/*
 * Downloads a road-conditions RSS feed and lists each entry as a title with its description. A
 * wait dialog is shown, then a worker thread opens the feed URL, parses it with a SAX
 * HandlerMainKlub and stores the result in lista_parse before posting message 0. The Handler,
 * created on the UI thread, then reads lista_parse, fills the two-line adapter, closes the dialog
 * and styles the list. Any exception in the worker posts message 1 instead, which only shows a
 * toast.
 */
package mk.amsm.amsm_.sostojba_na_patista;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyAdapterTwoLines;
import mk.amsm.amsm_.model.ItemDataSetMob;
import mk.amsm.amsm_.model.ItemListTwoTxt;
import mk.amsm.amsm_.model.MainKlubMobDataSet;
import mk.amsm.amsm_.parse.HandlerMainKlub;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.xml.sax.SAXException;

public class SostojbaNaPatistata_Slave extends BaseActivity {
    private MyAdapterTwoLines adapter;
    private ListView lv;

    private ImageView title;
    private ImageView title_;
    private TextView tv_main;

    List<ItemDataSetMob> listItems;
    String main_title;


    /**
     * Written by the worker thread and read only in the handler after message 0, which is sent
     * after the assignment.
     */
    MainKlubMobDataSet lista_parse;

    private Handler threadHandler;

    @Override
    protected void create() {
        super.create();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.amd_list_bez_footer);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);
        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.top_logo);
        title_ = (ImageView) findViewById(R.id.title_amd);
        title_.setImageResource(R.drawable.pomos_na_pat);

        tv_main = (TextView) findViewById(R.id.main_title);
        tv_main.setText(State.getState().getTitle_servis());

        lv = (ListView) findViewById(R.id.amd_list);
        adapter = new MyAdapterTwoLines(this);

        final AlertDialog ald_main = new AlertDialog.Builder(this).create();
        ald_main.setTitle("Состојба на патиштата");
        ald_main.setMessage("Please wait \nloading data.....");
        ald_main.show();


        // The Handler is created here on the UI thread, so handleMessage runs there and may touch
        // views.
        threadHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {

                    listItems = lista_parse.getItem();

                    for (int i = 0; i < listItems.size(); i++) {
                        String desc = listItems.get(i).getDescription();
                        // Only the exact lowercase "<br>" tag is stripped; any other markup in the
                        // description stays as it is.
                        desc = desc.replace("<br>", "");

                        adapter.addItem(new ItemListTwoTxt(listItems.get(i)
                                .getTitle(), desc, 0));
                    }
                    lv.setAdapter(adapter);

                    ald_main.dismiss();

                    lv.setBackgroundResource(R.xml.list_shape);
                    // The divider is a horizontal gradient that fades from transparent to grey
                    // 0xffababab and back, drawn 2 pixels high.
                    lv.setDivider(new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT, new int[] { 0, 0xffababab,
                            0 }));
                    lv.setDividerHeight(2);
                    lv.setSelector(android.R.color.transparent);

                } else if (msg.what == 1) {
                    Utils.makeToast(getApplicationContext());
                }

            }
        };

        Thread th = new Thread() {

            @Override
            public void run() {
                // Any exception from the download or the parse, such as an I/O or SAX error, lands
                // in the catch and sends message 1 instead of 0, so the list is not filled for
                // that load.
                try {
                    super.run();
                    loadListRss();
                    threadHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    ald_main.dismiss();
                    threadHandler.sendEmptyMessage(1);

                }
            }
        };

        th.start();

    }

    /**
     * Opens a connection to the fixed feed URL, parses the stream with a new SAX parser that feeds
     * HandlerMainKlub, and keeps the handler's result object; it runs on the worker thread, not
     * the UI thread.
     */
    private void loadListRss() throws IOException, ParserConfigurationException,
            SAXException {

        URL url = new URL("http://roads-feed.example/mk/rss_sostojba.asp");

        InputStream is = url.openConnection().getInputStream();
        System.out.println("Se prikaci na servisot:" + url.toString());
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser sp = spf.newSAXParser();

        HandlerMainKlub hmain = new HandlerMainKlub();
        sp.parse(is, hmain);
        lista_parse = hmain.getRetObj();

    }
}
