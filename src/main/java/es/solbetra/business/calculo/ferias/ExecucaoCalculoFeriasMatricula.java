package es.solbetra.business.calculo.ferias;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Cálculo das férias de uma matrícula. Durante o cálculo as férias calculadas são as da matrícula
 * no contexto (as funções de férias as leem ali); o cálculo fica ligado às férias e, no pagamento
 * por período de gozo, ao período.
 */
public class ExecucaoCalculoFeriasMatricula extends ExecucaoCalculoBase {

	private SrhFeriasModel ferias;
	private List<SrhFeriasModel> feriasAnteriores;

	public ExecucaoCalculoFeriasMatricula(Contexto contexto, MatriculaCalc matricula, SrhFeriasModel ferias) {
		this(contexto, listaDe(matricula), listaDe(matricula), ferias);
	}

	/**
	 * matriculasComCalculo receive a calculation. matriculasCalculo are the matrículas the
	 * functions see.
	 */
	protected ExecucaoCalculoFeriasMatricula(Contexto contexto, List<MatriculaCalc> matriculasComCalculo, List<MatriculaCalc> matriculasCalculo, SrhFeriasModel ferias) {
		super(contexto, TpCalculoType.FERIAS, matriculasComCalculo, matriculasCalculo, true);
		this.ferias = ferias;
	}

	public SrhFeriasModel getFerias() {
		return ferias;
	}

	@Override
	protected void prepararCalculo(MatriculaCalc matricula) {
		Integer idPessoaPublica = matricula.getPessoaPublica().getIdPessoaPublica();
		// The pessoa's current férias list is kept so completarCalculo can put it back.
		feriasAnteriores = getContexto().getFerias().getElementos().get(idPessoaPublica);
		List<SrhFeriasModel> emCalculo = new ArrayList<SrhFeriasModel>();
		emCalculo.add(ferias);
		getContexto().getFerias().getElementos().put(idPessoaPublica, emCalculo);
	}

	@Override
	protected void completarCalculo(SrhCalculoModel calculo, MatriculaCalc matricula) {
		Integer idPessoaPublica = matricula.getPessoaPublica().getIdPessoaPublica();
		// Restores the earlier list and adds these férias without duplicating them (by equals).
		List<SrhFeriasModel> feriasDaMatricula = new ArrayList<SrhFeriasModel>();
		if (feriasAnteriores != null) {
			feriasDaMatricula.addAll(feriasAnteriores);
		}
		if (!feriasDaMatricula.contains(ferias)) {
			feriasDaMatricula.add(ferias);
		}
		getContexto().getFerias().getElementos().put(idPessoaPublica, feriasDaMatricula);
		ligarCalculoAsFerias(calculo, ferias, getContexto());
	}

	/**
	 * Liga o cálculo às férias e, no pagamento por período de gozo, ao período a pagar: o único
	 * período das férias ou, havendo mais, o primeiro com dias na competência ainda não calculado.
	 */
	static void ligarCalculoAsFerias(SrhCalculoModel calculo, SrhFeriasModel ferias, Contexto contexto) {
		calculo.setFerias(ferias);
		// Without per-period payment or without periods, only the férias is linked.
		if (!ferias.isOpcaoPagamentoPorPeriodoGozo() || ferias.getPeriodos() == null || ferias.getPeriodos().isEmpty()) {
			return;
		}
		// A single period is linked even if already calculated or outside the competência.
		if (ferias.getPeriodos().size() == 1) {
			calculo.setPeriodoFerias(ferias.getPeriodos().get(0));
			return;
		}
		for (SrhPeriodoFeriasModel periodo : ferias.getPeriodos()) {
			// With no competência in context, any period not yet calculated qualifies.
			if (!periodo.isPeriodoJaCalculado() && (contexto.getCompetenciaCalculo() == null || periodo.quantidadeDiasDoPeriodoNaCompetencia(contexto.getCompetenciaCalculo()) > 0)) {
				calculo.setPeriodoFerias(periodo);
				return;
			}
		}
		// Fallback: the first period not yet calculated, even with no days in the competência. If
		// all were calculated, no period is linked.
		for (SrhPeriodoFeriasModel periodo : ferias.getPeriodos()) {
			if (!periodo.isPeriodoJaCalculado()) {
				calculo.setPeriodoFerias(periodo);
				return;
			}
		}
	}
}
