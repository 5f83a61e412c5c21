package es.solbetra.controlador.remessa.siprev;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.controlador.remessa.siprev.modelview.CargoSiprevModelView;
import java.util.ArrayList;

public class CargoSiprevFormulario {
	private CargoSiprevModelView cargoSiprevPesquisa;
	private EsMensagens esMensagens;
	private CargoSiprevModelView cargoSiprevModelView;
	private Object codEntidadeOrigem;
	private Object tpCargo;
	private ArrayList listaCargoModelView;
	private Paginacao<CargoSiprevModelView> paginacaoCargoSiprev;
	private Object listaEntidadeOrigem;

	public CargoSiprevModelView getCargoSiprevPesquisa() {
		return cargoSiprevPesquisa;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public CargoSiprevModelView getCargoSiprevModelView() {
		return cargoSiprevModelView;
	}

	public void setListaCargoModelView(ArrayList listaCargoModelView) {
		this.listaCargoModelView = listaCargoModelView;
	}

	public Object getCodEntidadeOrigem() {
		return codEntidadeOrigem;
	}

	public Object getTpCargo() {
		return tpCargo;
	}

	public ArrayList getListaCargoModelView() {
		return listaCargoModelView;
	}

	public void setCargoSiprevModelView(CargoSiprevModelView cargoSiprevModelView) {
		this.cargoSiprevModelView = cargoSiprevModelView;
	}

	public void setPaginacaoCargoSiprev(Paginacao<CargoSiprevModelView> paginacaoCargoSiprev) {
		this.paginacaoCargoSiprev = paginacaoCargoSiprev;
	}

	public void setListaEntidadeOrigem(Object listaEntidadeOrigem) {
		this.listaEntidadeOrigem = listaEntidadeOrigem;
	}
}
