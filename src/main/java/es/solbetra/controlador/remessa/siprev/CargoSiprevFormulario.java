/*
 * Backs the SIPREV position screen. It carries the search filter, the position being edited,
 * screen messages, the origin entity and position type chosen for import, the positions selected
 * for conversion, a results page and the origin-entity options. ConversaoCargoSiprevTarefa reads
 * codEntidadeOrigem, tpCargo and listaCargoModelView from it, so these must be set before that
 * task runs.
 */
package es.solbetra.controlador.remessa.siprev;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.controlador.remessa.siprev.modelview.CargoSiprevModelView;
import es.brucutu.front.OpcaoParaSelect;
import es.solbetra.types.TpCargoType;
import java.util.List;

public class CargoSiprevFormulario {
	/**
	 * Created non-null, so filter fields can be bound before any search.
	 */
	private CargoSiprevModelView cargoSiprevPesquisa = new CargoSiprevModelView();
	private EsMensagens esMensagens = new EsMensagens();
	private CargoSiprevModelView cargoSiprevModelView = new CargoSiprevModelView();
	/**
	 * Required by the conversion task, which throws an InconsistenciasException when it is null.
	 */
	private Integer codEntidadeOrigem;
	/**
	 * Passed to the unconverted-position search and listed in the task parameters only when not
	 * null.
	 */
	private TpCargoType tpCargo;
	/**
	 * Null or empty means the task converts every position not yet converted.
	 */
	private List<CargoSiprevModelView> listaCargoModelView;
	private Paginacao<CargoSiprevModelView> paginacaoCargoSiprev;
	private List<OpcaoParaSelect> listaEntidadeOrigem;

	public CargoSiprevModelView getCargoSiprevPesquisa() {
		return cargoSiprevPesquisa;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public CargoSiprevModelView getCargoSiprevModelView() {
		return cargoSiprevModelView;
	}

	public void setListaCargoModelView(List<CargoSiprevModelView> listaCargoModelView) {
		this.listaCargoModelView = listaCargoModelView;
	}

	public Integer getCodEntidadeOrigem() {
		return codEntidadeOrigem;
	}

	public TpCargoType getTpCargo() {
		return tpCargo;
	}

	public List<CargoSiprevModelView> getListaCargoModelView() {
		return listaCargoModelView;
	}

	public void setCargoSiprevModelView(CargoSiprevModelView cargoSiprevModelView) {
		this.cargoSiprevModelView = cargoSiprevModelView;
	}

	public void setPaginacaoCargoSiprev(Paginacao<CargoSiprevModelView> paginacaoCargoSiprev) {
		this.paginacaoCargoSiprev = paginacaoCargoSiprev;
	}

	public void setListaEntidadeOrigem(List<OpcaoParaSelect> listaEntidadeOrigem) {
		this.listaEntidadeOrigem = listaEntidadeOrigem;
	}

	public void setCodEntidadeOrigem(Integer codEntidadeOrigem) {
		this.codEntidadeOrigem = codEntidadeOrigem;
	}

	public void setTpCargo(TpCargoType tpCargo) {
		this.tpCargo = tpCargo;
	}

	public List<OpcaoParaSelect> getListaEntidadeOrigem() {
		return listaEntidadeOrigem;
	}

	public Paginacao<CargoSiprevModelView> getPaginacaoCargoSiprev() {
		return paginacaoCargoSiprev;
	}
}
