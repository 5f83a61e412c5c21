/*
 * Turns a list of registrations into calculation executions, one for each registration that has a
 * termination in force in the calculation competence. A first pass collects the effective
 * registrations that have no termination. The second pass skips registrations of another entity
 * when a session is given. For each remaining one it merges the items of the requested calculation
 * types, removes the ones excluded by the TRCT reason, and wraps the registration as the one being
 * calculated. For political-agent or commissioned registrations, the effective registrations
 * without termination are added to the execution's registration list. The static instanciar is
 * also used by the complementary termination.
 */
package es.solbetra.business.calculo.rescisao;

import es.common.business.security.AuxSessionModel;
import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoMatriculas;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculaCalcRescisao;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Monta as execuções do cálculo de rescisão das matrículas de uma pessoa: cada matrícula com
 * rescisão na competência tem o seu cálculo (verbas do mensal, da rescisão e do adiantamento,
 * menos as que o motivo TRCT manda não calcular), com as matrículas de efetivo sem rescisão da
 * pessoa no contexto das funções quando a rescindida é de agente político ou comissionado.
 */
public class ResolveExecucaoCalculoRescisao {

	/**
	 * Item kinds merged, in this order, into each terminated registration's list.
	 */
	private static final TpCalculoType[] TIPOS_VERBAS_RESCISAO = { TpCalculoType.MENSAL, TpCalculoType.RESCISAO, TpCalculoType.ADIANTAMENTO };

	private Contexto contexto;
	private VerbasCalculo verbasCalculo;
	private AuxSessionModel auxSession;

	public ResolveExecucaoCalculoRescisao(Contexto contexto, VerbasCalculo verbasCalculo, AuxSessionModel auxSession) {
		this.contexto = contexto;
		this.verbasCalculo = verbasCalculo;
		this.auxSession = auxSession;
	}

	public List<ExecucaoCalculo> instanciarCalculo(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {
		return instanciar(contexto, verbasCalculo, pessoasPublicas, TpCalculoType.RESCISAO, TIPOS_VERBAS_RESCISAO, auxSession);
	}

	public static List<ExecucaoCalculo> instanciar(Contexto contexto, VerbasCalculo verbasCalculo, List<? extends SrhPessoaPublicaModel> pessoasPublicas, TpCalculoType tpCalculo,
			TpCalculoType[] tiposVerbas, AuxSessionModel auxSession) {
		List<ExecucaoCalculo> execucoes = new ArrayList<ExecucaoCalculo>();
		if (pessoasPublicas == null) {
			return execucoes;
		}
		// These are gathered before the main loop because every terminated political or
		// commissioned registration needs all of them, wherever they sit in the list.
		List<SrhPessoaPublicaModel> efetivosSemRescisao = new ArrayList<SrhPessoaPublicaModel>();
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			if (pessoaPublica.isEfetivo() && obterRescisao(contexto, pessoaPublica) == null) {
				efetivosSemRescisao.add(pessoaPublica);
			}
		}
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			SrhRescisaoModel rescisao = obterRescisao(contexto, pessoaPublica);
			if (rescisao == null) {
				continue;
			}
			// Registrations of another entity are skipped only when a session is given and the
			// registration has an entity. The complementary path passes no session.
			if (auxSession != null && pessoaPublica.getEntidade() != null && !auxSession.getCodEntidade().equals(pessoaPublica.getEntidade().getCodEntidade())) {
				continue;
			}
			List<SrhVerbaModel> verbas = new ArrayList<SrhVerbaModel>();
			for (TpCalculoType tipo : tiposVerbas) {
				verbas.addAll(verbasCalculo.getVerbasPorTipoCalculo(pessoaPublica, tipo));
			}
			// The exclusion applies only when the TRCT reason and its id are present. Items are
			// matched by number through contemNumero, not by identity.
			if (rescisao.getMotivoRescisaoTrct() != null && rescisao.getMotivoRescisaoTrct().getIdMotivoRescisaoTrct() != null) {
				List<SrhVerbaModel> naoCalcular = contexto.obterVerbasNaoCalcularPorMotivoTrct(rescisao.getMotivoRescisaoTrct());
				verbas.removeIf(verba -> contemNumero(naoCalcular, verba));
			}
			MatriculaCalc matricula = new MatriculaCalcRescisao(pessoaPublica, verbas, rescisao);
			// comCalculo holds only the terminated registration, the one the execution calculates.
			// matriculasCalculo starts as a copy of it and may gain the effective registrations.
			List<MatriculaCalc> comCalculo = new ArrayList<MatriculaCalc>();
			comCalculo.add(matricula);
			List<MatriculaCalc> matriculasCalculo = new ArrayList<MatriculaCalc>(comCalculo);
			if (pessoaPublica.isAgentePolitico() || pessoaPublica.isComissionado()) {
				for (SrhPessoaPublicaModel efetivo : efetivosSemRescisao) {
					// Effective registrations added this way carry only their MENSAL items.
					matriculasCalculo.add(new MatriculaCalc(efetivo, verbasCalculo.getVerbasPorTipoCalculo(efetivo, TpCalculoType.MENSAL)));
				}
			}
			execucoes.add(new ExecucaoCalculoMatriculas(contexto, tpCalculo, comCalculo, matriculasCalculo));
		}
		return execucoes;
	}

	/**
	 * Rescisão ativa no último dia da competência do cálculo.
	 */
	private static SrhRescisaoModel obterRescisao(Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		// With no calculation competence, the latest termination is used. Otherwise it is the
		// termination in force on the competence's last day.
		if (contexto.getCompetenciaCalculo() == null) {
			return pessoaPublica.obterUltimaRescisao();
		}
		return pessoaPublica.getRescisao(contexto.getCompetenciaCalculo().getUltimoDia());
	}

	/**
	 * Linear scan comparing item numbers with equals.
	 */
	private static boolean contemNumero(List<SrhVerbaModel> verbas, SrhVerbaModel verba) {
		for (SrhVerbaModel v : verbas) {
			if (v.getNrVerba().equals(verba.getNrVerba())) {
				return true;
			}
		}
		return false;
	}
}
