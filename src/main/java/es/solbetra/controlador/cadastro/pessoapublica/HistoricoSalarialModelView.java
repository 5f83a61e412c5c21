package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import java.util.List;

public class HistoricoSalarialModelView {
	private List listaReajustesNiveis;

	public void setListaReajustesNiveis(List listaReajustesNiveis) {
		this.listaReajustesNiveis = listaReajustesNiveis;
	}

	public List getListaReajustesNiveis() {
		return listaReajustesNiveis;
	}

	public HistoricoSalarialModelView(SrhServidorNivelSalarialModel srhServidorNivelSalarialModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
