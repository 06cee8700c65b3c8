/*
 * Builds a list screen with two tappable header rows above a long descriptive text row. A tap
 * stores a page address in the shared State singleton and then opens Show_Your_Card_Web, which
 * reads that address back in its own create(). Every tap clears the link service value. Rows 0 and
 * 1 both set an empty base URL and the same page as the text, and the web screen loads the two
 * joined together.
 */
package mk.amsm.amsm_.show_your_card;

import android.content.Intent;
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

public class Show_Your_Card extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ImageView title, title_;
	private TextView tv_main;
	private ListView lv;
	private MyCustomAdapter adapter;

	protected void create() {
		super.create();

		// requestWindowFeature has to run before setContentView, or Android throws. setFeatureInt
		// can only install the custom title layout after the content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_syc);

		tv_main = (TextView) findViewById(R.id.main_title);
		// The heading text is whatever an earlier screen left in State's title_servis, so this
		// screen depends on that value already being set.
		tv_main.setText(State.getState().getTitle_servis());

		lv = (ListView) findViewById(R.id.amd_list);

		adapter = new MyCustomAdapter(this);

		// The order in which rows are added fixes their positions: this row is 0 and the next is
		// 1, which are the two positions onItemClick matches.
		adapter.addItemPicterlessEnZolt(new Kontakt("SyC! партнери низ Европа",
				0, R.drawable.tabela_gore));
		adapter.addItemPicterlessEnZolt(new Kontakt(
				"SyC! партнери низ Македонија", 0, R.drawable.tabela_dolu));
		// Position 2 has no branch in onItemClick: as a picterless row the adapter keeps it
		// disabled, so the list never delivers a tap on it.
		adapter.addItemPicterless(new Kontakt("\n"+ "Со вклучувањето на Автоклуб во ARC Europe Ви обезбедивме ексклузивна можност и привилегија како наши членови да користите многубројни попусти и бенефиции секаде во Европа, САД и во Канада.\n\nЗа користење на Show your Card! попустите потребно е само да покажете валидна Автоклуб членска картичка со SyC! логото. \n\nShow your Card! или „Покажи ја картичката“, членовите на Автоклуб, заедно со членовите на европските автомото сојузи, влегуваат во светот на ГЛОБАЛНИ БЕНЕФИЦИИ користејќи:\n\n   •  попусти во познати синџири хотели\n   •  попусти во ексклузивни ресторани и кафетерии\n   •  попусти и поволности во продавници и во шопинг-центри\n   •  попусти во кина и во театри\n   •  попусти во музеи\n   •  попусти во манастири\n   •  попусти во галерии \n   •  попусти во салони за убавина\n   •  попусти во фитнес-центри\n   •  попусти на бензински пумпи\n   •  попусти во областа на транспортот\n   •  попусти во забавни паркови\n   •  попусти во национални паркови\n   •  попусти во автокампови\n\n" + "   ... и безброј други бенефиции!\n\nВлезете во светот на глобалните бенефиции – проверете ги попустите и бенефициите по држави.",
				0, 0));

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The link service value is cleared on every tap, whichever row was hit, so the web screen
		// never sees a value left from an earlier screen.
		State.getState().setLink_service("");
		// Both branches write the same values. Any other position leaves the previous base URL and
		// text in State, and the web screen still opens with them.
		if (position == 0) {
			State.getState().setBaseURL("");
			State.getState().setText("http://www.avtoklub.example/mk/chlenstvo07.asp");
		} else if (position == 1) {
			State.getState().setBaseURL("");
			State.getState().setText("http://www.avtoklub.example/mk/chlenstvo07.asp");
		}
		startActivity(new Intent(getApplicationContext(),
				Show_Your_Card_Web.class));
	}

}
