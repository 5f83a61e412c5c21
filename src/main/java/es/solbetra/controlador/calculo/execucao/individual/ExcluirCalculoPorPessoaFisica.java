/*
 * Builds a text log while cancelling one person's calculations and returns it as a UTF-8 file. The
 * competência is resolved first, and then the person's registrations and their calculations are
 * loaded. Any homologated calculation stops the run before anything is written. The calculations
 * are grouped by execution. Inside a single transaction, each group either cancels its whole
 * execution or moves to a cancelled copy, and each calculation gets one log line.
 */
package es.solbetra.controlador.calculo.execucao.individual;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.individual.ExecucaoCalculoIndividualBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Exclui (cancela) os cálculos do tipo escolhido, na competência, de todas as matrículas da pessoa
 * física. Cálculos não são apagados: a execução recebe a data de cancelamento. Quando a execução
 * também tem cálculos de outras pessoas, os cálculos da pessoa passam para uma execução própria,
 * cópia da original, já cancelada; os das outras pessoas continuam válidos.
 */
public class ExcluirCalculoPorPessoaFisica {

	private final AuxSessionModel auxSession;

	public ExcluirCalculoPorPessoaFisica(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public Arquivo excluirCalculoDeTodasAsMatriculasDaMesmaPessoaFisica(FormularioExecucaoCalculoIndividual formulario) {
		StringBuilder log = new StringBuilder();
		// Every log line ends with CRLF.
		log.append("Cálculo Individual - ").append(TpAcaoCalculoIndividual.EXCLUIR_CALCULO.getDescription()).append("\r\n");
		log.append("Tipo de Cálculo: ").append(formulario.getTpCalculo().getDescription()).append("\r\n");
		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
			CompetenciaBO competenciaBO = new CompetenciaBO(dao);
			SrhCompetenciaModel competencia;
			// Month and year are both needed; if either one is missing, the current competência is
			// used instead.
			if (formulario.getMesSelecionado() != null && formulario.getAnoSelecionado() != null) {
				competencia = competenciaBO.getCompetencia(formulario.getMesSelecionado().getValue(), formulario.getAnoSelecionado());
			} else {
				competencia = competenciaBO.getCompetenciaAtual();
			}
			if (competencia == null) {
				throw new ExceptionBusiness("Competência não cadastrada.");
			}
			log.append("Competência: ").append(competencia.getDescricao()).append("\r\n");
			log.append("Pessoa Física: ").append(formulario.getCodPessoa()).append("\r\n\r\n");

			ExecucaoCalculoIndividualBO execucaoBO = new ExecucaoCalculoIndividualBO(conexao, auxSession.getCodEntidade());
			List<SrhPessoaPublicaModel> matriculas = execucaoBO.obterMatriculasPessoaFisica(formulario.getCodPessoa(), competencia, formulario.getTpCalculo());
			// The calculation lookup is skipped when the person has no registrations in the
			// competência.
			List<SrhCalculoModel> calculos = matriculas.isEmpty() ? new ArrayList<SrhCalculoModel>() : execucaoBO.obterCalculos(formulario, competencia, matriculas);
			// Finding no calculations still returns a log file, and no transaction is opened.
			if (calculos.isEmpty()) {
				log.append("Nenhum cálculo encontrado para exclusão.\r\n");
				return new Arquivo("ExclusaoCalculoIndividual.txt", log.toString().getBytes(StandardCharsets.UTF_8));
			}
			// All calculations are checked before the transaction starts, so a single homologated
			// calculation aborts the run with nothing changed.
			for (SrhCalculoModel calculo : calculos) {
				if (calculo.getDtHomologacao() != null) {
					throw new ExceptionBusiness("Cálculo Homologado. Não é possível fazer a exclusão.");
				}
			}

			// Groups the person's calculations by their execution, keeping the lookup order.
			Map<Integer, List<SrhCalculoModel>> calculosPorExecucao = new LinkedHashMap<>();
			for (SrhCalculoModel calculo : calculos) {
				// Each calculation needs an execution here, since its id is read without a null
				// check.
				Integer idExecucao = calculo.getExecucao().getIdExecucaoCalculo();
				calculosPorExecucao.computeIfAbsent(idExecucao, id -> new ArrayList<SrhCalculoModel>()).add(calculo);
			}

			// One timestamp is used for every cancellation made in this run.
			Date agora = TreatDate.getAgoraTimestamp();
			dao.beginTransaction();
			try {
				for (Map.Entry<Integer, List<SrhCalculoModel>> grupo : calculosPorExecucao.entrySet()) {
					SrhExecucaoCalculoModel execucao = dao.find(SrhExecucaoCalculoModel.class, grupo.getKey());
					// If the execution holds only this person's calculations, the whole execution
					// is cancelled. For example, an execution with 5 calculations, of which the
					// person has 2, gives 5 ≠ 2. A cancelled copy is then created, and only those
					// 2 calculations move to it, leaving the other 3 under the original.
					if (contarCalculosDaExecucao(dao, grupo.getKey()) == grupo.getValue().size()) {
						execucao.setDataCancelamento(agora);
						dao.update(execucao);
					} else {
						// The copy repeats the original's type, period, entity, competência, task
						// and responsible person, and adds only the cancellation date.
						SrhExecucaoCalculoModel cancelada = new SrhExecucaoCalculoModel();
						cancelada.setTpCalculo(execucao.getTpCalculo());
						cancelada.setDtInicioPeriodo(execucao.getDtInicioPeriodo());
						cancelada.setDtFimPeriodo(execucao.getDtFimPeriodo());
						cancelada.setEntidade(execucao.getEntidade());
						cancelada.setCompetencia(execucao.getCompetencia());
						cancelada.setWebTarefa(execucao.getWebTarefa());
						cancelada.setPessoaResponsavel(execucao.getPessoaResponsavel());
						cancelada.setDataCancelamento(agora);
						dao.insert(cancelada);
						// The calculations are re-pointed after the insert so that they reference
						// the new execution.
						for (SrhCalculoModel calculo : grupo.getValue()) {
							calculo.setExecucao(cancelada);
							dao.update(calculo);
						}
					}
					for (SrhCalculoModel calculo : grupo.getValue()) {
						log.append("Matrícula ").append(calculo.getPessoaPublica().getMatricula()).append(": cálculo ").append(calculo.getIdCalculo())
								.append(" excluído.\r\n");
					}
				}
				dao.commitTransaction();
			} catch (RuntimeException e) {
				dao.rollbackTransaction();
				throw e;
			}
			// Counts every calculation found, whichever branch cancelled it.
			log.append("\r\nTotal de cálculos excluídos: ").append(calculos.size()).append("\r\n");
		}
		return new Arquivo("ExclusaoCalculoIndividual.txt", log.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Counts all calculations stored under the execution, whoever they belong to, and reads a null
	 * count as 0.
	 */
	private long contarCalculosDaExecucao(DaoBase dao, Integer idExecucao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM SrhCalculoModel calculo ");
		consulta.concatenar(" WHERE calculo.execucao.idExecucaoCalculo = :idExecucao ");
		consulta.adicionarParametro("idExecucao", idExecucao);
		Number quantidade = dao.buscarResultadoUnico(consulta);
		return quantidade == null ? 0 : quantidade.longValue();
	}
}
