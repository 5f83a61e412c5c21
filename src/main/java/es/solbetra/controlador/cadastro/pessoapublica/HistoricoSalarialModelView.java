package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import java.math.BigDecimal;
import java.util.List;

public class HistoricoSalarialModelView {
	private List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis;
	private BigDecimal valor;

	public void setListaReajustesNiveis(List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis) {
		this.listaReajustesNiveis = listaReajustesNiveis;
	}

	public List<HistoricoSalarialReajustesNiveisModelView> getListaReajustesNiveis() {
		return listaReajustesNiveis;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public HistoricoSalarialModelView(SrhServidorNivelSalarialModel srhServidorNivelSalarialModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
