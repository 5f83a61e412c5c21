/*
 * Turns the matrículas of one pessoa into an ordered list of executions: pending férias first,
 * then the décimo first parcel, and the mensal execution last. When there are two or more
 * matrículas and MatriculasCalc reports an agente político or comissionado combined with efetivo,
 * only the agente/comissionado side gets férias, décimo and mensal executions, each built with the
 * efetivos as context. Otherwise férias and décimo are added per matrícula, and all mensal ones go
 * into one execution. Verbas come from the shared VerbasCalculo, and férias come from the
 * Contexto.
 */
package es.solbetra.business.calculo.mensal;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.decimo.primeiraparcela.CalculoPriParDecimoMatricula;
import es.solbetra.business.calculo.decimo.primeiraparcela.ExecucaoCalculoPriParDecimoACE;
import es.solbetra.business.calculo.decimo.primeiraparcela.ExecucaoCalculoPriParDecimoACEfetivoEfetivo;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasACE;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasACEfetivoEfetivo;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasMatricula;
import es.solbetra.business.calculo.function.EfetivoAgentePoliticoComissionadoConselheiro;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Monta, para as matrículas de uma pessoa, as execuções do cálculo mensal: as férias pagas com a
 * folha ainda não calculadas, a primeira parcela do décimo (de quem tem verbas dela) e o mensal.
 * Agente político ou comissionado com matrícula de efetivo é calculado com as do efetivo no
 * contexto; as dos efetivos têm execuções próprias, que o chamador pede uma a uma.
 */
public class ResolveExecucaoCalculoMensal {

	private Contexto contexto;
	private VerbasCalculo verbasCalculo;

	public ResolveExecucaoCalculoMensal(Contexto contexto, VerbasCalculo verbasCalculo) {
		this.contexto = contexto;
		this.verbasCalculo = verbasCalculo;
	}

	/**
	 * A null or empty input gives an empty list; every path returns a non-null list.
	 */
	public List<ExecucaoCalculo> instanciarCalculo(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {
		List<ExecucaoCalculo> execucoes = new ArrayList<ExecucaoCalculo>();
		if (pessoasPublicas == null || pessoasPublicas.isEmpty()) {
			return execucoes;
		}

		// A single matrícula goes straight to the plain path; the combination check runs only for
		// two or more.
		if (pessoasPublicas.size() > 1 && isAgentePoliticoOuComissionadoComEfetivo(new MatriculasCalc(pessoasPublicas))) {
			EfetivoAgentePoliticoComissionadoConselheiro ace = new EfetivoAgentePoliticoComissionadoConselheiro(pessoasPublicas);
			SrhPessoaPublicaModel agentePoliticoComissionado = ace.obterAgentePoliticoComissionadoConselheiro();
			List<MatriculaCalc> efetivos = new ArrayList<MatriculaCalc>();
			for (SrhPessoaPublicaModel efetivo : ace.obterEfetivos()) {
				// These efetivo MatriculaCalc objects carry only mensal verbas, and the same list
				// is handed to the férias, décimo and mensal executions of the
				// agente/comissionado.
				efetivos.add(new MatriculaCalc(efetivo, verbas(efetivo, TpCalculoType.MENSAL)));
			}
			adicionarFerias(execucoes, agentePoliticoComissionado, efetivos);
			adicionarPrimeiraParcelaDecimo(execucoes, agentePoliticoComissionado, efetivos);
			execucoes.add(new ExecucaoCalculoMensalACEEfetivoEfetivo(contexto, new MatriculaCalc(agentePoliticoComissionado, verbas(agentePoliticoComissionado, TpCalculoType.MENSAL)), efetivos));
			return execucoes;
		}

		// In the plain path each matrícula adds its own férias and décimo executions before the
		// next one is visited. For example, matrículas A and B give férias A, décimo A, férias B,
		// décimo B, then one mensal execution covering both.
		List<MatriculaCalc> matriculasMensal = new ArrayList<MatriculaCalc>();
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			adicionarFerias(execucoes, pessoaPublica, null);
			adicionarPrimeiraParcelaDecimo(execucoes, pessoaPublica, null);
			matriculasMensal.add(new MatriculaCalc(pessoaPublica, verbas(pessoaPublica, TpCalculoType.MENSAL)));
		}
		if (matriculasMensal.size() == 1) {
			execucoes.add(new ExecucaoCalculoMensalMatricula(contexto, matriculasMensal.get(0)));
		} else {
			execucoes.add(new ExecucaoCalculoMensalDiversasMatriculas(contexto, matriculasMensal));
		}
		return execucoes;
	}

	private boolean isAgentePoliticoOuComissionadoComEfetivo(MatriculasCalc matriculas) {
		return matriculas.isAgentePoliticoEfetivoEfetivo() || matriculas.isComissionadoEfetivoEfetivo() || matriculas.isComissionadoEfetivo()
				|| matriculas.isAgentePoliticoEfetivo();
	}

	/**
	 * Férias pagas com a folha mensal (calcComMensal) que ainda não têm cálculo.
	 */
	private void adicionarFerias(List<ExecucaoCalculo> execucoes, SrhPessoaPublicaModel pessoaPublica, List<MatriculaCalc> efetivos) {
		List<SrhFeriasModel> feriasMatricula = contexto.getFerias().getFerias(pessoaPublica.getIdPessoaPublica());
		if (feriasMatricula == null) {
			return;
		}
		// Iterates over a copy of the context's férias list, so changes made to that list while
		// the executions are constructed cannot disturb the loop.
		for (SrhFeriasModel ferias : new ArrayList<SrhFeriasModel>(feriasMatricula)) {
			// Null flags count as false, so férias without calcComMensal set to TRUE, or already
			// marked as having a calculation, are skipped.
			if (!Boolean.TRUE.equals(ferias.isCalcComMensal()) || Boolean.TRUE.equals(ferias.getPossuiCalculo())) {
				continue;
			}
			// A fresh MatriculaCalc is built for each férias period, with mensal verbas followed
			// by férias verbas.
			MatriculaCalc matricula = new MatriculaCalc(pessoaPublica, verbas(pessoaPublica, TpCalculoType.MENSAL, TpCalculoType.FERIAS));
			// The execution class depends on the number of efetivos: none, exactly one, or
			// several.
			if (efetivos == null || efetivos.isEmpty()) {
				execucoes.add(new ExecucaoCalculoFeriasMatricula(contexto, matricula, ferias));
			} else if (efetivos.size() == 1) {
				execucoes.add(new ExecucaoCalculoFeriasACE(contexto, matricula, efetivos.get(0), ferias));
			} else {
				execucoes.add(new ExecucaoCalculoFeriasACEfetivoEfetivo(contexto, matricula, efetivos, ferias));
			}
		}
	}

	/**
	 * Primeira parcela do décimo para a matrícula que tem verbas dela vigentes.
	 */
	private void adicionarPrimeiraParcelaDecimo(List<ExecucaoCalculo> execucoes, SrhPessoaPublicaModel pessoaPublica, List<MatriculaCalc> efetivos) {
		if (verbasCalculo.getVerbasPorTipoCalculo(pessoaPublica, TpCalculoType.DECIMO_1A_PARCELA).isEmpty()) {
			return;
		}
		// Verbas are mensal followed by décimo first parcel; for example, 3 mensal and 2 décimo
		// verbas give a list of 5 in that order.
		MatriculaCalc matricula = new MatriculaCalc(pessoaPublica, verbas(pessoaPublica, TpCalculoType.MENSAL, TpCalculoType.DECIMO_1A_PARCELA));
		if (efetivos == null || efetivos.isEmpty()) {
			execucoes.add(new CalculoPriParDecimoMatricula(contexto, matricula));
		} else if (efetivos.size() == 1) {
			execucoes.add(new ExecucaoCalculoPriParDecimoACE(contexto, matricula, efetivos.get(0)));
		} else {
			execucoes.add(new ExecucaoCalculoPriParDecimoACEfetivoEfetivo(contexto, matricula, efetivos));
		}
	}

	/**
	 * Concatenates the verbas of each requested type in argument order without removing
	 * duplicates; passing no types gives an empty list.
	 */
	private List<SrhVerbaModel> verbas(SrhPessoaPublicaModel pessoaPublica, TpCalculoType... tiposCalculo) {
		List<SrhVerbaModel> verbas = new ArrayList<SrhVerbaModel>();
		for (TpCalculoType tpCalculo : tiposCalculo) {
			verbas.addAll(verbasCalculo.getVerbasPorTipoCalculo(pessoaPublica, tpCalculo));
		}
		return verbas;
	}
}
