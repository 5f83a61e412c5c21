package es.solbetra.business.reports.fichafuncional;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import java.util.List;

public class HistoricoSalarialView {
	private List historicoReajusteNivel;
	private String fraseSalario;

	public void setHistoricoReajusteNivel(List historicoReajusteNivel) {
		this.historicoReajusteNivel = historicoReajusteNivel;
	}

	public void setFraseSalario(String fraseSalario) {
		this.fraseSalario = fraseSalario;
	}

	public HistoricoSalarialView(SrhServidorNivelSalarialModel srhServidorNivelSalarialModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
