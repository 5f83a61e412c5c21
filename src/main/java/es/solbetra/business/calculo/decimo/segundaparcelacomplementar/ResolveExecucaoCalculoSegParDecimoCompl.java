/*
 * Builds the complementary second-installment thirteenth executions for all registrations of one
 * person. Each registration carries its monthly verbas plus its complementary verbas. With more
 * than one registration, and when MatriculasCalc reports one of four agent or commissioned with
 * effective combinations, the agent or commissioned registration gets one execution with the
 * effective ones in its calculation list, and each effective registration gets its own execution.
 * Any other input produces a single execution that lists all registrations in both lists.
 */
package es.solbetra.business.calculo.decimo.segundaparcelacomplementar;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoMatriculas;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.EfetivoAgentePoliticoComissionadoConselheiro;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Monta as execuções da segunda parcela complementar do décimo das matrículas de uma pessoa (com
 * as verbas do mensal e as do complementar). Agente político ou comissionado com efetivo calcula
 * com o efetivo no contexto e o efetivo tem execução própria; as demais combinações calculam
 * juntas.
 */
public class ResolveExecucaoCalculoSegParDecimoCompl {

	private Contexto contexto;
	private VerbasCalculo verbasCalculo;

	public ResolveExecucaoCalculoSegParDecimoCompl(Contexto contexto, VerbasCalculo verbasCalculo) {
		this.contexto = contexto;
		this.verbasCalculo = verbasCalculo;
	}

	public List<ExecucaoCalculo> instanciarCalculo(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {
		List<ExecucaoCalculo> execucoes = new ArrayList<ExecucaoCalculo>();
		if (pessoasPublicas == null || pessoasPublicas.isEmpty()) {
			return execucoes;
		}
		// A single registration cannot form a combination, so it goes straight to the joint
		// execution.
		if (pessoasPublicas.size() > 1) {
			MatriculasCalc matriculas = new MatriculasCalc(pessoasPublicas);
			if (matriculas.isAgentePoliticoEfetivo() || matriculas.isComissionadoEfetivo() || matriculas.isAgentePoliticoEfetivoEfetivo()
					|| matriculas.isComissionadoEfetivoEfetivo()) {
				EfetivoAgentePoliticoComissionadoConselheiro ace = new EfetivoAgentePoliticoComissionadoConselheiro(pessoasPublicas);
				// The agent or commissioned registration goes first in the calculation list, ahead
				// of the effective ones.
				MatriculaCalc agentePoliticoComissionado = matricula(ace.obterAgentePoliticoComissionadoConselheiro());
				List<MatriculaCalc> matriculasCalculo = new ArrayList<MatriculaCalc>();
				matriculasCalculo.add(agentePoliticoComissionado);
				List<MatriculaCalc> efetivos = new ArrayList<MatriculaCalc>();
				for (SrhPessoaPublicaModel efetivo : ace.obterEfetivos()) {
					efetivos.add(matricula(efetivo));
				}
				matriculasCalculo.addAll(efetivos);
				// Each effective MatriculaCalc is built once and reused, so the same object
				// appears in the agent's list and in its own execution.
				execucoes.add(new ExecucaoCalculoMatriculas(contexto, TpCalculoType.DECIMO_2A_PARCELA_COMP, lista(agentePoliticoComissionado), matriculasCalculo));
				for (MatriculaCalc efetivo : efetivos) {
					// Each effective registration gets an execution listing only itself in both
					// lists.
					execucoes.add(new ExecucaoCalculoMatriculas(contexto, TpCalculoType.DECIMO_2A_PARCELA_COMP, lista(efetivo), lista(efetivo)));
				}
				return execucoes;
			}
		}
		List<MatriculaCalc> matriculas = new ArrayList<MatriculaCalc>();
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			matriculas.add(matricula(pessoaPublica));
		}
		execucoes.add(new ExecucaoCalculoMatriculas(contexto, TpCalculoType.DECIMO_2A_PARCELA_COMP, matriculas, matriculas));
		return execucoes;
	}

	private MatriculaCalc matricula(SrhPessoaPublicaModel pessoaPublica) {
		// The complementary verbas are appended to the list returned for the monthly type, giving
		// one list with the monthly verbas first.
		List<SrhVerbaModel> verbas = verbasCalculo.getVerbasPorTipoCalculo(pessoaPublica, TpCalculoType.MENSAL);
		verbas.addAll(verbasCalculo.getVerbasPorTipoCalculo(pessoaPublica, TpCalculoType.DECIMO_2A_PARCELA_COMP));
		return new MatriculaCalc(pessoaPublica, verbas);
	}

	private List<MatriculaCalc> lista(MatriculaCalc matricula) {
		List<MatriculaCalc> lista = new ArrayList<MatriculaCalc>();
		lista.add(matricula);
		return lista;
	}
}
