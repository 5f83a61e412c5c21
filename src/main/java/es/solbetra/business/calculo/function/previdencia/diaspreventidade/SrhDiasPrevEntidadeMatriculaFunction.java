/*
 * Returns, as an Integer, the days of sickness or work-accident leave in the calculation
 * competency that fall in the opening stretch of each leave. For each registration it reads the
 * person's leaves from the context map keyed by person id. It keeps only the two leave types and
 * sums what each leave's getDiasAfastamentoInicio reports for the competency with the 15-day
 * constant. Every leave with days is logged, and the total is always logged.
 */
package es.solbetra.business.calculo.function.previdencia.diaspreventidade;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.util.List;
import es.brucutu.utils.TreatDate;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.types.TpAfastamentoType;

public class SrhDiasPrevEntidadeMatriculaFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "DiasPrevEntidade";

	private List<MatriculaCalc> matriculas;

	public SrhDiasPrevEntidadeMatriculaFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public Integer calcular() {
		// Dias de afastamento por doença ou acidente de trabalho na competência que caem nos 15
		// primeiros dias do afastamento (pagos pela entidade, antes do benefício previdenciário).
		rc.appendRecuo();
		int dias = 0;
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		for (MatriculaCalc matricula : matriculas) {
			List<SrhAfastamentoModel> afastamentos = getContexto().getAfastamentos().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
			// A person with no entry in the leave map is skipped instead of failing.
			if (afastamentos == null) {
				continue;
			}
			for (SrhAfastamentoModel afastamento : afastamentos) {
				TpAfastamentoType tipo = TpAfastamentoType.getType(afastamento.getTipoAfastamento().getTpAfastamento());
				if (!TpAfastamentoType.DOENCA.equals(tipo) && !TpAfastamentoType.ACIDENTE_TRABALHO.equals(tipo)) {
					continue;
				}
				int diasEntidade = afastamento.getDiasAfastamentoInicio(competencia, DIAS_PAGOS_PELA_ENTIDADE, 0).intValue();
				if (diasEntidade > 0) {
					rc.append("Afastamento " + TreatDate.formatar(afastamento.getDtInicioAfastamento()) + " (" + tipo + "): " + diasEntidade + " dia(s) pela entidade");
				}
				// Days are summed across all registrations and leaves, so two qualifying leaves in
				// the same competency both add.
				dias += diasEntidade;
			}
		}
		rc.append("Dias pagos pela entidade: " + dias);
		return dias;
	}

	private static final int DIAS_PAGOS_PELA_ENTIDADE = 15;
}
