/*
 * Describes one salary-level change of an employee. The constructor copies the change date and the
 * level number from the employee's salary-level record. The raise list and the salary phrase come
 * only through their setters and stay null until a caller sets them.
 */
package es.solbetra.business.reports.fichafuncional;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import java.util.Date;
import java.util.List;

public class HistoricoSalarialView {
	private List historicoReajusteNivel;
	private String fraseSalario;
	private Date dataAlteracao;
	private String nivelSalarial;

	public void setHistoricoReajusteNivel(List historicoReajusteNivel) {
		this.historicoReajusteNivel = historicoReajusteNivel;
	}

	public void setFraseSalario(String fraseSalario) {
		this.fraseSalario = fraseSalario;
	}

	public HistoricoSalarialView(SrhServidorNivelSalarialModel servidorNivelSalarial) {
		this.dataAlteracao = servidorNivelSalarial.getDtAlteracao();
		// A record without a level leaves nivelSalarial null instead of failing on the chained
		// call.
		if (servidorNivelSalarial.getNivelSalarial() != null) {
			this.nivelSalarial = servidorNivelSalarial.getNivelSalarial().getNrNivelSalarial();
		}
	}

	public Date getDataAlteracao() {
		return dataAlteracao;
	}

	public String getNivelSalarial() {
		return nivelSalarial;
	}

	public List getHistoricoReajusteNivel() {
		return historicoReajusteNivel;
	}

	public String getFraseSalario() {
		return fraseSalario;
	}
}
