/*
 * Sums the context's transport-voucher entries that belong to the given registrations, taking each
 * entry's own total. An entry counts when its competence is absent or matches the calculation's.
 * The result is reset to zero on each call, and the reference ends as the day count of the last
 * matching entry.
 */
package es.solbetra.business.calculo.function.valetransporte;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaCalculosProcessadosUtil;

public class SrhValorValeTransporteFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorValeTransporte";

	private List<MatriculaCalc> matriculas;

	public SrhValorValeTransporteFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Valor do vale-transporte lançado para a matrícula na competência: a quantidade diária de
		// cada passe vezes os dias do lançamento, ao valor unitário do lançamento.
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		// With no entry list in the context the result is zero.
		if (getContexto().getListaValeTransporteLancamento() == null) {
			return bigDecimal;
		}
		for (SrhValeTransporteLancamentoModel lancamento : getContexto().getListaValeTransporteLancamento()) {
			if (lancamento.getPessoaPublica() == null || !doCalculo(lancamento)) {
				continue;
			}
			// When the same public person appears in several listed registrations, the entry's
			// total is added once for each of them.
			for (MatriculaCalc matricula : matriculas) {
				if (lancamento.getPessoaPublica().getIdPessoaPublica().equals(matricula.getPessoaPublica().getIdPessoaPublica())) {
					// The entry model computes its own total, called here with null. How passes,
					// days and unit values combine is decided there.
					BigDecimal valor = lancamento.getValorTotalValeTransporte(null);
					rc.append("Vale-transporte (" + lancamento.getQuantidadeTotalDias() + " dia(s)): " + valor);
					setReferencia(String.valueOf(lancamento.getQuantidadeTotalDias()));
					bigDecimal = bigDecimal.add(valor);
				}
			}
		}
		return bigDecimal;
	}

	/**
	 * An entry without competence data counts in every calculation. Otherwise its competence must
	 * match the context's.
	 */
	private boolean doCalculo(SrhValeTransporteLancamentoModel lancamento) {
		return lancamento.getValeTransporteLancamentoCompetencia() == null || lancamento.getValeTransporteLancamentoCompetencia().getCompetencia() == null
				|| PrevidenciaCalculosProcessadosUtil.mesmaCompetencia(lancamento.getValeTransporteLancamentoCompetencia().getCompetencia(), getContexto().getCompetenciaCalculo());
	}
}
