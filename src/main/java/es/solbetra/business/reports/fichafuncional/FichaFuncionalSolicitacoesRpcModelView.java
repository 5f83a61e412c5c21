/*
 * Holds one row of the RPC requests section of the employee record: date, rate, protocol number
 * and reason, all read-only after construction. A row comes either from a stored request, whose
 * four values are copied, or from a first discount, whose date is built from its competencia and
 * whose reason and protocol are supplied by the caller.
 */
package es.solbetra.business.reports.fichafuncional;

import es.brucutu.model.Competencia;
import es.solbetra.business.reports.fichafuncional.dto.FichaFuncionalPrimeiroDescontoRpcDTO;
import es.solbetra.model.SrhSolicitacaoRPCModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A line of the complementary pension (RPC) requests of the employee record.
 */
public class FichaFuncionalSolicitacoesRpcModelView {

	private Date data;
	private BigDecimal aliquota;
	private String numProtocolo;
	private String motivo;

	public FichaFuncionalSolicitacoesRpcModelView(SrhSolicitacaoRPCModel solicitacao) {
		this.data = solicitacao.getData();
		this.aliquota = solicitacao.getValorAliquota();
		this.numProtocolo = solicitacao.getNumProtocolo();
		this.motivo = solicitacao.getMotivo();
	}

	/**
	 * The first discount, dated on the first day of its competencia.
	 */
	public FichaFuncionalSolicitacoesRpcModelView(FichaFuncionalPrimeiroDescontoRpcDTO primeiroDesconto, String motivo, String numProtocolo) {
		// Competencia is built from the year, then the month, so a discount of month 3 is dated on
		// the first day of month 3 of that year.
		this.data = new Competencia(primeiroDesconto.getNrAnoCompetencia(), primeiroDesconto.getNrMesCompetencia()).getPrimeiroDia();
		this.aliquota = primeiroDesconto.getAliquota();
		this.motivo = motivo;
		this.numProtocolo = numProtocolo;
	}

	public Date getData() {
		return data;
	}

	public BigDecimal getAliquota() {
		return aliquota;
	}

	public String getNumProtocolo() {
		return numProtocolo;
	}

	public String getMotivo() {
		return motivo;
	}
}
