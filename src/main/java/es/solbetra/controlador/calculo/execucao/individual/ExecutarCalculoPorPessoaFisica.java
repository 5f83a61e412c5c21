/*
 * Resolves the competência, loads the person's registrations and hands them to the calculation
 * object chosen by the calculation type. It then turns that object's result into the task's file.
 * The current competência is always fetched so the chosen one can be compared with it. Each branch
 * first sets the registration list and the alternative competência on its object, then calls
 * processar with the simulation flag. The result's own file is returned when it is valid;
 * otherwise a short text is returned.
 */
package es.solbetra.controlador.calculo.execucao.individual;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.calculo.ExecucaoCalculoBO;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.decimo.segundaparcela.ExecucaoCalculoSegParDecimoBO;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasBO;
import es.solbetra.business.calculo.individual.ExecucaoCalculoIndividualBO;
import es.solbetra.business.calculo.mensal.ExecucaoCalculoMensalBO;
import es.solbetra.business.calculo.rescisao.ExecucaoCalculoRescisaoBO;
import es.solbetra.business.calculo.terminoaposentadoria.ExecucaoCalculoTerminoAposentadoriaBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoCompetenciaExecucaoCalculoFeriasType;
import es.solbetra.types.TpCalculoType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Executa (ou simula) o cálculo do tipo escolhido só para as matrículas da pessoa física do
 * formulário, pela mesma execução do cálculo geral restrita à lista de matrículas. Quando a
 * competência escolhida não é a atual, ela segue como competência alternativa.
 */
public class ExecutarCalculoPorPessoaFisica {

	private final AuxSessionModel auxSession;

	public ExecutarCalculoPorPessoaFisica(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public Arquivo executarCalculoDeTodasAsMatriculasDaMesmaPessoaFisica(FormularioExecucaoCalculoIndividual formulario, Integer idTarefa) {
		// Only SIMULAR_CALCULO counts as a simulation; any other action runs the calculation
		// without simulating.
		boolean ehSimulacao = TpAcaoCalculoIndividual.SIMULAR_CALCULO.equals(formulario.getTipoAcaoCalculoIndividual());
		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
			CompetenciaBO competenciaBO = new CompetenciaBO(dao);
			SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
			SrhCompetenciaModel competencia = competenciaAtual;
			// A chosen competência needs both month and year; otherwise the current one is used. A
			// chosen competência that is not registered stops the run with an error naming its
			// month description and year.
			if (formulario.getMesSelecionado() != null && formulario.getAnoSelecionado() != null) {
				competencia = competenciaBO.getCompetencia(formulario.getMesSelecionado().getValue(), formulario.getAnoSelecionado());
				if (competencia == null) {
					throw new ExceptionBusiness("Competência " + formulario.getMesSelecionado().getDescription() + "/" + formulario.getAnoSelecionado()
							+ " não cadastrada.");
				}
			}
			// Copied into a new list, so the list handed to the calculation objects is one that
			// this method owns.
			List<SrhPessoaPublicaModel> matriculas = new ArrayList<>(new ExecucaoCalculoIndividualBO(conexao, auxSession.getCodEntidade())
					.obterMatriculasPessoaFisica(formulario.getCodPessoa(), competencia, formulario.getTpCalculo()));
			// The calculation BOs take an empty list as "everybody": an individual run with no
			// registration must stop here.
			if (matriculas.isEmpty()) {
				throw new ExceptionBusiness("Não há nenhuma Matrícula para Calcular");
			}
			// Null when the chosen competência is the current one, so only a different competência
			// is passed on as the alternative.
			SrhCompetenciaModel competenciaAlternativa = isMesmaCompetencia(competencia, competenciaAtual) ? null : competencia;

			ResultadoProcessamentoCalculo resultado;
			switch (formulario.getTpCalculo()) {
			case MENSAL: {
				ExecucaoCalculoMensalBO bo = new ExecucaoCalculoMensalBO(dao);
				prepararExecucao(bo, matriculas, competenciaAlternativa);
				// A fresh filter carries only the simulation flag, so the retroactive and salary
				// projection options keep their defaults of false.
				CalculoMensalFiltroTelaModelView filtro = new CalculoMensalFiltroTelaModelView();
				filtro.setSimulacao(ehSimulacao);
				resultado = bo.processar(idTarefa, filtro);
				break;
			}
			case FERIAS: {
				ExecucaoCalculoFeriasBO bo = new ExecucaoCalculoFeriasBO(dao);
				prepararExecucao(bo, matriculas, competenciaAlternativa);
				// The FERIAS and TERMINO_APOSENTADORIA runs receive a new execution whose period
				// runs from the competência's first day to its last.
				resultado = bo.processar(novaExecucao(competencia), idTarefa, ehSimulacao, TipoCompetenciaExecucaoCalculoFeriasType.FERIAS_COMPETENCIA_VIGENTE,
						false);
				break;
			}
			case DECIMO_2A_PARCELA: {
				ExecucaoCalculoSegParDecimoBO bo = new ExecucaoCalculoSegParDecimoBO(dao);
				prepararExecucao(bo, matriculas, competenciaAlternativa);
				resultado = bo.processar(idTarefa, ehSimulacao, false);
				break;
			}
			case RESCISAO: {
				ExecucaoCalculoRescisaoBO bo = new ExecucaoCalculoRescisaoBO(dao);
				prepararExecucao(bo, matriculas, competenciaAlternativa);
				// The rescission view is built from the same form.
				resultado = bo.processar(new CalculoRescisaoModelView(formulario), idTarefa, ehSimulacao);
				break;
			}
			case TERMINO_APOSENTADORIA: {
				ExecucaoCalculoTerminoAposentadoriaBO bo = new ExecucaoCalculoTerminoAposentadoriaBO(dao);
				prepararExecucao(bo, matriculas, competenciaAlternativa);
				resultado = bo.processar(novaExecucao(competencia), idTarefa, ehSimulacao, false);
				break;
			}
			// Any other calculation type is refused with a business error that names it.
			default:
				throw new ExceptionBusiness("Cálculo Individual - o cálculo [" + formulario.getTpCalculo().getDescription()
						+ "] não está disponível por pessoa física.");
			}
			return montarArquivo(formulario, resultado, ehSimulacao);
		}
	}

	/**
	 * Both values are set before processar is called, and every branch of the switch does this.
	 */
	private void prepararExecucao(ExecucaoCalculoBO bo, List<SrhPessoaPublicaModel> matriculas, SrhCompetenciaModel competenciaAlternativa) {
		bo.setListMatriculasParaExecucaoCalculo(matriculas);
		bo.setCompetenciaAlternativa(competenciaAlternativa);
	}

	/**
	 * Only the period is filled in; the rest of the execution stays empty.
	 */
	private SrhExecucaoCalculoModel novaExecucao(SrhCompetenciaModel competencia) {
		SrhExecucaoCalculoModel execucao = new SrhExecucaoCalculoModel();
		execucao.setDtInicioPeriodo(competencia.getPrimeiroDia());
		execucao.setDtFimPeriodo(competencia.getUltimoDia());
		return execucao;
	}

	/**
	 * Two nulls count as the same competência and a single null as a different one. Otherwise the
	 * single-int values are compared with equals, so two distinct objects holding the same value
	 * match.
	 */
	private boolean isMesmaCompetencia(SrhCompetenciaModel competencia, SrhCompetenciaModel outra) {
		if (competencia == null || outra == null) {
			return competencia == outra;
		}
		return competencia.getCompetenciaComoUnicoInt().equals(outra.getCompetenciaComoUnicoInt());
	}

	/**
	 * The calculation's own file (log, simulation, zip) when there is one; otherwise a short text
	 * saying that nothing was calculated.
	 */
	private Arquivo montarArquivo(FormularioExecucaoCalculoIndividual formulario, ResultadoProcessamentoCalculo resultado, boolean ehSimulacao) {
		// Each link is checked, so a null result, a result without a file, or an invalid file all
		// fall through to the text.
		if (resultado != null && resultado.getResultadoProcessamento() != null && resultado.getResultadoProcessamento().estaValido()) {
			return resultado.getResultadoProcessamento();
		}
		// The text uses the action's own description and says "simulado" or "executado" according
		// to the simulation flag.
		String texto = "Cálculo Individual - " + formulario.getTipoAcaoCalculoIndividual().getDescription() + "\r\n" + "Tipo de Cálculo: "
				+ formulario.getTpCalculo().getDescription() + "\r\n" + "Pessoa Física: " + formulario.getCodPessoa() + "\r\n"
				+ "Nenhum cálculo foi " + (ehSimulacao ? "simulado" : "executado") + ".\r\n";
		return new Arquivo("CalculoIndividual.txt", texto.getBytes(StandardCharsets.UTF_8));
	}
}
