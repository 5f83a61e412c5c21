/*
 * calcular walks every matricula and each of its unified afastamentos. For each kept afastamento,
 * it asks percentualDaFaixa, which reads the table list held in the context, for the percentage of
 * the elapsed-day count. The result starts from CEM and can only decrease.
 */
package es.solbetra.business.calculo.function.afastamento.percentualdireito;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.controlador.tabelas.percentualdireitoporafastamento.modelview.PercentualDireitoPorAfastamentoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import java.util.Date;

public class SrhPercentualDireitoPorAfastamentoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "PercentualDireitoPorAfastamento";

	private AssinaturaFunction assinatura;
	private List<MatriculaCalc> matriculas;

	public SrhPercentualDireitoPorAfastamentoFunction(Contexto contexto, AssinaturaFunction assinatura, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Percentual do direito conforme a tabela por tipo de afastamento: para cada afastamento
		// (contínuo) dos tipos listados ativo na competência, os dias decorridos desde o início até
		// o fim da competência (ou do afastamento) caem numa faixa de dias com um percentual; vale o
		// menor. Sem afastamento dos tipos, 100.
		rc.appendRecuo();
		List<Integer> tipos = parametroObrigatorio(assinatura.extrairParametros(), TpParamFuncaoCalculoType.LISTACODIGOS).getAsListInteger();
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		bigDecimal = CEM;
		for (MatriculaCalc matricula : matriculas) {
			// The raw afastamento map is checked first. A person with no entry, or an empty list,
			// is skipped before the unified list is requested.
			List<SrhAfastamentoModel> afastamentos = getContexto().getAfastamentos().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
			if (afastamentos == null || afastamentos.isEmpty()) {
				continue;
			}
			for (SrhAfastamentoModel afastamento : getContexto().getAfastamentos().obterAfastamentoUnificados(matricula.getPessoaPublica().getIdPessoaPublica())) {
				Integer nrTipo = afastamento.getTipoAfastamento().getNrTipoAfastamento();
				// Skips types outside the list and afastamentos with zero days inside the
				// competência, so an afastamento that ended in an earlier month does not lower the
				// result.
				if (!tipos.contains(nrTipo) || afastamento.diasAfastadoDentroDaCompetenciaInformada(competencia) == 0) {
					continue;
				}
				// An open afastamento, or one ending after the competência, is counted up to the
				// competência's last day.
				Date fim = afastamento.getDtFinalAfastamento() == null || afastamento.getDtFinalAfastamento().after(competencia.getUltimoDia())
						? competencia.getUltimoDia() : afastamento.getDtFinalAfastamento();
				// Both dates are set to midnight so times of day do not change the count. The +1
				// counts both the first and last day, so an afastamento starting on the
				// competência's last day gives 1.
				int diasDecorridos = TreatDate.getDias(Long.valueOf(TreatDate.ajustaHoraParaZeroHoras(fim).getTime()), Long.valueOf(TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtInicioAfastamento()).getTime())).intValue() + 1;
				BigDecimal percentual = percentualDaFaixa(nrTipo, diasDecorridos);
				rc.append("Afastamento tipo " + nrTipo + " desde " + TreatDate.formatar(afastamento.getDtInicioAfastamento()) + ": " + diasDecorridos + " dia(s), "
						+ (percentual == null ? "sem faixa" : percentual + "%"));
				// A count with no matching faixa leaves the value unchanged, and equal or higher
				// percentages never replace it.
				if (percentual != null && percentual.compareTo(bigDecimal) < 0) {
					bigDecimal = percentual;
				}
			}
		}
		rc.append("Percentual do direito: " + bigDecimal);
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}

	private static final BigDecimal CEM = new BigDecimal("100");

	/**
	 * Returns the percentage of the first faixa, in list order, whose type matches and whose
	 * inclusive day range holds the count. Returns null when none matches or the list is null. A
	 * null start reads as 0 and a null end as unbounded: with faixas 1–15 at 100 and 16–open at
	 * 50, a count of 20 gives 50.
	 */
	private BigDecimal percentualDaFaixa(Integer nrTipo, int dias) {
		if (getContexto().getListaPercentualDireitoPorAfastamento() == null) {
			return null;
		}
		for (PercentualDireitoPorAfastamentoModelView faixa : getContexto().getListaPercentualDireitoPorAfastamento()) {
			if (!nrTipo.equals(faixa.getNrTipoAfastamento())) {
				continue;
			}
			int inicio = faixa.getNrDiasInicio() == null ? 0 : faixa.getNrDiasInicio();
			int fim = faixa.getNrDiasFim() == null ? Integer.MAX_VALUE : faixa.getNrDiasFim();
			if (dias >= inicio && dias <= fim) {
				return faixa.getPercentual();
			}
		}
		return null;
	}
}
