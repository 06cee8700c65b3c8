/*
 * Keeps one SQLite file in the app's database folder and reads its content tables into model
 * objects for the screens. The file comes either from the bundled asset of the same name or from a
 * download at the location given by State's last-update record. createDataBase picks the source.
 * synchronizeDataBase compares the lupdate stored in the file with State's value and forces a new
 * download when they differ, after which setDBlastUpdate writes State's value into the new file.
 * Every query method reads through myDataBase, which openDataBase or instance must open first;
 * some readers close the database when done and others leave it open.
 */
package mk.amsm.amsm_.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.android.maps.GeoPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import mk.amsm.amsm_.model.BrokerEkspozituraDataSet;
import mk.amsm.amsm_.model.CentarKontaktDataSet;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Class3Strings;
import mk.amsm.amsm_.model.Class4Strings;
import mk.amsm.amsm_.model.Class5Strings;
import mk.amsm.amsm_.model.ClassAmdKontakt;
import mk.amsm.amsm_.model.IspitniCentriDataSet;
import mk.amsm.amsm_.model.ParkingZona;
import mk.amsm.amsm_.model.ZonaDataSet;
import mk.amsm.amsm_.state.State;

import org.xml.sax.SAXException;

/**
 * The helper is built with version 1, and onCreate and onUpgrade are empty, so SQLiteOpenHelper
 * only creates or opens the file here while tables and rows come from the copied file. Query
 * methods call moveToFirst and then loop getCount times, so an empty table gives an empty list
 * instead of an error.
 */
public class Db extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH = "/data/data/mk.amsm.amsm_/databases/";
	/**
	 * Serves both as the asset name opened by copyDataBaseFromAssets and as the file name under
	 * DB_PATH, so the asset copy lands exactly where the helper and openDataBase look for the
	 * database.
	 */
	private static String DB_NAME = "amsm.sqlite";
	/**
	 * The connection every query method uses; openDataBase replaces it on each call, and close()
	 * closes it but keeps the reference, so it must be reopened before the next query.
	 */
	private SQLiteDatabase myDataBase;
	/**
	 * Set only by createDataBase; copyDataBase(false) reads it, so that path needs createDataBase
	 * to have run first, while copyDataBase(true) never touches it because the isOnline test
	 * short-circuits.
	 */
	private File file;
	private final Context myContext;
	/**
	 * Name of the menu table; getMenu spells the table name in its own SQL rather than reading
	 * this constant.
	 */
	public static final String TABLE = "menu";

	/**
	 * Constructor Takes and keeps a reference of the passed context in order
	 * to access to the application assets and resources.
	 * 
	 * @param context
	 */
	public Db(Context context) {
		// No cursor factory and schema version 1, the only version the helper ever sees.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// DB_PATH is static, so each constructor rewrites it for every instance; the parent folder
		// from getDatabasePath plus a trailing slash makes DB_PATH + DB_NAME the full file path
		// used everywhere below.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Returns a helper whose connection is already open, so query methods can be called at once;
	 * it does not call createDataBase, so the file must already exist or openDataBase fails with
	 * an SQLException.
	 */
	public static Db instance(Context context) {
		Db db = new Db(context);
		db.openDataBase();
		return db;
	}

	/**
	 * Creates the database on the system, either from the bundled assets or
	 * by downloading it.
	 * 
	 * */
	public void createDataBase() throws IOException {

		try {
			
			// Stored in the field because copyDataBase(false) checks it again to decide whether to
			// download.
			file = new File(DB_PATH + DB_NAME);
			// Example: first launch with no file and no last-update record goes to the assets; no
			// file but a last-update record present goes to copyDataBase(false), which downloads;
			// an existing file also goes to copyDataBase(false), which then only opens and closes
			// it.
			if (!file.exists() && State.getState().getLastUpdate()== null) {
				copyDataBaseFromAssets();
			} else {
				copyDataBase(false);
			}
			Log.i("DB", "Database successfully copied");

		} catch (IOException e) {

			// Any IOException from either copy reaches the caller as an unchecked Error wrapping
			// it, not as the IOException in the throws clause.
			throw new Error("Error copying database", e);

		}
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * @throws IOException 
	 * */
	private void copyDataBaseFromAssets() throws IOException {

		// Open your local db as the input stream
	    this.getReadableDatabase();
		// getReadableDatabase just before this creates the database folder and an empty file at
		// DB_PATH + DB_NAME, so the FileOutputStream below has a folder to write into; the empty
		// file is then overwritten with the asset bytes.
		InputStream myInput = myContext.getResources().getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// Copies in chunks of at most 1024 bytes until read returns -1, or 0, which is also
		// treated as the end; a 2500-byte asset is written as 1024, 1024 and 452 bytes.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		// Streams are closed only on the normal path; an exception in the loop leaves them to be
		// released by the garbage collector.
		myOutput.close();
		myInput.close();
		// Closes the helper connection opened by getReadableDatabase, and myDataBase too if it was
		// set.
		close();
	}
	
	/**
	 * isOnline true forces a download; synchronizeDataBase passes it after finding a different
	 * lupdate. false downloads only when the file is missing, and otherwise just opens the file
	 * writable through the helper and closes it again.
	 */
	private void copyDataBase(boolean isOnline) throws IOException {
		
		// Download when forced or when no local copy exists yet
		if(isOnline || !file.exists()){
			// A plain first download lets getWritableDatabase create the folder and an empty file
			// first; a forced download opens the existing file through openDataBase instead.
			if (!isOnline) {
				this.getWritableDatabase();
			} else {
				this.openDataBase();
			}
			
			Log.d("INTO DOWNLOAD", "true");
			// getLastUpdate is non-null here on both paths: createDataBase sends a missing file
			// with no record to the assets branch, and synchronizeDataBase checks for null before
			// forcing.
			URL url = new URL(State.getState().getLastUpdate().getLocation());
			InputStream myInput = url.openConnection().getInputStream();
			String outFileName = DB_PATH + DB_NAME;
			// The download goes to a side file, which replaces the database only once it is whole.
			File part = new File(outFileName + ".part");
			OutputStream myOutput = null;
			try {
				myOutput = new FileOutputStream(part);
	
				byte[] buffer = new byte[1024];
				int length;
				// Same 1024-byte chunk loop as the asset copy, reading from the URL connection's
				// input stream.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
			} finally {
				// Close the streams
				if (myOutput != null) {
					// The finally block closes both streams whether or not the copy threw; after a
					// failure only the .part file is left and the database stays as it was.
					myOutput.close();
				}
				myInput.close();
			}
			// A false result from renameTo becomes an IOException, so neither close nor
			// setDBlastUpdate runs and the stored lupdate stays old.
			if (!part.renameTo(new File(outFileName))) {
				throw new IOException("Database not replaced by " + part);
			}
			// Closes the connection opened before the download, so setDBlastUpdate opens the
			// replaced file afresh.
			close();
	
			Log.d("BEFORE UPDATE", "true");
			// Writes State's lupdate into the fresh file so the next synchronizeDataBase finds the
			// two values equal and does not download again.
			this.setDBlastUpdate();
		}else{
			
			Log.d("POSTOI", "true");
			// The file is already there: the helper opens it writable and closes it, leaving its
			// content as is.
			this.getWritableDatabase();
			close();
		}
	}

	/**
	 * Opens the file, reads the stored lupdate, closes, and only then compares it with State's
	 * value, so a forced download never runs while this method still holds the connection.
	 */
	public void synchronizeDataBase() throws IOException,
			ParserConfigurationException, SAXException {
		
		Log.d("INTO SYNCH", "true");
		this.openDataBase();
		Log.d("OPENED", "true");
		
		// Reads every row of lastUpdate; after the loop databaseLupdate holds the lupdate of the
		// last row read, or stays "" when the table is empty.
		String query = "SELECT * FROM lastUpdate";
		Cursor myCursor = myDataBase.rawQuery(query, null);
		Log.d("TABLE ROWS ", String.valueOf(myCursor.getCount()));
		int updateColumnIndex = myCursor.getColumnIndex("lupdate");
		int checksumColumnIndex = myCursor.getColumnIndex("chksum");
		String databaseLupdate = "";
		myCursor.moveToFirst();
		for (int i = 0; i < myCursor.getCount(); i++) {
			databaseLupdate = myCursor.getString(updateColumnIndex);
			myCursor.getString(checksumColumnIndex);
			myCursor.moveToNext();
        }

        myCursor.close();
        // Closes before the comparison because copyDataBase(true) opens the database again itself.
        close();

		Log.d("DO PROVERKA", "true");
		
		// Example: State has "B" and the file stores "A", so the file is downloaded again; equal
		// values, or no last-update record in State, leave the file alone. An empty lastUpdate
		// table gives "", which differs from any non-empty State value and forces a download.
		if (State.getState().getLastUpdate()!=null
				&& !State.getState().getLastUpdate().getLupdate().equals(databaseLupdate)) {
			Log.d("RAZLICNI", State.getState().getLastUpdate().getLupdate() +"/" +databaseLupdate);
			copyDataBase(true);
		} else {
			Log.d("NE SE RAZLICNI", (State.getState().getLastUpdate() != null
					? State.getState().getLastUpdate().getLupdate() : null) +"/" +databaseLupdate);
		}
	}

	/**
	 * Opens its own connection, writes, and closes it, so myDataBase is closed on return and later
	 * queries need openDataBase first.
	 */
	public void setDBlastUpdate() {
		Log.d("INTO UPDATE", "true");
		openDataBase();
		
		ContentValues cv = new ContentValues();
		// State's lupdate is the value written; getLastUpdate must be non-null here, which both
		// callers ensure.
		cv.put("lupdate", State.getState().getLastUpdate().getLupdate());
		
		// Only the row with id=1 is changed; if that row is absent, update touches zero rows and
		// the file keeps no record of the download.
		myDataBase.update("lastUpdate", cv, "id=1", null);
		
		  close();
		  Log.d("UPDATED", "true");
	}

	/**
	 * Opens the existing file read-write without creating it; NO_LOCALIZED_COLLATORS skips locale
	 * collator setup on the opened file.
	 */
	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// Each call replaces the reference in myDataBase with a new connection.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	}

	/**
	 * Shuts the helper's own connection from getReadableDatabase or getWritableDatabase, then
	 * myDataBase if it was ever opened.
	 */
	@Override
	public synchronized void close() {

		super.close();
		if (myDataBase != null) {
			myDataBase.close();
		}
		
	}

	/**
	 * Left empty because tables and rows come from the copied or downloaded file, not from SQL run
	 * here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Empty because a new schema arrives only as a whole file through copyDataBase, never as a
	 * migration.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Menu rows in ascending sort order; each item gets rowid in the first slot, logo in the
	 * second and title in the third. It ends with close(), so the next query needs openDataBase
	 * again.
	 */
	public List<Class3Strings> getMenu() {
		
		List<Class3Strings> list = new ArrayList<Class3Strings>();
		
		Cursor myCursor = myDataBase.rawQuery(
				"select rowid,title,logo,sort from menu order by sort",
				null);
		int myRowId = myCursor.getColumnIndex("rowid");
        int myName = myCursor.getColumnIndex("title");
        int myLogo = myCursor.getColumnIndex("logo");
        myCursor.moveToFirst();

        for (int i = 0; i < myCursor.getCount(); i++) {
            Class3Strings qr = new Class3Strings();
            qr.setFirstStr(myCursor.getString(myRowId));
            qr.setSecondStr(myCursor.getString(myLogo));
            qr.setThirdStr(myCursor.getString(myName));
            list.add(qr);
            myCursor.moveToNext();
        }

        myCursor.close();
        close();
	
		return list;
	}
	
	/**
	 * Each row gives one item with Naslov as id and Tekst as name; it closes the database
	 * afterwards, like getMenu.
	 */
	public List<Class2Strings> getAvtoSkola() {

        List<Class2Strings> list = new ArrayList<Class2Strings>();
		Cursor myCursor = myDataBase.rawQuery(
				"select Naslov,Tekst from avtoskola",
				null);
		int myName = myCursor.getColumnIndex("Naslov");
        int myDescription = myCursor.getColumnIndex("Tekst");
        myCursor.moveToFirst();

        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings qr = new Class2Strings();
            qr.setId(myCursor.getString(myName));
            qr.setName(myCursor.getString(myDescription));
            list.add(qr);
            myCursor.moveToNext();
        }

        myCursor.close();
        close();
	
		return list;
	
	}
	
	/**
	 * Each row of stanicaTehnPregledPartMenu gives one item, naslov as id and tekst as name; the
	 * database is closed afterwards.
	 */
	public List<Class2Strings> getSTPpartMenu() {

        List<Class2Strings> list = new ArrayList<Class2Strings>();
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,tekst from stanicaTehnPregledPartMenu",
				null);
		int myName = myCursor.getColumnIndex("naslov");
        int myDescription = myCursor.getColumnIndex("tekst");
        myCursor.moveToFirst();

        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings qr = new Class2Strings();
            qr.setId(myCursor.getString(myName));
            qr.setName(myCursor.getString(myDescription));
            list.add(qr);
            myCursor.moveToNext();
        }

        myCursor.close();
        close();
	
		return list;
	
	}
	
	/**
	 * Same mapping as getSTPpartMenu but from SPIpartMenu, and it also closes the database
	 * afterwards.
	 */
	public List<Class2Strings> getSPIpartMenu() {

        List<Class2Strings> list = new ArrayList<Class2Strings>();
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,tekst from SPIpartMenu",
				null);
		int myName = myCursor.getColumnIndex("naslov");
        int myDescription = myCursor.getColumnIndex("tekst");
        myCursor.moveToFirst();

        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings qr = new Class2Strings();
            qr.setId(myCursor.getString(myName));
            qr.setName(myCursor.getString(myDescription));
            list.add(qr);
            myCursor.moveToNext();
        }

        myCursor.close();
        close();
	
		return list;
	
	}
	/**
	 * One item per CentarVozilaispitni row with name, address, mail and a phone array; the
	 * database is closed afterwards.
	 */
	public List<IspitniCentriDataSet> getIspitniCentri() {
		
		List<IspitniCentriDataSet> list = new ArrayList<IspitniCentriDataSet>();
		Cursor myCursor = myDataBase.rawQuery(
				"select name, addres, tel, mail FROM CentarVozilaispitni",
				null);
		int myName = myCursor.getColumnIndex("name");
	    int myAdress = myCursor.getColumnIndex("addres");
	    int myTel = myCursor.getColumnIndex("tel");
	    int myMail = myCursor.getColumnIndex("mail");
	    myCursor.moveToFirst();

	    for (int i = 0; i < myCursor.getCount(); i++) {
	    	IspitniCentriDataSet qr = new IspitniCentriDataSet();
	        qr.setName(myCursor.getString(myName));
	        qr.setAddress(myCursor.getString(myAdress));
	        qr.setMail(myCursor.getString(myMail));
	        // tel holds several numbers separated by ';', so "02 111;02 222" becomes a two-element
	        // array; a NULL tel makes split throw a NullPointerException.
	        qr.setTel(myCursor.getString(myTel).split(";"));
	        list.add(qr);
	        myCursor.moveToNext();
	    }

	    myCursor.close();
	    close();
		
		return list;
	}
	
	
	
	/**
	 * Reads every amd row into a contact with name, address, two phones, fax, email, eight service
	 * strings and lat/long kept as text; unlike getMenu it leaves the database open.
	 */
	public List<ClassAmdKontakt> getAmds() {

		Cursor myCursor = myDataBase.rawQuery(
				"select name,adress,tel1,tel2,fax,email,usl1,usl2,usl3,usl4,usl5,usl6,usl7,usl8,lat,long from amd",
				null);
		List<ClassAmdKontakt> list = new ArrayList<ClassAmdKontakt>();
		
		int myName = myCursor.getColumnIndex("name");
        int myAdres = myCursor.getColumnIndex("adress");
        int myTel1 = myCursor.getColumnIndex("tel1");
        int myTel2 = myCursor.getColumnIndex("tel2");
        int myFax = myCursor.getColumnIndex("fax");
        int myEmail = myCursor.getColumnIndex("email");
        int myUsl1 = myCursor.getColumnIndex("usl1");
        int myUsl2 = myCursor.getColumnIndex("usl2");
        int myUsl3 = myCursor.getColumnIndex("usl3");
        int myUsl4 = myCursor.getColumnIndex("usl4");
        int myUsl5 = myCursor.getColumnIndex("usl5");
        int myUsl6 = myCursor.getColumnIndex("usl6");
        int myUsl7 = myCursor.getColumnIndex("usl7");
        int myUsl8 = myCursor.getColumnIndex("usl8");
        int myLat = myCursor.getColumnIndex("lat");
        int myLng = myCursor.getColumnIndex("long");
        
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
            ClassAmdKontakt qr = new ClassAmdKontakt();
            // A new array for each row keeps the items from sharing one array.
            String[] uslugi = new String[8];
            qr.setName(myCursor.getString(myName));
            qr.setAdress(myCursor.getString(myAdres));
            qr.setTel1(myCursor.getString(myTel1));
            qr.setTel2(myCursor.getString(myTel2));
            qr.setFax(myCursor.getString(myFax));
            qr.setEmail(myCursor.getString(myEmail));
            uslugi[0] = myCursor.getString(myUsl1);
            uslugi[1] = myCursor.getString(myUsl2);
            uslugi[2] = myCursor.getString(myUsl3);
            uslugi[3] = myCursor.getString(myUsl4);
            uslugi[4] = myCursor.getString(myUsl5);
            uslugi[5] = myCursor.getString(myUsl6);
            uslugi[6] = myCursor.getString(myUsl7);
            uslugi[7] = myCursor.getString(myUsl8);
            qr.setUslugi(uslugi);
            qr.setLat(myCursor.getString(myLat));
            qr.setLng(myCursor.getString(myLng));
            list.add(qr);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Position n in a list shown to the user maps to rowid n+1, so the lookup is correct only
	 * while amd rowids run 1, 2, 3 with no gaps. When no row matches, getString throws because the
	 * cursor has no first row.
	 */
	public List<String> getAmdKontakt(long row) {
		
		// list positions start at 0, rowids at 1
		row++;
		Cursor myCursor = myDataBase.rawQuery(
				"select adress,tel1,tel2,fax,email from amd where rowid=?",
				new String[] { String.valueOf(row) });
		List<String> list = new ArrayList<String>();
		
        int myAdres = myCursor.getColumnIndex("adress");
        int myTel1 = myCursor.getColumnIndex("tel1");
        int myTel2 = myCursor.getColumnIndex("tel2");
        int myFax = myCursor.getColumnIndex("fax");
        int myEmail = myCursor.getColumnIndex("email");
        
        myCursor.moveToFirst();
        
        // The result always has five entries in fixed order: address at 0, then tel1, tel2, fax
        // and email at 4, with null for empty columns.
        list.add(myCursor.getString(myAdres));
        list.add(myCursor.getString(myTel1));
        list.add(myCursor.getString(myTel2));
        list.add(myCursor.getString(myFax));
        list.add(myCursor.getString(myEmail));

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Uses the same position-to-rowid rule as getAmdKontakt; select * returns every column, but
	 * only usl1 to usl8 are taken by name, giving eight entries in that order.
	 */
	public List<String> getAmdUslugi(long row) {
		
		row++;
		Cursor myCursor = myDataBase.rawQuery(
				"select * from amd where rowid=?",
				new String[] { String.valueOf(row) });
		List<String> list = new ArrayList<String>();
		
        int myUsl1 = myCursor.getColumnIndex("usl1");
        int myUsl2 = myCursor.getColumnIndex("usl2");
        int myUsl3 = myCursor.getColumnIndex("usl3");
        int myUsl4 = myCursor.getColumnIndex("usl4");
        int myUsl5 = myCursor.getColumnIndex("usl5");
        int myUsl6 = myCursor.getColumnIndex("usl6");
        int myUsl7 = myCursor.getColumnIndex("usl7");
        int myUsl8 = myCursor.getColumnIndex("usl8");
        myCursor.moveToFirst();
        
        list.add(myCursor.getString(myUsl1));
        list.add(myCursor.getString(myUsl2));
        list.add(myCursor.getString(myUsl3));
        list.add(myCursor.getString(myUsl4));
        list.add(myCursor.getString(myUsl5));
        list.add(myCursor.getString(myUsl6));
        list.add(myCursor.getString(myUsl7));
        list.add(myCursor.getString(myUsl8));

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Same rowid rule; index 0 holds lat and index 1 holds long, both as stored text.
	 */
	public List<String> getLokacija(long row) {
		
		row++;
		Cursor myCursor = myDataBase.rawQuery(
				"select lat, long from amd where rowid=?",
				new String[] { String.valueOf(row) });
		List<String> list = new ArrayList<String>();
		
        int myLat = myCursor.getColumnIndex("lat");
        int myLng = myCursor.getColumnIndex("long");
        myCursor.moveToFirst();
        
        list.add(myCursor.getString(myLat));
        list.add(myCursor.getString(myLng));

        myCursor.close();

        return list;
	
	}
	
	/**
	 * One item per drzavi row with id and name; the item is filled before moveToNext, so adding it
	 * after the move does not change its values.
	 */
	public List<Class2Strings> getDrzavi() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select id,name from drzavi",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
        int myName = myCursor.getColumnIndex("name");
        int myId = myCursor.getColumnIndex("id");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings qr = new Class2Strings();
            qr.setId(myCursor.getString(myId));
            qr.setName(myCursor.getString(myName));
            myCursor.moveToNext();
            list.add(qr);
        }
       

        myCursor.close();

        return list;
	
	}
	
	/**
	 * The argument is matched against idd, and every matching text is returned in the order the
	 * query yields; no match gives an empty list.
	 */
	public List<String> getInfoStranstvoText(long id){
		
		List<String> list = new ArrayList<String>();
		Cursor cursor = myDataBase.rawQuery(
				"select text from relinfostr where idd=? ",
				new String[]{String.valueOf(id)});
		cursor.moveToFirst();
		for(int i=0; i<cursor.getCount(); i++){
			int txt = cursor.getColumnIndex("text");
			list.add(cursor.getString(txt));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Only opis goes into the list, one entry per infoStranstvo row in query order.
	 */
	public List<String> getInfoStranstvoTitle(){
		
		List<String> list = new ArrayList<String>();
		Cursor cursor = myDataBase.rawQuery(
				"select id,opis from infoStranstvo",
				null);
		cursor.moveToFirst();
		for(int i=0; i<cursor.getCount(); i++){
			int opis = cursor.getColumnIndex("opis");
			list.add(cursor.getString(opis));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	
	/**
	 * With several rows the text of the last row read wins; an empty table returns "".
	 */
	public String getAmsmTrejdText(){
		
		String res = "";
		Cursor cursor = myDataBase.rawQuery(
				"select text from amsmTrejd",
				null);
		cursor.moveToFirst();
		for(int i=0; i<cursor.getCount(); i++){
			int txt = cursor.getColumnIndex("text");
			res = cursor.getString(txt);
			cursor.moveToNext();
		}
		cursor.close();
		return res;
	}
	
	/**
	 * Each distinct col_1 value of rastojanieMK appears once in the list.
	 */
	public List<String> getDistinctGradovi(){
		
		List<String>list = new ArrayList<String>();
		Cursor cursor = myDataBase.rawQuery(
				"select distinct col_1 from rastojanieMK order by rowid",
				null);
		int colComun = cursor.getColumnIndex("col_1");
		cursor.moveToFirst();
		for(int i=0; i<cursor.getCount(); i++){
			list.add(cursor.getString(colComun));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Looks up col_3 for the exact pair col_1 = gradOd and col_2 = gradDo, so ("A", "B") needs a
	 * stored row in that direction; with no match, getString throws because the cursor is empty.
	 */
	public String getRastojanie(String gradOd, String gradDo){
		
		String resultText = "";
		Cursor cursor = myDataBase.rawQuery(
				"select col_3 from rastojanieMK where col_1=? and col_2=?",
				new String[]{gradOd,gradDo});
		cursor.moveToFirst();
		int resText = cursor.getColumnIndex("col_3");
		resultText = cursor.getString(resText);
		cursor.close();
		return resultText;
		
		
	}
		
	
	
	/**
	 * For each zoniIndex row, a second query on zoni collects that zone's points into a closed
	 * polygon, and the outer row's color and master flag are copied in; both cursors are closed
	 * when done.
	 */
	public List<ZonaDataSet> getTocki() {

		List<ZonaDataSet> list = new ArrayList<ZonaDataSet>();
		
		String ime = new String();
		String color = new String();
        int mMaster;
		Cursor myZoneCursor;
		
		Cursor myCursor = myDataBase.rawQuery(
				"select zona,color,master from zoniIndex",
				null);
		int zoni = myCursor.getColumnIndex("zona");
		
		int boja = myCursor.getColumnIndex("color");
		
		int master = myCursor.getColumnIndex("master");
		
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
            ZonaDataSet qr = new ZonaDataSet();
            ArrayList<GeoPoint> mGeo = new ArrayList<GeoPoint>();
            color = myCursor.getString(boja);
            // master is read as an int, while getListaZoni keeps only rows where it is 0.
            mMaster = myCursor.getInt(master);
            myZoneCursor = myDataBase.rawQuery(
            		"select Zona, Long, Lat from zoni where Zona = ?",
            		new String[] { myCursor.getString(zoni) });
            myZoneCursor.moveToFirst();
            int Lat = myZoneCursor.getColumnIndex("Lat");
            int Lon = myZoneCursor.getColumnIndex("Long");
            int Zona = myZoneCursor.getColumnIndex("Zona");
            for (int j = 0; j < myZoneCursor.getCount(); j++) {
            	// Coordinates stored as decimal-degree text become the integer microdegrees
            	// GeoPoint takes; 41.5 becomes 41500000, and the cast drops any fraction beyond
            	// six decimals.
            	mGeo.add(new GeoPoint( (int) (Double.parseDouble(myZoneCursor.getString(Lat))*1E6), (int) (Double.parseDouble(myZoneCursor.getString(Lon))*1E6)));
            	// ime takes the zone name from the points table, so the name set on the item comes
            	// from zoni rather than zoniIndex.
            	ime = myZoneCursor.getString(Zona);
            	// close the polygon by repeating the first point
            	if(myZoneCursor.isLast()) mGeo.add(mGeo.get(0));
            	myZoneCursor.moveToNext();
            }
            // Each inner cursor is closed before the next zone's query opens a new one.
            if(!myZoneCursor.isClosed())myZoneCursor.close();
            qr.setGeoPoint(mGeo);
            // Name and color are trimmed, so stored values with padding such as "red " still
            // compare and display as "red".
            qr.setIme(ime.trim());
            qr.setColor(color.trim());
            qr.setMaster(mMaster);
            list.add(qr);
            myCursor.moveToNext();
        }

        if(!myCursor.isClosed()) myCursor.close();

        return list;
	
	}
	
	/**
	 * Only rows with master = 0, ordered by orderm cast to an integer, so "10" sorts after "9"
	 * instead of before "2" as text order would put it.
	 */
	public List<ParkingZona> getListaZoni() {

		List<ParkingZona> list = new ArrayList<ParkingZona>();
		
		Cursor myCursor = myDataBase.rawQuery(
				"select rowid,zona,master,pinLat,pinLong,cena,maxtime,opis,orderm from zoniIndex where master = 0 order by CAST(orderm as integer)",
				null);
		
        int zona = myCursor.getColumnIndex("zona");
        int lat = myCursor.getColumnIndex("pinLat");
        int lon = myCursor.getColumnIndex("pinLong");
        int cena = myCursor.getColumnIndex("cena");
        int maxTime = myCursor.getColumnIndex("maxtime");
        int opis = myCursor.getColumnIndex("opis");
        
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
            ParkingZona qr = new ParkingZona();
            // Each item carries the zone name, pin coordinates as text, price, maximum time and
            // description.
            qr.setZona(myCursor.getString(zona));
            qr.setPinLat(myCursor.getString(lat));
            qr.setPinLon(myCursor.getString(lon));
            qr.setCena(myCursor.getString(cena));
            qr.setMaxTime(myCursor.getString(maxTime));
            qr.setOpis(myCursor.getString(opis));
            list.add(qr);
            myCursor.moveToNext();
        }
        if(!myCursor.isClosed())myCursor.close();

        return list;
	
	}
	
	/**
	 * Same polygon building as getTocki, but from zoniIndexCentar and zoniCentar, where the point
	 * table's zone column is lowercase zona.
	 */
	public List<ZonaDataSet> getTockiCentar() {

		List<ZonaDataSet> list = new ArrayList<ZonaDataSet>();

		String ime = new String();
		String color = new String();
        int mMaster;
		Cursor myZoneCursor;
		Cursor myCursor = myDataBase.rawQuery(
				"select zona,color,master from zoniIndexCentar",
				null);
		int zoni = myCursor.getColumnIndex("zona");
		int boja = myCursor.getColumnIndex("color");
		int master = myCursor.getColumnIndex("master");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
            ZonaDataSet qr = new ZonaDataSet();
            ArrayList<GeoPoint> mGeo = new ArrayList<GeoPoint>();
            color = myCursor.getString(boja);
            mMaster = myCursor.getInt(master);
            myZoneCursor = myDataBase.rawQuery(
            		"select zona, Long, Lat from zoniCentar where zona = ?",
            		new String[] { myCursor.getString(zoni) });
            myZoneCursor.moveToFirst();
            int Lat = myZoneCursor.getColumnIndex("Lat");
            int Lon = myZoneCursor.getColumnIndex("Long");
            int Zona = myZoneCursor.getColumnIndex("zona");
            for (int j = 0; j < myZoneCursor.getCount(); j++) {
            	// Same degrees to microdegrees conversion as getTocki: 41.5 becomes 41500000.
            	mGeo.add(new GeoPoint( (int) (Double.parseDouble(myZoneCursor.getString(Lat))*1E6), (int) (Double.parseDouble(myZoneCursor.getString(Lon))*1E6)));
            	ime = myZoneCursor.getString(Zona);
            	// close the polygon by repeating the first point
            	if(myZoneCursor.isLast()) mGeo.add(mGeo.get(0));
            	myZoneCursor.moveToNext();
            }
            if(!myZoneCursor.isClosed())myZoneCursor.close();
            qr.setGeoPoint(mGeo);
            qr.setIme(ime.trim());
            qr.setColor(color.trim());
            qr.setMaster(mMaster);
            list.add(qr);
            myCursor.moveToNext();
        }

        if(!myCursor.isClosed()) myCursor.close();

        return list;
	
	}
	
	/**
	 * Same filter and integer ordering on orderm as getListaZoni, from zoniIndexCentar.
	 */
	public List<ParkingZona> getListaZoniCentar() {

		List<ParkingZona> list = new ArrayList<ParkingZona>();
		
		Cursor myCursor = myDataBase.rawQuery(
				"select rowid,zona,master,pinLat,pinLong,cena,maxtime,opis,orderm from zoniIndexCentar where master=0 order by CAST(orderm as integer)",
				null);
		
		int zona = myCursor.getColumnIndex("zona");
        int lat = myCursor.getColumnIndex("pinLat");
        int lon = myCursor.getColumnIndex("pinLong");
        int cena = myCursor.getColumnIndex("cena");
        int maxTime = myCursor.getColumnIndex("maxtime");
        int opis = myCursor.getColumnIndex("opis");
        
        myCursor.moveToFirst();
        // Logs how many master = 0 rows were found.
        Log.d("ZONI COUNT", String.valueOf(myCursor.getCount()));
        
        for (int i = 0; i < myCursor.getCount(); i++) {
            ParkingZona qr = new ParkingZona();
            qr.setZona(myCursor.getString(zona));
            qr.setPinLat(myCursor.getString(lat));
            qr.setPinLon(myCursor.getString(lon));
            qr.setCena(myCursor.getString(cena));
            qr.setMaxTime(myCursor.getString(maxTime));
            qr.setOpis(myCursor.getString(opis));
            list.add(qr);
            myCursor.moveToNext();
        }
        if(!myCursor.isClosed())myCursor.close();

        return list;
	
	}
	
	/**
	 * The three slots hold naslov, podnaslov and tekst in that order, one item per tehnPregled
	 * row.
	 */
	public List<Class3Strings> getTehPregled() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,podnaslov,tekst from tehnPregled",
				null);
		List<Class3Strings> list = new ArrayList<Class3Strings>();
        int myHeader = myCursor.getColumnIndex("naslov");
        int mySubHeader = myCursor.getColumnIndex("podnaslov");
        int myDescription = myCursor.getColumnIndex("tekst");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class3Strings qr = new Class3Strings();
            qr.setFirstStr(myCursor.getString(myHeader));
            qr.setSecondStr(myCursor.getString(mySubHeader));
            qr.setThirdStr(myCursor.getString(myDescription));
            list.add(qr);
            myCursor.moveToNext();
        }
        

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Vehicle type goes to id and the document text to name, one item per dokRegistracija row.
	 */
	public List<Class2Strings> getRegistracijaVozila() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select tipVozilo,dokumenti from dokRegistracija",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
        int myHeader = myCursor.getColumnIndex("tipVozilo");
        int myTekst = myCursor.getColumnIndex("dokumenti");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings qr = new Class2Strings();
            qr.setId(myCursor.getString(myHeader));
        	qr.setName(myCursor.getString(myTekst));
            list.add(qr);
            myCursor.moveToNext();
        }
        

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Column indexes are looked up in a different order, but the slots are still filled as naslov,
	 * podnaslov, tekst.
	 */
	public List<Class3Strings> getMeguDok() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,podnaslov,tekst from medjDok",
				null);
		List<Class3Strings> list = new ArrayList<Class3Strings>();
        int myHeader = myCursor.getColumnIndex("naslov");
        int myTekst = myCursor.getColumnIndex("tekst");
        int myPodnaslov = myCursor.getColumnIndex("podnaslov");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class3Strings qr = new Class3Strings();
            qr.setFirstStr(myCursor.getString(myHeader));
            qr.setSecondStr(myCursor.getString(myPodnaslov));
        	qr.setThirdStr(myCursor.getString(myTekst));
            list.add(qr);
            myCursor.moveToNext();
        }
        

        myCursor.close();

        return list;
	
	}
	
	/**
	 * naslov as id and tekst as name, one item per medjDok1 row.
	 */
	public List<Class2Strings> getMeguDok1() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,tekst from medjDok1",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
        int myHeader = myCursor.getColumnIndex("naslov");
        int myTekst = myCursor.getColumnIndex("tekst");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings qr = new Class2Strings();
            qr.setId(myCursor.getString(myHeader));
        	qr.setName(myCursor.getString(myTekst));
            list.add(qr);
            myCursor.moveToNext();
        }
        

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Same three-slot mapping as getMeguDok, from ostUslugi.
	 */
	public List<Class3Strings> getOstanatiUslugi() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,podnaslov,tekst from ostUslugi",
				null);
		List<Class3Strings> list = new ArrayList<Class3Strings>();
        int myHeader = myCursor.getColumnIndex("naslov");
        int myTekst = myCursor.getColumnIndex("tekst");
        int myPodnaslov = myCursor.getColumnIndex("podnaslov");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class3Strings qr = new Class3Strings();
            qr.setFirstStr(myCursor.getString(myHeader));
            qr.setSecondStr(myCursor.getString(myPodnaslov));
        	qr.setThirdStr(myCursor.getString(myTekst));
            list.add(qr);
            myCursor.moveToNext();
        }
        

        myCursor.close();

        return list;
	
	}
	
	
	
	/**
	 * Same position-to-rowid rule as getAmdKontakt, applied to stanTehnpregled; the five entries
	 * come in the order address, tel1, tel2, fax, email.
	 */
	public List<String> getStanicaKonakt(long row) {
		
		row++;
		Cursor myCursor = myDataBase.rawQuery(
				"select * from stanTehnpregled where rowid=?",
				new String[] { String.valueOf(row) });
		List<String> list = new ArrayList<String>();
		
        int myAdres = myCursor.getColumnIndex("adress");
        int myTel1 = myCursor.getColumnIndex("tel1");
        int myTel2 = myCursor.getColumnIndex("tel2");
        int myFax = myCursor.getColumnIndex("fax");
        int myEmail = myCursor.getColumnIndex("email");
        
        myCursor.moveToFirst();
        
        list.add(myCursor.getString(myAdres));
        list.add(myCursor.getString(myTel1));
        list.add(myCursor.getString(myTel2));
        list.add(myCursor.getString(myFax));
        list.add(myCursor.getString(myEmail));

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Same rowid rule; index 0 holds lat and index 1 holds long.
	 */
	public List<String> getStanicaLokacija(long row) {
		
		row++;
		Cursor myCursor = myDataBase.rawQuery(
				"select lat, long from stanTehnpregled where rowid=?",
				new String[] { String.valueOf(row) });
		List<String> list = new ArrayList<String>();
		
        int myLat = myCursor.getColumnIndex("lat");
        int myLng = myCursor.getColumnIndex("long");
        myCursor.moveToFirst();
        
        list.add(myCursor.getString(myLat));
        list.add(myCursor.getString(myLng));

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Array length equals the row count; index i lines up with the row argument of
	 * getStanicaKonakt and getStanicaLokacija only while rowids are 1 to n in query order.
	 */
	public String[] getStaniciNames() {
		
		String[] list;
		Cursor myCursor = myDataBase.rawQuery(
				"select name from stanTehnpregled",
				null);
		list = new String[myCursor.getCount()];
        int myName = myCursor.getColumnIndex("name");
        
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	list[i] = myCursor.getString(myName);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	/**
	 * One item per parkingMK row: delnica is the main string and kat1 to kat4 fill items 1 to 4.
	 */
	public List<Class5Strings> getDelnicaMK() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select delnica,kat1,kat2,kat3,kat4 from parkingMK",
				null);
		List<Class5Strings> list = new ArrayList<Class5Strings>();
        int delnica = myCursor.getColumnIndex("delnica");
        int kat1 = myCursor.getColumnIndex("kat1");
        int kat2 = myCursor.getColumnIndex("kat2");
        int kat3 = myCursor.getColumnIndex("kat3");
        int kat4 = myCursor.getColumnIndex("kat4");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class5Strings qr = new Class5Strings();
            qr.setMainStr(myCursor.getString(delnica));
            qr.setItm1(myCursor.getString(kat1));
            qr.setItm2(myCursor.getString(kat2));
            qr.setItm3(myCursor.getString(kat3));
            qr.setItm4(myCursor.getString(kat4));
            list.add(qr);
            myCursor.moveToNext();
        }
        

        myCursor.close();

        return list;
	
	}
	
	/**
	 * naslov, parola, image and tekst fill the main string and items 1 to 3; item 4 is always "".
	 */
	public List<Class5Strings> getClenstvoPaketi() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,parola,image,tekst from clenski_paketi",
				null);
		List<Class5Strings> list = new ArrayList<Class5Strings>();
        int naslov = myCursor.getColumnIndex("naslov");
        int parola = myCursor.getColumnIndex("parola");
        int image = myCursor.getColumnIndex("image");
        int tekst = myCursor.getColumnIndex("tekst");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class5Strings clpa = new Class5Strings();
            clpa.setMainStr(myCursor.getString(naslov));
            clpa.setItm1(myCursor.getString(parola));
            clpa.setItm2(myCursor.getString(image));
            clpa.setItm3(myCursor.getString(tekst));
            clpa.setItm4("");
            list.add(clpa);
            myCursor.moveToNext();
        }
        

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Returns tekst from the first row only; an empty clenstvo_info table makes getString throw.
	 */
	public String getClenstvoInfo() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select tekst from clenstvo_info",
				null);
		String clinfo="";
        int tekst = myCursor.getColumnIndex("tekst");
        myCursor.moveToFirst();
        
        clinfo = myCursor.getString(tekst);
            
        

        myCursor.close();

        return clinfo;
	
	}
	
	/**
	 * A plain list of naziv values from brokerRefLista, one per row.
	 */
	public List<String> getListaKlienti() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naziv from brokerRefLista",
				null);
		List<String> list = new ArrayList<String>();
		
        int myName = myCursor.getColumnIndex("naziv");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
            list.add(myCursor.getString(myName));
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Question text as id and answer as name, one item per brokerCPP row.
	 */
	public List<Class2Strings> getCPP() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select prasanje,text from brokerCPP",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
		
        int prasanje = myCursor.getColumnIndex("prasanje");
        int text = myCursor.getColumnIndex("text");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	 Class2Strings qr = new Class2Strings();
            qr.setId(myCursor.getString(prasanje));
            qr.setName( myCursor.getString(text));
            list.add(qr);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * naziv as id and text as name, from brokerZadolOsig.
	 */
	public List<Class2Strings> getZadolOsig() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naziv,text from brokerZadolOsig",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
		
        int naziv = myCursor.getColumnIndex("naziv");
        int text = myCursor.getColumnIndex("text");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	 Class2Strings qr = new Class2Strings();
            qr.setId(myCursor.getString(naziv));
            qr.setName(myCursor.getString(text));
            list.add(qr);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * naslov as id and tekst as name, from brokerOsig.
	 */
	public List<Class2Strings> getTipoviOsig() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,tekst from brokerOsig",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
		
        int naslov = myCursor.getColumnIndex("naslov");
        int tekst = myCursor.getColumnIndex("tekst");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	 Class2Strings qr = new Class2Strings();
            qr.setId(myCursor.getString(naslov));
            qr.setName(myCursor.getString(tekst));
            list.add(qr);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	public List<Class2Strings> getOsigKompanii() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naziv,slika from brokerOsigKomp",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
		
        int naziv = myCursor.getColumnIndex("naziv");
        int slika = myCursor.getColumnIndex("slika");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	 Class2Strings qr = new Class2Strings();
            // Example: "Logo.PNG" becomes "logo.png" and then "logo"; only .jpg and .png are
            // removed, wherever they occur in the name, and a NULL slika throws on toLowerCase.
            qr.setId(myCursor.getString(naziv));
            // image file name without extension
            qr.setName(myCursor.getString(slika).toLowerCase().replace(".jpg", "").replace(".png", ""));
            list.add(qr);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Copies all thirteen brokerEks columns, from naziv to grad, into one item per row, all as
	 * text.
	 */
	public List<BrokerEkspozituraDataSet> getEkspozituri() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naziv,adresa,tel1,tel2,tel3,faks,web,email,embs,edbs,smetka,sifra,grad from brokerEks",
				null);
		List<BrokerEkspozituraDataSet> list = new ArrayList<BrokerEkspozituraDataSet>();
		
        int naziv = myCursor.getColumnIndex("naziv");
        int adresa = myCursor.getColumnIndex("adresa");
        int tel1 = myCursor.getColumnIndex("tel1");
        int tel2 = myCursor.getColumnIndex("tel2");
        int tel3 = myCursor.getColumnIndex("tel3");
        int faks = myCursor.getColumnIndex("faks");
        int web = myCursor.getColumnIndex("web");
        int email = myCursor.getColumnIndex("email");
        int embs = myCursor.getColumnIndex("embs");
        int edbs = myCursor.getColumnIndex("edbs");
        int smetka = myCursor.getColumnIndex("smetka");
        int sifra = myCursor.getColumnIndex("sifra");
        int grad = myCursor.getColumnIndex("grad");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	BrokerEkspozituraDataSet be = new BrokerEkspozituraDataSet();
            be.setNaziv(myCursor.getString(naziv));
            be.setAdresa(myCursor.getString(adresa));
            be.setTel1(myCursor.getString(tel1));
            be.setTel2(myCursor.getString(tel2));
            be.setTel3(myCursor.getString(tel3));
            be.setFaks(myCursor.getString(faks));
            be.setWeb(myCursor.getString(web));
            be.setEmail(myCursor.getString(email));
            be.setEmbs(myCursor.getString(embs));
            be.setEdbs(myCursor.getString(edbs));
            be.setSmetka(myCursor.getString(smetka));
            be.setSifra(myCursor.getString(sifra));
            be.setGrad(myCursor.getString(grad));
            list.add(be);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Rows follow the sort column; hasSimpleList is kept as its text in the third slot and the
	 * fourth slot is always "".
	 */
	public List<Class4Strings> getCentarVozila() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,text,hasSimpleList from centarVozila order by sort",
				null);
		List<Class4Strings> list = new ArrayList<Class4Strings>();
		

        int naslov = myCursor.getColumnIndex("naslov");
        int text = myCursor.getColumnIndex("text");
        int hasSimpleList = myCursor.getColumnIndex("hasSimpleList");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class4Strings c4s = new Class4Strings();
            c4s.setFirst_itm(myCursor.getString(naslov));
            c4s.setSecond_itm(myCursor.getString(text));
            c4s.setThird_itm(myCursor.getString(hasSimpleList));
            c4s.setFourth_itm("");
            list.add(c4s);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * naslov as id and link as name, one item per centarVozilaOvlastuvanja row.
	 */
	public List<Class2Strings> getCentarVozilaOvlastuvanja() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,link from centarVozilaOvlastuvanja",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
		

        int naslov = myCursor.getColumnIndex("naslov");
        int link = myCursor.getColumnIndex("link");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings c2s = new Class2Strings();
            c2s.setId(myCursor.getString(naslov));
            c2s.setName(myCursor.getString(link));
            list.add(c2s);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Slots hold naslov, podnaslov and link in that order, one item per centarVozilaPropisi row.
	 */
	public List<Class3Strings> getCentarVozilaPropisi() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,podnaslov,link from centarVozilaPropisi",
				null);
		List<Class3Strings> list = new ArrayList<Class3Strings>();
		

        int naslov = myCursor.getColumnIndex("naslov");
        int link = myCursor.getColumnIndex("link");
        int podnaslov = myCursor.getColumnIndex("podnaslov");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class3Strings c3s = new Class3Strings();
            c3s.setFirstStr(myCursor.getString(naslov));
            c3s.setSecondStr(myCursor.getString(podnaslov));
            c3s.setThirdStr(myCursor.getString(link));
            list.add(c3s);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * naslov as id and text as name, one item per centarVozilaKategorizacija row.
	 */
	public List<Class2Strings> getCentarVozilaKategorizacija() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select text,naslov from centarVozilaKategorizacija",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
		

        int naslov = myCursor.getColumnIndex("naslov");
        int text = myCursor.getColumnIndex("text");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings c2s = new Class2Strings();
        	
        	c2s.setId(myCursor.getString(naslov));
            c2s.setName(myCursor.getString(text));
           
            list.add(c2s);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * naslov as id and text as name, one item per row of the queried table.
	 */
	public List<Class2Strings> getCentarVozilaIspitniCentri() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select text,naslov from centarVozilaKategorizacija",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
		

        int naslov = myCursor.getColumnIndex("naslov");
        int text = myCursor.getColumnIndex("text");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings c2s = new Class2Strings();
        	
        	c2s.setId(myCursor.getString(naslov));
            c2s.setName(myCursor.getString(text));
           
            list.add(c2s);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	/**
	 * naslov as id and text as name, one item per centarVozilaCPP row.
	 */
	public List<Class2Strings> getCentarVozilaCPP() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select naslov,text from centarVozilaCPP",
				null);
		List<Class2Strings> list = new ArrayList<Class2Strings>();
		

        int naslov = myCursor.getColumnIndex("naslov");
        int text = myCursor.getColumnIndex("text");
        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	Class2Strings c2s = new Class2Strings();
            c2s.setId(myCursor.getString(naslov));
            c2s.setName(myCursor.getString(text));
            list.add(c2s);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Each item holds the center's name, address, phone, email, working time and fax, plus three
	 * people, each with a name, title and email.
	 */
	public List<CentarKontaktDataSet> getCentarVozilaKontakt() {
		
		Cursor myCursor = myDataBase.rawQuery(
				"select name,address,tel,email,workingTime,clen1,titula1,email1,clen2,titula2,email2,clen3,titula3,email3,fax from centarVozilaKontakt",
				null);
		List<CentarKontaktDataSet> list = new ArrayList<CentarKontaktDataSet>();
		

        int naziv = myCursor.getColumnIndex("name");
        int address = myCursor.getColumnIndex("address");
        int tel = myCursor.getColumnIndex("tel");
        int email = myCursor.getColumnIndex("email");
        int worktime = myCursor.getColumnIndex("workingTime");
        
        int c1 = myCursor.getColumnIndex("clen1");
        int ct1 = myCursor.getColumnIndex("titula1");
        int ce1 = myCursor.getColumnIndex("email1");
        
        int c2 = myCursor.getColumnIndex("clen2");
        int ct2 = myCursor.getColumnIndex("titula2");
        int ce2 = myCursor.getColumnIndex("email2");

        int c3 = myCursor.getColumnIndex("clen3");
        int ct3 = myCursor.getColumnIndex("titula3");
        int ce3 = myCursor.getColumnIndex("email3");
        int fa = myCursor.getColumnIndex("fax");

        myCursor.moveToFirst();
        
        for (int i = 0; i < myCursor.getCount(); i++) {
        	CentarKontaktDataSet c2s = new CentarKontaktDataSet();
            c2s.setName(myCursor.getString(naziv));
            c2s.setAddress(myCursor.getString(address));
            c2s.setTel(myCursor.getString(tel));
            c2s.setEmail(myCursor.getString(email));
            c2s.setWorkingTime(myCursor.getString(worktime));
            c2s.setClen1(myCursor.getString(c1));
            c2s.setTitula1(myCursor.getString(ct1));
            c2s.setEmail1(myCursor.getString(ce1));
            c2s.setClen2(myCursor.getString(c2));
            c2s.setTitula2(myCursor.getString(ct2));
            c2s.setEmail2(myCursor.getString(ce2));
            c2s.setClen3(myCursor.getString(c3));
            c2s.setTitula3(myCursor.getString(ct3));
            c2s.setEmail3(myCursor.getString(ce3));
            c2s.setFax(myCursor.getString(fa));
            list.add(c2s);
            myCursor.moveToNext();
        }

        myCursor.close();

        return list;
	
	}
	
	/**
	 * Same id and name pairs as getDrzavi, in the same query order.
	 */
	public List<Class2Strings> getIdDrzavi() {
		

		List<Class2Strings> retID = new ArrayList<Class2Strings>();
		Cursor cur = myDataBase.rawQuery("select id,name from drzavi", null);      
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); i++) {
			Class2Strings c2s = new Class2Strings();
			int myId = cur.getColumnIndex("id");
			c2s.setId(cur.getString(myId));
			int myName = cur.getColumnIndex("name");
		    c2s.setName(cur.getString(myName));
		    retID.add(c2s);
		    cur.moveToNext();
		}
		cur.close();
		return retID;
		
	}
	
	/**
	 * The slots are filled as img, destinacija, cena, so the image comes first even though the
	 * query lists it last.
	 */
	public List<Class3Strings> getAvioInformacii() {
		

		List<Class3Strings> lc3s = new ArrayList<Class3Strings>();
		Cursor cur = myDataBase.rawQuery("select destinacija,cena,img from aviobileti", null);      
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); i++) {
			Class3Strings c3s = new Class3Strings();
			int img = cur.getColumnIndex("img");
			c3s.setFirstStr(cur.getString(img));
			int dest = cur.getColumnIndex("destinacija");
			c3s.setSecondStr(cur.getString(dest));
			int cena = cur.getColumnIndex("cena");
		    c3s.setThirdStr(cur.getString(cena));
			lc3s.add(c3s);					    
		    cur.moveToNext();
		}
		cur.close();
		return lc3s;
		
	}
	/**
	 * Rows follow mOrder; col_1, col_2 and col_3 fill the three slots, and any other columns from
	 * select * are ignored.
	 */
	public List<Class3Strings> getSoSBroevi() {
		

		List<Class3Strings> lc3s = new ArrayList<Class3Strings>();
		Cursor cur = myDataBase.rawQuery("select * from broevi order by mOrder", null);      
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); i++) {
			Class3Strings c3s = new Class3Strings();
			int mCol1 = cur.getColumnIndex("col_1");
			c3s.setFirstStr(cur.getString(mCol1));
			int mCol2 = cur.getColumnIndex("col_2");
			c3s.setSecondStr(cur.getString(mCol2));
			int mCol3 = cur.getColumnIndex("col_3");
		    c3s.setThirdStr(cur.getString(mCol3));
			lc3s.add(c3s);					    
		    cur.moveToNext();
		}
		cur.close();
		return lc3s;
		
	}

}
