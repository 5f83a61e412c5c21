/*
 * Listing view carrying one date, the first day of the next competência, stored and returned as
 * given with no conversion.
 */
package es.solbetra.controlador.cadastro.salariominimo;

import java.util.Date;

public class SalarioMinimoParaListagemModelView {
	private Date primeiroDiaDaProximaCompetencia;

	public Date getPrimeiroDiaDaProximaCompetencia() {
		return primeiroDiaDaProximaCompetencia;
	}

	public void setPrimeiroDiaDaProximaCompetencia(Date primeiroDiaDaProximaCompetencia) {
		this.primeiroDiaDaProximaCompetencia = primeiroDiaDaProximaCompetencia;
	}
}
