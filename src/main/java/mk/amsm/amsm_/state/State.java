/*
 * Keeps one shared State object that the app's screens use to hand data to each other: one caller
 * stores a list, a selected item, a URL or the current location through a setter, and another
 * reads it back through the matching getter. getState creates that object on first use, and
 * setState or load can swap in another one. save writes the shared object into a Bundle under the
 * key "state", and load reads it back from the same key. Everything is stored by reference, so a
 * list passed to a setter is the same list any later getter returns.
 */
package mk.amsm.amsm_.state;

import android.location.Location;
import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

import mk.amsm.amsm_.model.BrokerEkspozituraDataSet;
import mk.amsm.amsm_.model.CentarKontaktDataSet;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Class3Strings;
import mk.amsm.amsm_.model.ClassAmdKontakt;
import mk.amsm.amsm_.model.IspitniCentriDataSet;
import mk.amsm.amsm_.model.ItemPatariniEvropaDataSet;
import mk.amsm.amsm_.model.KlubMobilityDataSet;
import mk.amsm.amsm_.model.LastUpdateDataSet;
import mk.amsm.amsm_.model.NewsDataSet;
import mk.amsm.amsm_.model.ParkingZona;
import mk.amsm.amsm_.model.PartnerDataSet;
import mk.amsm.amsm_.model.ZonaDataSet;

/**
 * Every non-transient field, including each model object and each list element, must itself be
 * serializable, or writing the object fails with NotSerializableException.
 */
public class State implements Serializable {
	/**
	 * Fixed at 1. A stream written with another value fails to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The instance that getState, save and load share. It stays null until getState creates it or
	 * load assigns it, so references that callers kept to an earlier instance go stale once load
	 * or setState replaces it.
	 */
	private static State state;
	private String text;
	private List<String> list_text;
	private List<String> list_title;
	private ClassAmdKontakt amd_kontakt;
	private PartnerDataSet partner;
	private NewsDataSet novost;
	private List<PartnerDataSet> partners;
	private String title_servis;
	private String link_service;
	private String baseURL;
	private KlubMobilityDataSet klubMobility;
	private List<ZonaDataSet> tocki_zona;
	private List<Class2Strings> list2Strings;
	private List<String> amd_kontaktList;
	private List<String> amd_lokacjaList;
	private ParkingZona parkingZona;
	private List<ItemPatariniEvropaDataSet> listEvropaPatarini;
	private List<Class3Strings> list_menu;
	private List<Class3Strings> list3Strings;
	private List<NewsDataSet> listaIzvestuvanja;
	private List<CentarKontaktDataSet> listaCentarKontakt;
	private List<BrokerEkspozituraDataSet> listBrokerEkspozituraDataSet;
	private BrokerEkspozituraDataSet ekspozitura;
	private CentarKontaktDataSet centarkontakt;
	private List<IspitniCentriDataSet> listIspitniCentri;
	private IspitniCentriDataSet ispitenCentar;
	private LastUpdateDataSet lastUpdate;
	
	/**
	 * android.location.Location is Parcelable but not Serializable, so it is left out of save().
	 */
	private transient Location location;
	
	private List<Double> partnerDistance;
	
	public IspitniCentriDataSet getIspitenCentar() {
		return ispitenCentar;
	}

	public void setIspitenCentar(IspitniCentriDataSet ispitenCentar) {
		this.ispitenCentar = ispitenCentar;
	}

	public List<IspitniCentriDataSet> getListIspitniCentri() {
		return listIspitniCentri;
	}

	public void setListIspitniCentri(List<IspitniCentriDataSet> listIspitniCentri) {
		this.listIspitniCentri = listIspitniCentri;
	}

	public LastUpdateDataSet getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(LastUpdateDataSet lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public NewsDataSet getNovost() {
		return novost;
	}

	public void setNovost(NewsDataSet novost) {
		this.novost = novost;
	}

	public List<Double> getPartnerDistance() {
		return partnerDistance;
	}

	public void setPartnerDistance(List<Double> partnerDistance) {
		this.partnerDistance = partnerDistance;
	}

	/**
	 * Location is transient. A State that has gone through serialization and back has a null
	 * location, so after restore it has to be set again before getLocation is useful.
	 */
	public void setLocation(Location location) {
		this.location = location;
	}
	
	public Location getLocation(){
		return this.location;
	}
	
	public void setAmd_kontaktList(List<String> amd_kontaktList) {
		this.amd_kontaktList = amd_kontaktList;
	}

	public List<String> getAmd_kontaktList() {
		return amd_kontaktList;
	}

	public void setAmd_lokacjaList(List<String> amd_lokacjaList) {
		this.amd_lokacjaList = amd_lokacjaList;
	}

	public List<String> getAmd_lokacjaList() {
		return amd_lokacjaList;
	}

	public void setList_menu(List<Class3Strings> list_menu) {
		this.list_menu = list_menu;
	}

	public List<Class3Strings> getList_menu() {
		return list_menu;
	}

	public void setListaIzvestuvanja(List<NewsDataSet> listaIzvestuvanja) {
		this.listaIzvestuvanja = listaIzvestuvanja;
	}

	public List<NewsDataSet> getListaIzvestuvanja() {
		return listaIzvestuvanja;
	}

	public void setParkingZona(ParkingZona parkingZona) {
		this.parkingZona = parkingZona;
	}

	public ParkingZona getParkingZona() {
		return parkingZona;
	}

	public void setListEvropaPatarini(List<ItemPatariniEvropaDataSet> listEvropaPatarini) {
		this.listEvropaPatarini = listEvropaPatarini;
	}

	public List<ItemPatariniEvropaDataSet> getListEvropaPatarini() {
		return listEvropaPatarini;
	}

	/**
	 * With a null bundle, such as on a first launch, the current shared instance is kept
	 * unchanged.
	 */
	public static void load(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Replaces the shared instance outright. If the bundle has no "state" entry,
			// getSerializable returns null, and the next getState call starts over with an empty
			// State.
			state = (State) savedInstanceState.getSerializable("state");
		}
	}

	/**
	 * Stores whatever the shared field holds right now, which is null if neither getState nor load
	 * has run. outState must not be null.
	 */
	public static void save(Bundle outState) {
		outState.putSerializable("state", state);
	}

	public void setCentarkontakt(CentarKontaktDataSet centarkontakt) {
		this.centarkontakt = centarkontakt;
	}

	public CentarKontaktDataSet getCentarkontakt() {
		return centarkontakt;
	}

	public void setListaCentarKontakt(List<CentarKontaktDataSet> listaCentarKontakt) {
		this.listaCentarKontakt = listaCentarKontakt;
	}

	public List<CentarKontaktDataSet> getListaCentarKontakt() {
		return listaCentarKontakt;
	}

	public void setList3Strings(List<Class3Strings> list3Strings) {
		this.list3Strings = list3Strings;
	}

	public List<Class3Strings> getList3Strings() {
		return list3Strings;
	}

	public void setEkspozitura(BrokerEkspozituraDataSet ekspozitura) {
		this.ekspozitura = ekspozitura;
	}

	public BrokerEkspozituraDataSet getEkspozitura() {
		return ekspozitura;
	}

	public void setListBrokerEkspozituraDataSet(List<BrokerEkspozituraDataSet> listBrokerEkspozituraDataSet) {
		this.listBrokerEkspozituraDataSet = listBrokerEkspozituraDataSet;
	}

	public List<BrokerEkspozituraDataSet> getListBrokerEkspozituraDataSet() {
		return listBrokerEkspozituraDataSet;
	}

	public void setList2Strings(List<Class2Strings> list2Strings) {
		this.list2Strings = list2Strings;
	}

	public List<Class2Strings> getList2Strings() {
		return list2Strings;
	}

	public void setPartner(PartnerDataSet partner) {
		this.partner = partner;
	}

	public PartnerDataSet getPartner() {
		return partner;
	}

	public void setPartners(List<PartnerDataSet> partners) {
		this.partners = partners;
	}

	public List<PartnerDataSet> getPartners() {
		return partners;
	}

	public void setLink_service(String link_service) {
		this.link_service = link_service;
	}

	public String getLink_service() {
		return link_service;
	}

	public void setBaseURL(String baseURL) {
		this.baseURL = baseURL;
	}

	public String getBaseURL() {
		return baseURL;
	}

	public void setKlubMobility(KlubMobilityDataSet klubMobility) {
		this.klubMobility = klubMobility;
	}

	public KlubMobilityDataSet getKlubMobility() {
		return klubMobility;
	}

	public void setTocki_zona(List<ZonaDataSet> tocki_zona) {
		this.tocki_zona = tocki_zona;
	}

	public List<ZonaDataSet> getTocki_zona() {
		return tocki_zona;
	}

	public List<String> getList_text() {
		return list_text;
	}

	public void setList_text(List<String> list_text) {
		this.list_text = list_text;
	}

	/**
	 * @return the list_title
	 */
	public List<String> getList_title() {
		return list_title;
	}

	/**
	 * @param list_title
	 *            the list_title to set
	 */
	public void setList_title(List<String> list_title) {
		this.list_title = list_title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setAmd_kontakt(ClassAmdKontakt amd_kontakt) {
		this.amd_kontakt = amd_kontakt;
	}

	public ClassAmdKontakt getAmd_kontakt() {
		return amd_kontakt;
	}

	public String getTitle_servis() {
		return title_servis;
	}

	public void setTitle_servis(String title_servis) {
		this.title_servis = title_servis;
	}

	/**
	 * Lazy creation means callers never get null here. A fresh instance has every field null, so
	 * list getters return null rather than empty lists until a setter has run.
	 */
	public static State getState() {
		if (state == null) {
			state = new State();
		}
		return state;
	}

	/**
	 * Although this is an instance method, it writes the static field, so calling it on any State
	 * changes what getState returns for every caller.
	 */
	public void setState(State state) {
		State.state = state;
	}
}
